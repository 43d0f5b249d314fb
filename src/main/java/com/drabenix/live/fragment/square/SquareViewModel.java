/*
 * Specializes BaseViewModel for SquareFragment and adds no members of its own.
 */
package com.drabenix.live.fragment.square;

import com.drabenix.live.fragment.SquareFragment;
import com.drabenix.live.mvvm.BaseViewModel;

public class SquareViewModel extends BaseViewModel<SquareFragment> {
}

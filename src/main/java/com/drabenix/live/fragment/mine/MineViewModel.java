/*
 * Specializes BaseViewModel for MineFragment and adds no members of its own.
 */
package com.drabenix.live.fragment.mine;

import com.drabenix.live.fragment.MineFragment;
import com.drabenix.live.mvvm.BaseViewModel;

public class MineViewModel extends BaseViewModel<MineFragment> {
}

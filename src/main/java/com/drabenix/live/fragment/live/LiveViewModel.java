/*
 * Specializes BaseViewModel for LiveFragment and adds no members of its own.
 */
package com.drabenix.live.fragment.live;

import com.drabenix.live.fragment.LiveFragment;
import com.drabenix.live.mvvm.BaseViewModel;

public class LiveViewModel extends BaseViewModel<LiveFragment> {
}

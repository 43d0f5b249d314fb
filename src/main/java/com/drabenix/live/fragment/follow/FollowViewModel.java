/*
 * Specializes BaseViewModel for FollowFragment and adds no members of its own.
 */
package com.drabenix.live.fragment.follow;

import com.drabenix.live.fragment.FollowFragment;
import com.drabenix.live.mvvm.BaseViewModel;

public class FollowViewModel extends BaseViewModel<FollowFragment> {
}

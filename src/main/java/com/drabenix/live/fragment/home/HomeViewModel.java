/*
 * Specializes BaseViewModel with the Marker type and adds no members of its own.
 */
package com.drabenix.live.fragment.home;

import com.drabenix.live.mvvm.BaseViewModel;
import com.drabenix.live.mvvm.Marker;

public class HomeViewModel extends BaseViewModel<Marker> {
}

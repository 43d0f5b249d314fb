/*
 * Adds room-list and toast callbacks on top of the Marker interface.
 */
package com.drabenix.live.fragment.follow;

import com.drabenix.live.mvvm.Marker;

public interface FollowView extends Marker {

    void getRoomList();

    void toast(String msg);
}

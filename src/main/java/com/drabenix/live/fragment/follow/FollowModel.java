/*
 * Declares one no-op updateUserInfo method and holds no state.
 */
package com.drabenix.live.fragment.follow;

public class FollowModel {

    public void updateUserInfo() {
    }

}

/*
 * Declares one no-op updateUserInfo method and holds no state.
 */
package com.drabenix.live.fragment.home;

public class HomeModel {

    public void updateUserInfo() {
    }

}

/*
 * Extends Marker with a single toast callback that takes a message string.
 */
package com.drabenix.live.fragment.home;

import com.drabenix.live.mvvm.Marker;

public interface HomeView extends Marker {


    void toast(String msg);
}

/*
 * Changing only the change-animation settings leaves DefaultItemAnimator's add, remove and move
 * animations in place.
 */
package com.drabenix.live.mvvm;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * An item animator without the change cross-fade, so rows updated with notifyItemChanged do not
 * flicker (nested lists refresh often).
 */
public class NoAnimItemAnimator extends DefaultItemAnimator {

    public NoAnimItemAnimator() {
        setSupportsChangeAnimations(false);
        setChangeDuration(0);
    }
}

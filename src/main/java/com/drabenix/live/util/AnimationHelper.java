/*
 * Starts view animations: two methods play any animation resource, optionally with a listener,
 * while the fade helpers load fixed alpha resources, force a 100 ms duration and keep the final
 * frame.
 */
package com.drabenix.live.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;

import com.drabenix.live.R;

public class AnimationHelper {

    public static void playAnimation(View view, @AnimRes int animId) {
        playAnimationWithListener(view, animId, null);
    }

    /**
     * Passing a null listener, as playAnimation does, starts the animation with no callbacks.
     */
    public static void playAnimationWithListener(View view, @AnimRes int animId, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animId);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * 渐隐。
     *
     * @param view View。
     */
    public static synchronized void fadeOut(final View view) {
        Animation alpha = AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_out);
        // Overrides whatever duration the alpha_out resource declares.
        alpha.setDuration(100);
        alpha.setFillAfter(true);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Detaching the animation on end also drops the frame kept by setFillAfter; the
                // view's visibility is never changed here.
                view.clearAnimation();
            }
        });
        view.startAnimation(alpha);
    }

    /**
     * 渐显。
     *
     * @param view View。
     */
    public static synchronized void fadeIn(View view) {
        Animation alpha = AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_in);
        alpha.setDuration(100);
        // With no end listener, the faded-in state stays applied until the animation is replaced
        // or cleared.
        alpha.setFillAfter(true);
        view.startAnimation(alpha);
    }
}

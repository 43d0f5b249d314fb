/*
 * Checks for and opts into display cutouts on API 28 and later; on earlier versions hasNotch
 * returns false and enableCutoutMode does nothing.
 */
package com.drabenix.live.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.List;

public class NotchUtils {

    /**
     * 判断当前的屏幕是否为刘海屏
     *
     * @param activity {@link Activity}
     * @return true为刘海屏, 否则不是
     */
    public static boolean hasNotch(Activity activity) {
        boolean notch = false;
        if (Build.VERSION.SDK_INT >= 28) {

            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            // Root insets are null until the decor view is attached to a window, so a call made
            // too early reports no notch.
            if (windowInsets == null) {
                return notch;
            }
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout != null) {
                //getBoundingRects()返回的是一个 Rect 的集合，这个Rect表示刘海的区域
                List<Rect> rects = displayCutout.getBoundingRects();
                // A cutout object with no bounding rectangles is treated as no notch.
                if (rects != null && rects.size() != 0) {
                    notch = true;
                }
            }
        }

        return notch;
    }

    /**
     * 设置当前不管有没有刘海都急速全屏
     *
     * @param activity 当前Activity
     */
    public static void enableCutoutMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // 设置页面全屏显示
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Re-setting the attributes is what applies the changed mode to the window.
            activity.getWindow().setAttributes(lp);

        }
    }
}

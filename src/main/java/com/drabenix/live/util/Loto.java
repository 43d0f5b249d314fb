/*
 * Wraps a native library loaded once with the class, behind a lazily created singleton: initialize
 * passes a Context to the native init, and nextRandom reduces the native rand value into a range.
 */
package com.drabenix.live.util;

import android.content.Context;

public final class Loto {
    private static Loto instance;

    static {
        System.loadLibrary("native-lib");
    }

    private Loto() {

    }

    public static Loto getInstance() {
        if (instance == null) {
            instance = new Loto();
        }
        return instance;
    }

    public static void initialize(Context context) {
        getInstance().init(context);
    }

    /**
     * @param n 生成随机数的范围
     */
    public static int nextRandom(int n) {
        // The long is cast to int before %, so results run from -(n-1) to n-1; n of zero or less
        // gives 0.
        if (n > 0)
            return (int) getInstance().rand() % n;
        return 0;
    }

    public native void init(Context context);

    public native long rand();
}

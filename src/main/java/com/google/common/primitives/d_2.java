/*
 * Helpers for long values: the maximum of a non-empty varargs array, a three-way comparison, and a
 * hash that folds the high 32 bits into the low ones.
 */
package com.google.common.primitives;

import w3.k_2;

public final class d_2 {
    // Largest of the given values; at least one value is required.
    public static long c(long... values) {
        int length = values.length;
        boolean nonEmpty = true;
        if (length <= 0) {
            nonEmpty = false;
        }
        // An empty array fails this check before values[0] is read.
        k_2.d(nonEmpty);
        long max = values[0];
        for (int index = 1; index < values.length; index++) {
            if (values[index] > max) {
                max = values[index];
            }
        }
        return max;
    }

    public static int a(long left, long right) {
        if (left < right) {
            return -1;
        } else {
            return left > right ? 1 : 0;
        }
    }

    public static int b(long value) {
        // Same as Long.hashCode: it XORs the two halves, so (1L << 32) | 1 hashes to 0.
        return (int) (value ^ (value >>> 32));
    }
}

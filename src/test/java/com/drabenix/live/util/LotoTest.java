/*
 * Draws 200 values from Loto.nextRandom(7). Each value must lie in 0 to 6 and at least two values
 * must differ, so a generator stuck on one value fails. A bound of 0 must return 0.
 */
package com.drabenix.live.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loto draws through the app's native library, which the application seeds at start. */
@RunWith(RobolectricTestRunner.class)
public class LotoTest {

    @Test
    public void nextRandomStaysInRangeAndVaries() {
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int i = 0; i < 200; i++) {
            int r = Loto.nextRandom(7);
            assertTrue("draw " + r, r >= 0 && r < 7);
            seen.add(r);
        }
        assertTrue(seen.size() > 1);
        assertEquals(0, Loto.nextRandom(0));
    }
}

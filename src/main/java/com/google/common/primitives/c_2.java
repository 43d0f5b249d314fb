/*
 * Static helpers for ints and int arrays: a checked long-to-int cast, first and last index search
 * over a range, three-way comparison, and copying a Number collection into a new int array. The
 * nested list class presents a slice [start, end) of an int array as a List<Integer> without
 * copying. Reads and set go straight to the array, so changes show in both directions, and subList
 * returns a narrower view over the same array.
 */
package com.google.common.primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import w3.k_2;

public final class c_2 {
    // Casts to int, rejecting values outside the int range.
    public static int c(long value) {
        // Example: 5000000000L narrows to 705032704, which widens back to a different long, so the
        // check fails with "Out of range".
        int result = (int) value;
        k_2.f(((long) result) == value, "Out of range: %s", value);
        return result;
    }

    /**
     * Hash of an int is the value itself, the same as Integer.hashCode.
     */
    public static int e(int value) {
        return value;
    }

    // Index of the first occurrence of target, or -1.
    public static int f(int[] array, int target) {
        return g(array, target, 0, array.length);
    }

    /**
     * Scans from start up to end - 1, and an empty range (start >= end) gives -1.
     */
    private static int g(int[] array, int target, int start, int end) {
        while (start < end) {
            if (array[start] == target) {
                return start;
            }
            start++;
        }
        return -1;
    }

    private static int h(int[] array, int target, int start, int end) {
        // Scans backwards, so the highest matching index is the one found.
        for (int index = end - 1; index >= start; index--) {
            if (array[index] == target) {
                return index;
            }
        }
        return -1;
    }

    // Copies the numbers of the collection into a new int array.
    public static int[] i(Collection<? extends Number> collection) {
        // A view from this class is copied with copyOfRange, so the caller never receives the
        // backing array.
        if (collection instanceof a_2) {
            return ((a_2) collection).d();
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int index = 0; index < length; index++) {
            // Each element is narrowed with intValue, so fractions are truncated and a Double of
            // 3.9 becomes 3.
            result[index] = ((Number) k_2.i(array[index])).intValue();
        }
        return result;
    }

    /**
     * Returns exactly -1, 0 or 1 rather than a difference, which cannot overflow for extreme
     * values.
     */
    public static int d(int left, int right) {
        if (left < right) {
            return -1;
        } else {
            return left > right ? 1 : 0;
        }
    }

    // List view over a range of an int array.
    private static class a_2 extends AbstractList<Integer> implements RandomAccess, Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Shared with whoever created the view, and end is exclusive.
         */
        final int[] array;
        final int end;
        final int start;

        a_2(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean contains(Object obj) {
            // Non-Integer arguments, including null, give false.
            return (obj instanceof Integer) && c_2.g(this.array, ((Integer) obj).intValue(), this.start, this.end) != -1;
        }

        @Override
        public boolean equals(@NullableDecl Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof a_2) {
                a_2 other = (a_2) obj;
                int size = size();
                if (other.size() != size) {
                    return false;
                }
                for (int index = 0; index < size; index++) {
                    // Compares element by element, each view at its own offset. Any other List
                    // type falls through to AbstractList.equals.
                    if (this.array[this.start + index] != other.array[other.start + index]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public Integer get(int index) {
            k_2.g(index, size());
            // The index is relative to the view, so get(0) reads array[start].
            return Integer.valueOf(this.array[this.start + index]);
        }

        int[] d() {
            return Arrays.copyOfRange(this.array, this.start, this.end);
        }

        @Override
        public int hashCode() {
            int index = this.start;
            int result = 1;
            while (index < this.end) {
                // Same formula as List.hashCode with each element hashing to its value, so an
                // equal list of any kind hashes alike. For [1, 2]: (31 + 1) * 31 + 2 = 994.
                result = (result * 31) + c_2.e(this.array[index]);
                index++;
            }
            return result;
        }

        @Override
        public int indexOf(Object obj) {
            if (obj instanceof Integer) {
                int found = c_2.g(this.array, ((Integer) obj).intValue(), this.start, this.end);
                if (found >= 0) {
                    // Turns the array index back into a view index: with start 2, a match at array
                    // index 5 returns 3.
                    return found - this.start;
                }
            }
            return -1;
        }

        @Override
        public boolean isEmpty() {
            // subList returns an empty list rather than building an empty view.
            return false;
        }

        @Override
        public int lastIndexOf(Object obj) {
            if (obj instanceof Integer) {
                int found = c_2.h(this.array, ((Integer) obj).intValue(), this.start, this.end);
                if (found >= 0) {
                    return found - this.start;
                }
            }
            return -1;
        }

        @Override
        public Integer set(int index, Integer value) {
            k_2.g(index, size());
            int[] array = this.array;
            int position = index + this.start;
            int old = array[position];
            // Writes through to the shared array and returns the previous value.
            array[position] = ((Integer) k_2.i(value)).intValue();
            return Integer.valueOf(old);
        }

        @Override
        public int size() {
            return this.end - this.start;
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            k_2.m(fromIndex, toIndex, size());
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            int[] array = this.array;
            int start = this.start;
            // Bounds are shifted by the parent's start. A view starting at 2 with subList(1, 3)
            // covers array indices 3 up to 5, exclusive.
            return new a_2(array, fromIndex + start, start + toIndex);
        }

        @Override
        public String toString() {
            int end = this.end;
            int start = this.start;
            // Capacity guess of five characters per element.
            StringBuilder builder = new StringBuilder((end - start) * 5);
            builder.append('[');
            // The first element is written before the loop so separators go only between elements.
            builder.append(this.array[this.start]);
            for (int index = this.start + 1; index < this.end; index++) {
                builder.append(", ");
                builder.append(this.array[index]);
            }
            builder.append(']');
            return builder.toString();
        }
    }
}

/*
 * Stand-in for outside code that can't be had here: the value helpers that the project's classes
 * call, written from those callers.
 */
package com.google.android.gms.common.internal;

import java.util.Arrays;

public final class Objects {

    private Objects() {
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A hash over all the given values, in order. */
    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}

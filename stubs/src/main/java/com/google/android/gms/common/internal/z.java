// Stand-in for the bundled library's class of the same name, which this project does not hold:
// the two precondition checks that com.google.android.gms.d.j calls.
package com.google.android.gms.common.internal;

public final class z {
    private z() {
    }

    public static void a(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}

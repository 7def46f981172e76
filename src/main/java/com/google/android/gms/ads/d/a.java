/*
 * Holds seven int constants, s1 to s7, in a nested class; they are assigned in a static
 * initializer rather than as constant expressions, so the compiler does not inline them into
 * callers.
 */
package com.google.android.gms.ads.d;

public final class a {
    public static final class a_2 {
        public static final int s1;
        public static final int s2;
        public static final int s3;
        public static final int s4;
        public static final int s5;
        public static final int s6;
        public static final int s7;

        static {
            s1 = 2131493104;
            s2 = 2131493105;
            s3 = 2131493106;
            s4 = 2131493107;
            s5 = 2131493108;
            s6 = 2131493109;
            s7 = 2131493110;
        }
    }
}

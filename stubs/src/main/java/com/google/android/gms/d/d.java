// Stand-in for the bundled library's class of the same name, which this project does not hold:
// the default executor, which runs each command on the main thread.
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class d {
    static final Executor a = new Handler(Looper.getMainLooper())::post;

    private d() {
    }
}

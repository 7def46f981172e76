// Stand-in for the bundled library's class of the same name, which this project does not hold:
// a listener with the executor that it runs on.
package com.google.android.gms.d;

import java.util.concurrent.Executor;

final class e<TResult> {
    private final Executor a;
    private final a<TResult> b;

    e(Executor executor, a<TResult> listener) {
        a = executor;
        b = listener;
    }

    void a(b<TResult> task) {
        a.execute(() -> b.a(task));
    }
}

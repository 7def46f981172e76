// Stand-in for the bundled library's class of the same name, which this project does not hold:
// a listener with the executor that it runs on.
package com.google.android.gms.d;

import java.util.concurrent.Executor;

final class e<TResult> {
    private final Executor executor;
    private final a<TResult> listener;

    e(Executor executor, a<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(b<TResult> task) {
        executor.execute(() -> listener.a(task));
    }
}

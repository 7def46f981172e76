// Stand-in for the bundled library's class of the same name, which this project does not hold:
// the queue of listeners that a task hands itself to once it completes.
package com.google.android.gms.d;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

final class h<TResult> {
    private final Queue<e<TResult>> listeners = new ConcurrentLinkedQueue<>();

    void a(e<TResult> listener) {
        listeners.add(listener);
    }

    // poll removes each listener as it is taken, so two threads draining at once never hand the
    // task to the same listener twice.
    void a(b<TResult> task) {
        e<TResult> listener;
        while ((listener = listeners.poll()) != null) {
            listener.a(task);
        }
    }
}

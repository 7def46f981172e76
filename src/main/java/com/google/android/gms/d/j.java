package com.google.android.gms.d;

import com.google.android.gms.common.internal.z;

import java.util.concurrent.Executor;

final class j<TResult> extends b<TResult> {
    // whether a result or an exception has been set
    private boolean complete;
    // the result value
    private TResult result;
    // the failure, if any
    private Exception exception;
    // guards the completion state
    private final Object lock = new Object();
    // queue of listeners to notify on completion
    private final h<TResult> listeners = new h<>();

    /**
     * Called with lock held, so this check and the write of complete that follows are atomic.
     */
    private final void checkNotComplete() {
        z.a(!complete, "Task is already complete");
    }

    /**
     * Only reads complete under the lock; listeners.a(this) runs after release, and only once
     * complete.
     */
    private final void notifyIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.a(this);
    }

    @Override
    public final b<TResult> a(a<TResult> listener) {
        return a(d.a, listener);
    }

    @Override
    public final b<TResult> a(Executor executor, a<TResult> listener) {
        listeners.a(new e(executor, listener));
        // Registered before the check, so a concurrent completion reaches listeners.a(this) either
        // here or in the setter.
        notifyIfComplete();
        return this;
    }

    public final void a(Exception exception) {
        z.a(exception, "Exception must not be null");
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            this.exception = exception;
        }
        listeners.a(this);
    }

    public final void a(TResult result) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            this.result = result;
        }
        listeners.a(this);
    }

    /**
     * Returns false on a completed task instead of calling checkNotComplete().
     */
    public final boolean b(Exception exception) {
        z.a(exception, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exception;
        }
        listeners.a(this);
        return true;
    }

    public final boolean b(TResult result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
        }
        listeners.a(this);
        return true;
    }
}

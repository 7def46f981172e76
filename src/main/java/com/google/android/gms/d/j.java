package com.google.android.gms.d;

import com.google.android.gms.common.internal.z;

import java.util.concurrent.Executor;

final class j<TResult> extends b<TResult> {
    // whether a result or an exception has been set
    private boolean c;
    // the result value
    private TResult d_3;
    // the failure, if any
    private Exception e;
    // guards the completion state
    private final Object a = new Object();
    // queue of listeners to notify on completion
    private final h<TResult> b = new h<>();

    /**
     * Called with lock a held, so this check and the write of c that follows are atomic.
     */
    private final void a() {
        z.a(!c, "Task is already complete");
    }

    /**
     * Only reads c under the lock; b.a(this) runs after release, and only once complete.
     */
    private final void b() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        b.a(this);
    }

    @Override
    public final b<TResult> a(a<TResult> listener) {
        return a(d.a, listener);
    }

    @Override
    public final b<TResult> a(Executor executor, a<TResult> listener) {
        b.a(new e(executor, listener));
        // Registered before the check, so a concurrent completion reaches b.a(this) either here or
        // in the setter.
        b();
        return this;
    }

    public final void a(Exception exception) {
        z.a(exception, "Exception must not be null");
        synchronized (a) {
            a();
            c = true;
            e = exception;
        }
        b.a(this);
    }

    public final void a(TResult result) {
        synchronized (a) {
            a();
            c = true;
            this.d_3 = result;
        }
        b.a(this);
    }

    /**
     * Returns false on a completed task instead of calling a().
     */
    public final boolean b(Exception exception) {
        z.a(exception, "Exception must not be null");
        synchronized (a) {
            if (c) {
                return false;
            }
            c = true;
            e = exception;
        }
        b.a(this);
        return true;
    }

    public final boolean b(TResult result) {
        synchronized (a) {
            if (c) {
                return false;
            }
            c = true;
            this.d_3 = result;
        }
        b.a(this);
        return true;
    }
}

// Stand-in for the bundled library's task class of the same name, which this project does not
// hold: the two listener registrations that j overrides.
package com.google.android.gms.d;

import java.util.concurrent.Executor;

public abstract class b<TResult> {
    public abstract b<TResult> a(a<TResult> listener);

    public abstract b<TResult> a(Executor executor, a<TResult> listener);
}

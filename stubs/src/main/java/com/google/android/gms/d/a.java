// Stand-in for the bundled library's completion listener of the same name, which this project
// does not hold: it receives the completed task.
package com.google.android.gms.d;

public interface a<TResult> {
    void a(b<TResult> task);
}

/*
 * Tests the task class j. Every listener, added before or after completion, must receive the task
 * exactly once, through its own executor or else through the main Looper, and a task must complete
 * only once. Listeners record their names in calls in delivery order. executor runs nothing itself
 * but parks each command in queued, so the test chooses when executor listeners fire.
 */
package com.google.android.gms.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric, so that the main Looper of the default executor exists.
@RunWith(RobolectricTestRunner.class)
public class jTest {
    private final List<String> calls = new ArrayList<>();
    private final List<Runnable> queued = new ArrayList<>();
    private final Executor executor = queued::add;

    /**
     * Each listener also checks that it was handed the very task it was registered on.
     */
    private a<String> listener(String name, j<String> task) {
        return completed -> {
            assertSame(task, completed);
            calls.add(name);
        };
    }

    @Test
    public void everyListenerReceivesTheTaskOnceOnItsExecutor() {
        j<String> task = new j<>();
        task.a(listener("main before", task));
        task.a(executor, listener("executor before", task));

        task.a("result");
        task.a(listener("main after", task));
        task.a(executor, listener("executor after", task));
        // Nothing may be delivered during the calls themselves, not even to listeners added after
        // completion: executor commands wait in queued, and main-thread ones wait in the main
        // Looper until it is idled.
        assertTrue(calls.isEmpty());

        queued.forEach(Runnable::run);
        assertEquals(List.of("executor before", "executor after"), calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("executor before", "executor after", "main before", "main after"), calls);
    }

    @Test
    public void completesOnlyOnce() {
        // Once a result is set, both a forms must throw IllegalStateException and both b forms
        // must return false; a fresh task must accept an exception through b, which returns true.
        j<String> withResult = new j<>();
        withResult.a("result");
        assertThrows(IllegalStateException.class, () -> withResult.a("again"));
        assertThrows(IllegalStateException.class, () -> withResult.a(new Exception()));
        assertFalse(withResult.b("again"));
        assertFalse(withResult.b(new Exception()));

        j<String> withException = new j<>();
        assertTrue(withException.b(new Exception()));
        assertThrows(IllegalStateException.class, () -> withException.a("result"));
        assertFalse(withException.b("result"));
    }

    @Test
    public void refusesNullException() {
        j<String> task = new j<>();
        // Both forms must refuse a null exception, and the task must stay incomplete, since the
        // later b("result") still returns true.
        assertThrows(NullPointerException.class, () -> task.a((Exception) null));
        assertThrows(NullPointerException.class, () -> task.b((Exception) null));
        assertTrue(task.b("result"));
    }
}

package com.dorverel.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stub.BackendServer;

/**
 * Shared by the tests: the backend stand-in at the manifest's BASE_URL, and waiting for the
 * answers of real requests while the main looper runs.
 */
public final class AppTestSupport {
    public static final int PORT = 18080;

    private AppTestSupport() {
    }

    public static void startBackend() {
        BackendServer.start(PORT);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

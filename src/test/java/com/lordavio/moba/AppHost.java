package com.lordavio.moba;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordavio.moba.data.db.Database;
import com.squareup.picasso.Picasso;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Base of the app's tests: the stand-in API runs behind the JVM's proxy setting, the main looper
 * runs until what a test waits for has come, and the process-wide singletons that Robolectric
 * keeps from one test's App to the next are cleared after each test.
 */
public abstract class AppHost {

    private static HttpServer api;

    @Before
    public void startApi() throws Exception {
        synchronized (AppHost.class) {
            if (api == null) {
                api = ApiServer.start(0);
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(api.getAddress().getPort()));
            }
        }
    }

    @After
    public void clearSingletons() throws Exception {
        // Answers still on their way land in this test, whose App and Picasso they were made for.
        long end = System.currentTimeMillis() + 500;
        runUntil(() -> System.currentTimeMillis() > end);
        clear(Picasso.class, "singleton");
        clear(Database.class, "INSTANCE");
    }

    /** A step of a test that may throw. */
    protected interface Step {
        void run() throws Exception;
    }

    /** Runs a step while the stand-in API is down, as on a lost network, then starts it again. */
    protected void whileApiDown(Step step) throws Exception {
        synchronized (AppHost.class) {
            api.stop(0);
            api = null;
        }
        try {
            step.run();
        } finally {
            startApi();
        }
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}

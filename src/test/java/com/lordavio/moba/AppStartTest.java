/*
 * Starts the app under Robolectric and checks its launch path. App must be the application object
 * and a default Realm must open. SplashActivity is set to portrait and starts nothing at first.
 * After at least three seconds it finishes and has started FeedActivity.
 */
package com.lordavio.moba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;

import com.lordavio.moba.ui.modules.main_feed.FeedActivity;
import com.lordavio.moba.ui.modules.splash.SplashActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppHost {

    @Test
    public void splashOpensFeedAfterItsDelay() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(Realm.getDefaultInstance());

        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
        // Nothing has been started yet, so the feed waits for the splash delay and does not open
        // at once.
        assertNull(shadowOf(splash).getNextStartedActivity());

        runUntil(splash::isFinishing);
        // The time is measured from before setup, so this puts a lower bound on the splash delay.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(FeedActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

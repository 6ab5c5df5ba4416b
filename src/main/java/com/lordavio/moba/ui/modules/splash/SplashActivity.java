/*
 * Shows a portrait splash layout with no title bar, waits a fixed delay, then opens the feed
 * screen and finishes itself so that going back does not return to the splash.
 */
package com.lordavio.moba.ui.modules.splash;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.lordavio.moba.R;
import com.lordavio.moba.ui.modules.BaseActivity;
import com.lordavio.moba.ui.modules.main_feed.FeedActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    private static final long SPLASH_SCREEN_DELAY = 3000;

    private Timer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before setContentView, because Android throws if window features are requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                FeedActivity.open(SplashActivity.this);

                // Finishing right after launching the feed removes the splash from the back stack.
                finish();
            }
        };

        timer = new Timer();
        // Fires once, SPLASH_SCREEN_DELAY (3000 ms) later, on the Timer's own background thread.
        timer.schedule(task, SPLASH_SCREEN_DELAY);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash with back before the delay ends cancels the feed's opening.
        timer.cancel();
    }
}

package com.lordavio.moba;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lordavio.moba.ui.modules.main_feed.FeedActivity;
import com.lordavio.moba.ui.modules.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, as Android would: App from the manifest, the launcher
 * SplashActivity, its 3 s delay, then FeedActivity with the first page, whose cards it prints.
 * Not a test: run it with mvn test -Dtest=RunApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp extends AppHost {

    @Test
    public void run() throws Exception {
        Robolectric.setupActivity(SplashActivity.class);
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, next[0]).setup().get();
        RecyclerView list = (RecyclerView) feed.findViewById(R.id.recyclerView);
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        RecyclerView.Adapter adapter = list.getAdapter();
        System.out.println("Feed: " + adapter.getItemCount() + " cards");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder card = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(card, i);
            System.out.println("  " + text(card, R.id.txtContentTitle)
                    + "  (" + text(card, R.id.txtContentSourceName) + ")");
        }
    }

    private static CharSequence text(RecyclerView.ViewHolder card, int id) {
        return ((TextView) card.itemView.findViewById(id)).getText();
    }
}

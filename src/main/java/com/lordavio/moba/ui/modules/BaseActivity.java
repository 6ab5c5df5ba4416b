/*
 * Base of every screen: one TrackingCoordinator built with the screen's Context carries its
 * tracking calls to all the engines, and the A/B option provider answers its options.
 */
package com.lordavio.moba.ui.modules;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.lordavio.moba.injector.AbTestProvider;
import com.lordavio.moba.ui.abtest.AbTestOptionProvider;
import com.lordavio.moba.ui.tracking.TrackingCoordinator;

public class BaseActivity extends AppCompatActivity {

  private TrackingCoordinator trackingCoordinator;
  private AbTestOptionProvider abTestOptionProvider;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    trackingCoordinator = new TrackingCoordinator.Builder().context(this).build();
    abTestOptionProvider = AbTestProvider.getAbTestOptionProvider();
  }

  public void trackScreen(String screen) {
    trackingCoordinator.trackScreen(screen);
  }

  public void trackEvent(String event) {
    trackingCoordinator.trackEvent(event);
  }

  public void trackEvent(String event, long value) {
    trackingCoordinator.trackEvent(event, value);
  }

  public void trackProfileAttribute(String attribute, String value) {
    trackingCoordinator.trackProfileAttribute(attribute, value);
  }

  public String getAbTestOption(String key) {
    return abTestOptionProvider.getOption(key);
  }
}

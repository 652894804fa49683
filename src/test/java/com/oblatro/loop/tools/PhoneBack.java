package com.oblatro.loop.tools;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Back as a phone handles it (robolectric.properties registers it): the activity finishes through
 * its own finish(), so an override runs (Robolectric's own marks the activity finished directly).
 */
@Implements(Activity.class)
public class PhoneBack extends ShadowActivity {
  @Implementation
  @Override
  protected void onBackPressed() {
    realActivity.finish();
  }
}

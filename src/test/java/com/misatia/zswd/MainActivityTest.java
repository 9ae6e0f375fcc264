/*
 * Checks under Robolectric that the app's launcher intent names MainActivity, and that starting
 * the activity with that intent puts a shown view on screen.
 */
package com.misatia.zswd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launcherIntentStartsMainActivityAndShowsItsScreen() {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.misatia.zswd");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

    // setup() drives the activity through create, start, resume and visible, so its views are
    // attached before the check below.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // Child 0 of the content frame is the view given to setContentView, and isShown is true only
    // if it and every ancestor are visible.
    assertTrue(content.getChildAt(0).isShown());
  }
}

/*
 * Stand-in for the Flutter engine's FlutterActivity, a renderer that no registry here serves:
 * a plain Activity that shows a plain view where the engine would draw the app's screens.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class FlutterActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new View(this));
  }
}

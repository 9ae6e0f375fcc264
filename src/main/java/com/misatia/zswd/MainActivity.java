/*
 * Hosts the Flutter app, adding nothing beyond FlutterActivity's default behaviour.
 */
package com.misatia.zswd;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {
}

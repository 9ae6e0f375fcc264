/*
 * Entry activity that hands all its work to FluwxWXEntryActivity; its onCreate override just calls
 * the parent.
 */
package com.misatia.zswd.wxapi;

import android.os.Bundle;

import com.jarvan.fluwx.wxapi.FluwxWXEntryActivity;

public class WXEntryActivity extends FluwxWXEntryActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}

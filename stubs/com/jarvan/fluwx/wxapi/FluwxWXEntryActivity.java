/*
 * Replacement for the fluwx Flutter plugin's FluwxWXEntryActivity, which no registry here serves.
 * The WeChat SDK reads the intent that WeChat starts this activity with; the request or answer it
 * reads goes on to the app's main screen, and the activity closes.
 */
package com.jarvan.fluwx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class FluwxWXEntryActivity extends Activity implements IWXAPIEventHandler {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    finish();
  }

  @Override
  public void onReq(BaseReq req) {
    Bundle extras = new Bundle();
    req.toBundle(extras);
    startMainScreen(extras);
  }

  @Override
  public void onResp(BaseResp resp) {
    Bundle extras = new Bundle();
    resp.toBundle(extras);
    startMainScreen(extras);
  }

  private void startMainScreen(Bundle extras) {
    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
    intent.putExtras(extras);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }
}

/*
 * Checks under Robolectric that the WeChat entry activities read what WeChat sends, close, and
 * start MainActivity with that request or answer as extras. fromWeChat builds the incoming intent
 * with the SDK's own MMessageActV2.send and takes it from the shadow application's queue of
 * started activities. handedToMainActivity then runs an entry activity on that intent and takes
 * the next intent from the same queue. Each test writes an SDK object to a bundle, passes it
 * through, and rebuilds it from the handed extras. The last test builds its intent without send
 * and expects nothing to start.
 */
package com.misatia.zswd.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.misatia.zswd.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

  /**
   * Both helpers read this one application's shadow queue, so intents come out in the order they
   * were started.
   */
  private final Application application = RuntimeEnvironment.getApplication();

  /** The intent WeChat starts the entry activity with, made by the WeChat SDK itself. */
  private Intent fromWeChat(Class<? extends Activity> entry, Bundle bundle) {
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = application.getPackageName();
    args.targetClassName = entry.getName();
    args.bundle = bundle;
    MMessageActV2.send(application, args);
    // Robolectric records the start instead of launching anything, so the intent that send just
    // built comes back here.
    Intent intent = shadowOf(application).getNextStartedActivity();
    intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    return intent;
  }

  /** Starts the entry activity as WeChat does, checks that it closes, and gives what it handed to MainActivity. */
  private Bundle handedToMainActivity(Class<? extends Activity> entry, Bundle bundle) {
    Activity activity = Robolectric.buildActivity(entry, fromWeChat(entry, bundle)).setup().get();
    assertTrue(activity.isFinishing());
    // fromWeChat already took the intent that started the entry activity, so the next one is
    // whatever the activity started itself.
    Intent started = shadowOf(application).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    return started.getExtras();
  }

  @Test
  public void authAnswerReachesMainActivity() {
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = "auth-code";
    resp.state = "login-state";
    Bundle bundle = new Bundle();
    resp.toBundle(bundle);

    SendAuth.Resp handed = new SendAuth.Resp(
        handedToMainActivity(WXEntryActivity.class, bundle));
    assertEquals("auth-code", handed.code);
    assertEquals("login-state", handed.state);
  }

  @Test
  public void payResultReachesMainActivity() {
    PayResp resp = new PayResp();
    resp.errCode = -2;
    resp.prepayId = "wx-prepay-1";
    Bundle bundle = new Bundle();
    resp.toBundle(bundle);

    // Payment answers go through WXPayEntryActivity rather than WXEntryActivity, and reach
    // MainActivity the same way.
    PayResp handed = new PayResp(
        handedToMainActivity(WXPayEntryActivity.class, bundle));
    assertEquals(-2, handed.errCode);
    assertEquals("wx-prepay-1", handed.prepayId);
  }

  @Test
  public void requestFromWeChatReachesMainActivity() {
    ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
    req.message = new WXMediaMessage(new WXTextObject("hello"));
    req.message.messageExt = "open-page";
    Bundle bundle = new Bundle();
    req.toBundle(bundle);

    ShowMessageFromWX.Req handed = new ShowMessageFromWX.Req(
        handedToMainActivity(WXEntryActivity.class, bundle));
    assertEquals("open-page", handed.message.messageExt);
  }

  @Test
  public void intentNotFromWeChatIsHandedOnNowhere() {
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = "forged-code";
    Bundle bundle = new Bundle();
    resp.toBundle(bundle);
    // Made by hand rather than through MMessageActV2.send, so only the token and the bundle are
    // set, and none of what send adds.
    Intent intent = new Intent(application, WXEntryActivity.class).putExtras(bundle)
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token");

    Activity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    assertTrue(activity.isFinishing());
    // Nothing else was started in this test, so null means the entry activity handed the forged
    // answer to no activity.
    assertNull(shadowOf(application).getNextStartedActivity());
  }
}

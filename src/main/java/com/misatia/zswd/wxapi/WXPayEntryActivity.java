/*
 * Second entry activity that inherits FluwxWXEntryActivity unchanged and adds no members.
 */
package com.misatia.zswd.wxapi;

import com.jarvan.fluwx.wxapi.FluwxWXEntryActivity;

public class WXPayEntryActivity extends FluwxWXEntryActivity {
}

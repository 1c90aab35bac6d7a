/*
 * Adds nothing to the Umeng WXCallbackActivity it extends, so all behavior is inherited.
 */
package com.cyrano.zgjsb.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}

/*
 * Receives payment responses from the IWXAPI SDK and turns them into a toast and a WXMessageEvent.
 * onCreate builds the API and passes it the launching intent, and onNewIntent does the same for a
 * reused instance. In both cases onResp is called with this activity as handler.
 */
package com.cs.cachito.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cs.cachito.event.WXMessageEvent;
import com.cs.cachito.ext.UIExtKt;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent just handled.
        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        UIExtKt.dismissLoading();
        // Only responses of type 5 produce a toast and an event; other types just close the
        // activity.
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {
                // Success posts code 10000; cancel, -1 and any unlisted code post 10001.
                default:
                    Toaster.show("支付未知异常");
                    EventBus.getDefault().post(new WXMessageEvent(10001));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    Toaster.show("支付成功");
                    EventBus.getDefault().post(new WXMessageEvent(10000));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toaster.show("支付取消");
                    EventBus.getDefault().post(new WXMessageEvent(10001));
                    break;
                case -1:
                    Toaster.show("支付失败");
                    EventBus.getDefault().post(new WXMessageEvent(10001));
                    break;
            }
        }
        // Runs after every response, so the activity never stays open once the result is
        // delivered.
        finish();
    }
}

/*
 * A WeChat callback activity built on ShareSDK's WechatHandlerActivity. A request from WeChat
 * starts this app's launcher intent, and a shown message carrying a WXAppExtendObject has its
 * extInfo displayed as a toast.
 */
package cn.valvara.kingflyexchange.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	/**接收微信第三方应用主动调用本应用时传递过来的数据，启动本应用**/
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg){
    	Intent intent = getPackageManager().
    			getLaunchIntentForPackage(getPackageName());
		startActivity(intent);
    }
	
	/**接收分享消息在微信中点击后回调本应用，显示附带的信息**/
	@Override
    public void onShowMessageFromWXReq(WXMediaMessage msg){
    	// Messages without a media object, or with any other media type, are ignored.
    	if(msg != null && msg.mediaObject != null) {
	    	if(msg.mediaObject instanceof WXAppExtendObject){
				WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
				Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
			}
		}
	}
}

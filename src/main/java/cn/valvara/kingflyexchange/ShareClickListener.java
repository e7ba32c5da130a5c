/*
 * Maps each share button id to a ShareSDK platform name and passes it to shareToPlatform. For the
 * six social platforms it also records the platform's display name through
 * ExchangeConfig.setPendingContent, after the share call. The share_cen button only hides
 * redPacketLayout.
 */
package cn.valvara.kingflyexchange;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享界面button控制，根据不同的分享按钮分享到不同的平台
 *
 */
final class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        case R.id.share_btn1:
            activity.shareToPlatform(Wechat.NAME);
            // The pending content is recorded only after shareToPlatform has returned, so the
            // display name is stored after the share request is made rather than before it.
            ExchangeConfig.setPendingContent("微信好友");
            break;
        case R.id.share_btn2:
            activity.shareToPlatform(WechatMoments.NAME);
            ExchangeConfig.setPendingContent("微信朋友圈");
            break;
        case R.id.share_btn3:
            activity.shareToPlatform(SinaWeibo.NAME);
            ExchangeConfig.setPendingContent("新浪微博");
            break;
        case R.id.share_btn4:
            activity.shareToPlatform(QZone.NAME);
            ExchangeConfig.setPendingContent("QQ空间");
            break;
        case R.id.share_btn5:
            activity.shareToPlatform(TencentWeibo.NAME);
            ExchangeConfig.setPendingContent("腾讯微博");
            break;
        case R.id.share_btn6:
            activity.shareToPlatform(QQ.NAME);
            ExchangeConfig.setPendingContent("QQ");
            break;
        // Email and short message leave the pending content untouched, so whatever an earlier
        // button stored stays in ExchangeConfig.
        case R.id.share_btn7:
            activity.shareToPlatform(Email.NAME);
            break;
        case R.id.share_btn8:
            activity.shareToPlatform(ShortMessage.NAME);
            break;
        // The cancel button closes the share layer directly, with the same effect as
        // HideRedPacketLayoutTask.
        case R.id.share_cen:
            activity.redPacketLayout.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }
}

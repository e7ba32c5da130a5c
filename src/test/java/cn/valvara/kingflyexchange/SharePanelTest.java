/*
 * Tests the share layer and the red packet tip text on MainActivity. Each share button runs a
 * share through ShareSDK, and then the activity goes through pause, stop, restart, start and
 * resume. The tip text records which platforms were shared. After two different platforms it
 * changes to its joined form, and a red.asp request reaches the server, which supplies the sid
 * S1000.
 */
package cn.valvara.kingflyexchange;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {

    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        server = Host.server();
        // The file is removed so that the copy checked in the first test has to be written during
        // this run.
        new File("/mnt/sdcard/EXC_Share.png").delete();
        controller = Host.launch();
        activity = controller.get();
        // Waits until the saved tip ad word, followed by two CRLF pairs, heads the text, so every
        // test starts from data the server has already answered.
        Host.waitFor(() -> text().startsWith("分享两个平台即可参与抢红包\r\n\r\n"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String text() {
        return ((TextView) activity.findViewById(R.id.sala_more_redtip)).getText().toString();
    }

    /** Shares through one option of the share layer, then comes back to the app. */
    private void share(int option) throws Exception {
        // Opens the layer, clicks one platform, waits for the layer to close, and then replays the
        // lifecycle; every check on the text comes after that replay.
        activity.findViewById(R.id.sala_more_redbtn).performClick();
        assertEquals(View.VISIBLE, activity.redPacketLayout.getVisibility());
        activity.findViewById(option).performClick();
        Host.waitFor(() -> activity.redPacketLayout.getVisibility() == View.GONE);
        controller.pause().stop().restart().start().resume();
    }

    @Test
    public void twoPlatformsSharedJoinTheRedPacketPromotion() throws Exception {
        activity.findViewById(R.id.exc_main_tbtn).performClick();
        assertEquals(View.VISIBLE, activity.shareBackground.getVisibility());
        assertTrue(text().endsWith("您还尚未分享过本软件\r\n\r\n红包活动方式:暂不能告知。"));

        share(R.id.share_btn1);
        // The platform's shared field holds the last ShareParams, and its values map is checked
        // key by key.
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).shared;
        assertEquals("附近交换", shared.values.get("title"));
        assertEquals("附近交换，最棒的手机跳蚤市场,亿万淘物玩家的乐园", shared.values.get("text"));
        assertEquals("http://app.example/weixin/appdownex.asp", shared.values.get("url"));
        assertEquals("/mnt/sdcard/EXC_Share.png", shared.values.get("imagePath"));
        // imagePath points to a byte-for-byte copy of the EXC_Share.png asset on the card.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/EXC_Share.png").toPath()),
                Files.readAllBytes(new File("/mnt/sdcard/EXC_Share.png").toPath()));
        assertTrue(text().endsWith("您已经分享了微信好友,还差一项,加油\r\n\r\n红包活动方式:暂不能告知。"));

        // A second, different platform completes the pair, and only after that does the sid S1000
        // arrive.
        share(R.id.share_btn2);
        assertTrue(text().endsWith("您已经分享了微信好友、微信朋友圈,恭喜参与抢红包活动\r\n\r\n"
                + "红包活动方式:分享后等待通知\r\n\r\n最新消息通知\r\n暂无消息"));
        Host.waitFor(() -> ExchangeConfig.getSid(activity).equals("S1000"));

        activity.findViewById(R.id.title_more_back).performClick();
        Host.waitFor(() -> activity.shareBackground.getVisibility() == View.GONE);
    }

    @Test
    public void aPlatformCountsOnceAndOnlyUnderItsExactName() throws Exception {
        // Sharing the same platform twice still lists it once, and no red.asp request is sent
        // while only one platform is recorded.
        share(R.id.share_btn4);
        share(R.id.share_btn4);
        assertTrue(text().endsWith("您已经分享了QQ空间,还差一项,加油\r\n\r\n红包活动方式:暂不能告知。"));
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("red.asp")));

        share(R.id.share_btn6);
        // contains is used instead of endsWith because the text after the joined message is not
        // checked here.
        assertTrue(text().contains("您已经分享了QQ空间、QQ,恭喜参与抢红包活动\r\n\r\n红包活动方式:分享后等待通知"));
        Host.waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("red.asp")));
    }

    @Test
    public void shareLayerClosesOnAFinishedShareAndOnCancel() throws Exception {
        // share_btn8 does send a ShortMessage share, yet the text still reads as nothing shared,
        // so this option does not count toward the two.
        share(R.id.share_btn8);
        assertTrue(ShareSDK.getPlatform(ShortMessage.NAME).shared != null);
        assertTrue(text().endsWith("您还尚未分享过本软件\r\n\r\n红包活动方式:暂不能告知。"));

        activity.findViewById(R.id.sala_more_redbtn).performClick();
        // share_cen closes the layer without sharing.
        activity.findViewById(R.id.share_cen).performClick();
        assertEquals(View.GONE, activity.redPacketLayout.getVisibility());
    }
}

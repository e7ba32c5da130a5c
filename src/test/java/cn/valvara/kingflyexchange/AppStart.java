/*
 * Sets the server version to 1.003, launches MainActivity and waits for the update dialog. It then
 * writes the title, the last loaded URL, the guide's visibility and the dialog message to standard
 * output without asserting anything.
 */
package cn.valvara.kingflyexchange;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: launches MainActivity against the back-end stand-in and prints the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = Host.server();
        // 1.003 is newer than the 1.002 that BackEndTest treats as the app's own version, so an
        // update dialog is expected.
        server.version = "1.003";
        MainActivity activity = Host.launch().get();
        // The version check answers from a background thread, so the main looper is driven until
        // the dialog exists; reading it at once could give null.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("标题: " + activity.titleText.getText());
        System.out.println("网页: " + shadowOf(activity.webView).getLastLoadedUrl());
        System.out.println("指导页: " + (activity.guideLayout.getVisibility() == View.VISIBLE ? "显示" : "隐藏"));
        System.out.println("更新对话框: " + shadowOf(update).getMessage());
        server.stop();
    }
}

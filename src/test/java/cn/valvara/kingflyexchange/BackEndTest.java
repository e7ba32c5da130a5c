/*
 * Runs MainActivity and ExchangeConfig against a local BackendServer and checks two things: what
 * the app keeps in the "exc_red" shared preferences, and which requests the server receives. The
 * tests cover a newer version with its download, an equal version, the one-time red.asp
 * registration, and a server that cannot be reached. Each test keeps its server in the field so
 * that stopServer can stop it afterwards.
 */
package cn.valvara.kingflyexchange;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import backend.BackendServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BackEndTest {

    /**
     * This is where the downloaded build is expected. The update test deletes it first, so the
     * length check cannot pass on a file left by an earlier run.
     */
    private final File apkFile = new File("/sdcard/KingFlyExchange/update/fjjh.apk");
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Missing keys read as "", so an absent value and an empty stored value look the same to the
     * assertions.
     */
    private static String red(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("exc_red", 0).getString(key, "");
    }

    @Test
    public void newerServerVersionOffersTheUpdateAndDownloadsTheBuild() throws Exception {
        server = Host.server();
        server.version = "1.010";
        server.message = "新版本1.010";
        // The bytes follow i*31 cut to a byte, e.g. i=10 gives 310, stored as 54, so a reordered
        // or truncated download fails assertArrayEquals.
        server.apk = new byte[300000];
        for (int i = 0; i < server.apk.length; i++) {
            server.apk[i] = (byte) (i * 31);
        }
        apkFile.delete();
        MainActivity activity = Host.launch().get();
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本1.010", shadowOf(offer).getMessage());
        // The version response also carries ad words, and by the time the dialog shows they are
        // already saved under tip and more.
        assertEquals("分享两个平台即可参与抢红包", red("tip"));
        assertEquals("暂无消息", red("more"));

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button replaces the offer with a new dialog. Waiting for a latest dialog
        // other than offer picks out the progress dialog.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != offer);
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(progress.isShowing() && !offer.isShowing());
        // Both must hold in the same check: the file at its full 300000 bytes and the dialog's
        // progress bar past 90.
        Host.waitFor(() -> apkFile.length() == server.apk.length && progressOf(progress) > 90);
        assertArrayEquals(server.apk, Files.readAllBytes(apkFile.toPath()));
        // not signed as the app: not installed
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static int progressOf(AlertDialog dialog) {
        // The progress dialog's content holds a ProgressBar with id progress, and its value is
        // what the download last reported.
        return ((android.widget.ProgressBar) dialog.findViewById(R.id.progress)).getProgress();
    }

    @Test
    public void sameVersionOffersNoUpdateButSavesTheAdWords() throws Exception {
        server = Host.server();
        // With 1.002 no update dialog is shown, yet the how ad word is still saved, and that saved
        // value is what the test waits for.
        server.version = "1.002";
        Host.launch();
        Host.waitFor(() -> red("how").equals("分享后等待通知"));
        // This is checked only after the response has been handled, so a dialog would already
        // exist if one were going to be shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void registrationSavesTheSidOnce() throws Exception {
        server = Host.server();
        // phone() without a launch sets android_id and the card state, which fetchRedIfMissing
        // needs to build the user id.
        Host.phone();
        Context context = RuntimeEnvironment.getApplication();
        ExchangeConfig.fetchRedIfMissing(context);
        Host.waitFor(() -> red("isred").equals("1"));
        assertEquals("S1000", ExchangeConfig.getSid(context));
        // The user id is the fixed prefix followed by ANDROID_ID, giving
        // Usr=oER999999999a1b2c3d4e5f60718.
        assertTrue(server.requests.contains("http://service.example/weixin/red.asp?Usr=oER999999999" + Host.ANDROID_ID));

        // Once isred is 1, a second call must send nothing. The 300 ms sleep gives a stray
        // background request time to arrive before red.asp requests are counted.
        ExchangeConfig.fetchRedIfMissing(context);
        Thread.sleep(300);
        assertEquals(1, server.requests.stream().filter(r -> r.contains("red.asp")).count());
    }

    @Test
    public void unreachableServerLeavesTheAppRunningAndSavesNothing() throws Exception {
        server = Host.server();
        // Stopping the server before launch makes every request fail. The field is set to null so
        // stopServer does not stop it a second time.
        server.stop();
        server = null;
        MainActivity activity = Host.launch().get();
        ExchangeConfig.fetchRedIfMissing(activity);
        Thread.sleep(500);
        // A condition that holds at once still idles the main looper for one 100 ms step, which
        // delivers anything the failed background calls posted.
        Host.waitFor(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("", red("tip"));
        assertEquals("", red("isred"));
        assertEquals("", ExchangeConfig.getSid(activity));
        assertTrue(!activity.isFinishing());
    }
}

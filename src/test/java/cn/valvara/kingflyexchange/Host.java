package cn.valvara.kingflyexchange;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The host's part: what the phone, its card and the network give the app. */
final class Host {

    static final String ANDROID_ID = "a1b2c3d4e5f60718";

    /** The back-end stand-in, reached through the JVM's http proxy setting. */
    static BackendServer server() throws Exception {
        BackendServer server = new BackendServer(Files.createTempDirectory("backend").toFile());
        server.useAsProxy();
        return server;
    }

    /** A phone has its android_id, its card in and the card's old mount point. */
    static void phone() {
        // Tests read and write /mnt/sdcard directly, so the directory has to exist.
        new File("/mnt/sdcard").mkdirs();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", ANDROID_ID);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static ActivityController<MainActivity> launch() {
        // The phone is set up before the activity is built, so setup already sees the id and a
        // mounted card.
        phone();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main thread until the condition holds (background threads of the app run meanwhile). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each idling 100 ms of main-looper time and then sleeping 20 ms of real
        // time, so it gives up after at least 10 s.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // idleFor only advances the main looper; the real sleep lets the app's background
            // threads make progress.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }
}

/*
 * Tests picking a photo from the camera or the gallery through the page's apps interface, its
 * upload to BackendServer, and the javascript call that hands the stored file's URL back to the
 * page. Media is registered under MediaStore.AUTHORITY, so the app's index call and its path
 * queries resolve against an in-memory list. Each test calls upimg, waits for the menu, clicks the
 * camera or gallery button, and answers with receiveResult.
 */
package cn.valvara.kingflyexchange;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    /** The phone's media provider: indexes a scanned file and answers the path of an indexed one. */
    public static class Media extends ContentProvider {
        /**
         * The list is static, so the provider instance the app reaches and the test share it;
         * launch clears it so ids start at 0 in every test.
         */
        static final List<String> files = new ArrayList<String>();

        static Uri index(String path) {
            files.add(path);
            return Uri.parse("content://media/external/images/media/" + (files.size() - 1));
        }

        public boolean onCreate() {
            return true;
        }

        /**
         * Every method name is handled the same way: arg is indexed as a path, and the new URI is
         * returned under EXTRA_STREAM.
         */
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, index(path));
            return out;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            // The last path segment is parsed as a list index, so the row holds the path stored
            // under that id.
            cursor.addRow(new Object[] {files.get(Integer.parseInt(uri.getLastPathSegment()))});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private BackendServer server;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        server = Host.server();
        Media.files.clear();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        activity = Host.launch().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void writePhoto(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // A blank ARGB bitmap compressed to JPEG at quality 90 gives a decodable file of exactly
        // the chosen size.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    private String lastUrl() {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void cameraPhotoIsScaledTo400AndItsUrlGivenToThePage() throws Exception {
        ((MainActivityRef) shadowOf(activity.webView).getJavascriptInterface("apps")).upimg("1");
        // upimg does not have to change the views before it returns, so the test waits for the
        // menu to become visible.
        Host.waitFor(() -> activity.menuLayout.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.exc_glay_b1).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's target is the first path the app indexed, so its location is read back from
        // Media.files.
        File output = new File(Media.files.get(0));
        assertEquals(Uri.parse("content://media/external/images/media/0"), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The app picks DCIM/Camer1a on external storage as the folder for the camera's output.
        assertEquals(Host.external("DCIM/Camer1a").getPath(), output.getParent());
        // The test writes the photo itself, 1000×500, where the camera would have saved it, so the
        // scaling can be checked.
        writePhoto(output, 1000, 500);

        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Host.waitFor(() -> lastUrl().startsWith("javascript:setimimg("));
        // For slot 1, the 1000×500 photo is scaled to 400×200, keeping 2:1. It is stored as
        // 1_1.jpg, and setimimg receives the slot and the URL.
        assertEquals("javascript:setimimg(1,'http://server.example/files/1_1.jpg'\n)", lastUrl());
        Bitmap uploaded = BitmapFactory.decodeFile(server.storedFile("1_1.jpg").getPath());
        assertEquals(400, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
        // The uploaded bytes match the scaled copy the app keeps at KFexc/1.jpg on the card.
        assertArrayEquals(Files.readAllBytes(Host.external("KFexc/1.jpg").toPath()),
                Files.readAllBytes(server.storedFile("1_1.jpg").toPath()));
        // The menu hides again once the upload has been handled.
        Host.waitFor(() -> activity.menuLayout.getVisibility() == View.GONE);
    }

    @Test
    public void galleryCertificationPhotoIsPostedAsItIs() throws Exception {
        File photo = Host.external("Pictures/photo.jpg");
        writePhoto(photo, 300, 200);
        ((MainActivityRef) shadowOf(activity.webView).getJavascriptInterface("apps")).upimg("rz");
        Host.waitFor(() -> activity.menuLayout.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.exc_glay_b2).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Media.index(photo.getPath())));
        Host.waitFor(() -> lastUrl().startsWith("javascript:setimg("));
        // For rz the page gets setimg without a slot, and the file is stored unscaled under its
        // own name with a 1_ prefix.
        assertEquals("javascript:setimg('http://server.example/files/1_photo.jpg'\n)", lastUrl());
        assertArrayEquals(Files.readAllBytes(photo.toPath()),
                Files.readAllBytes(server.storedFile("1_photo.jpg").toPath()));
    }

    @Test
    public void noCardAndAFailedGalleryAnswerShowTheirToasts() throws Exception {
        // With the card removed, the camera choice shows only a toast and the gallery choice still
        // opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ((MainActivityRef) shadowOf(activity.webView).getJavascriptInterface("apps")).upimg("2");
        Host.waitFor(() -> activity.menuLayout.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.exc_glay_b1).performClick();
        assertEquals("没有储存卡", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.exc_glay_b2).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // No provider serves this authority, so the image cannot be read; the failure toast shows
        // and no request reaches /up/.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://nothing.test/images/7")));
        Host.waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.requests.stream().filter(r -> r.contains("/up/")).count());
    }
}

/*
 * Runs the update flow. showUpdateDialog asks the user; the download button opens a progress
 * dialog and starts ApkDownloader on a new thread; UpdateHandler then applies its progress and
 * completion messages. The download thread and the dialogs share state through this object's
 * package-private fields. A finished package goes to the system installer only when its signatures
 * match this app's.
 */
package cn.valvara.kingflyexchange;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 版本更新
 */
public final class UpdateChecker {

    int progress;
    Thread downloadThread;
    boolean cancelled = false;

    private Dialog updateDialog;
    private String message = "有最新的软件包哦，快下载吧~";
    String downloadUrl = "http://server.example/download/fjjh.apk";

    Dialog progressDialog;
    ProgressBar progressBar;

    Context context;
    Activity activity;

    /**
     * The Handler binds to the Looper of the thread that constructs this object, so construct it
     * on the UI thread for the progress-bar updates to run there.
     */
    Handler handler = new UpdateHandler(this);
    Runnable downloadRunnable = new ApkDownloader(this);

    public UpdateChecker(Context ctx, Activity a) {
        context = ctx;
        activity = a;
    }

    /**
     * 安装下载好的软件包
     */
    static void installApk(UpdateChecker updater) {
        File sdPathFile = new File("/sdcard/KingFlyExchange/update/fjjh.apk");
        // If the file is missing or its signatures differ from the app's, nothing happens and no
        // message is shown.
        if (sdPathFile.exists() && hasOwnSignature(updater.context, sdPathFile)) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.parse("file://" + sdPathFile.toString()),
                    "application/vnd.android.package-archive");
            updater.activity.startActivity(i);
        }
    }

    /**
     * 软件包的签名是否与本应用的签名一致
     */
    private static boolean hasOwnSignature(Context ctx, File apk) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo self = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            // A package with no readable signatures, or an app without them, is rejected rather
            // than compared.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || self.signatures == null || self.signatures.length == 0) {
                return false;
            }
            // Sets make the comparison ignore order and duplicates; every signer must appear on
            // both sides.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(self.signatures)));
        } catch (Exception ex) {
            // Any failure while reading package info counts as a mismatch.
            return false;
        }
    }

    /**
     * 显示下载进度对话框并开始下载
     */
    static void showDownloadDialog(UpdateChecker updater) {
        AlertDialog.Builder builder = new AlertDialog.Builder(updater.activity);
        builder.setTitle("软件版本更新");
        LayoutInflater inflater =
                LayoutInflater.from(updater.context);
        View v = inflater.inflate(R.layout.progresss, null);
        // The bar is kept on the updater so UpdateHandler can set it on the handler's thread.
        updater.progressBar = v.findViewById(R.id.progress);
        builder.setView(v);
        builder.setNegativeButton("取消", new CancelClickListener(updater));
        updater.progressDialog = builder.create();
        updater.progressDialog.show();
        // A new download thread is created and started each time this is called, right after the
        // dialog is shown.
        updater.downloadThread = new Thread(updater.downloadRunnable);
        updater.downloadThread.start();
    }

    /**
     * 取消下载
     */
    static void cancelDownload(UpdateChecker updater) {
        // Only sets the flag. ApkDownloader stops after its current chunk, closes its streams, and
        // sends no completion message, so no install follows.
        updater.cancelled = true;
    }

    /**
     * 显示更新提醒对话框
     * @param info 提示内容
     */
    public final void showUpdateDialog(String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("软件版本更新");
        builder.setMessage(info);
        builder.setPositiveButton("下载", new DownloadClickListener(this));
        builder.setNegativeButton("以后再说", new LaterClickListener(this));
        updateDialog = builder.create();
        // Any exception from show is swallowed, and no prompt appears.
        try {
            updateDialog.show();
        } catch (Exception ex) {
            // ignore
        }
    }
}

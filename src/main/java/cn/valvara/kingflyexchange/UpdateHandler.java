/*
 * Handles ApkDownloader's messages on the thread it was built on. Message 1 copies the updater's
 * progress into its progress bar, message 2 tries to install the downloaded package, and other
 * codes are ignored.
 */
package cn.valvara.kingflyexchange;

import android.os.Handler;
import android.os.Message;

/**
 * 升级消息处理
 */
final class UpdateHandler extends Handler {

    final UpdateChecker updater;

    UpdateHandler(UpdateChecker u) {
        updater = u;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                updater.progressBar.setProgress(updater.progress);
                break;
            case 2:
                UpdateChecker.installApk(updater);
                break;
        }
    }
}

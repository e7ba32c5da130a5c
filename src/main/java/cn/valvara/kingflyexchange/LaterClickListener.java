/*
 * Negative button of the update prompt: it only closes the dialog, so no download starts and the
 * updater is left unchanged.
 */
package cn.valvara.kingflyexchange;

import android.content.DialogInterface;

/**
 * 以后再说点击
 */
final class LaterClickListener implements DialogInterface.OnClickListener {

    final UpdateChecker updater;

    LaterClickListener(UpdateChecker u) {
        updater = u;
    }

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}

/*
 * Turns an UpdateEntity into a prompt: the content text is split into a title and a message, then
 * shown as a dialog when the context is a live activity. Otherwise only the title appears, as a
 * short toast that offers no download. The download starts only from the dialog's positive button,
 * through the UpdateManager passed in.
 */
package com.drabenix.live.util.update;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.drabenix.live.util.ToastUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;

import updater.UpdateManager;

/**
 * Shows a found update: a dialog with title and text (MyUpdateUtils joins them as "title&&content")
 * when it has an activity, otherwise a toast. "立即更新" starts the download; a forced update
 * offers no way to decline.
 */
public class CustomUpdatePrompter {
    private final Context context;

    public CustomUpdatePrompter(Context context) {
        this.context = context;
    }

    public void showPrompt(final UpdateEntity entity, final UpdateManager manager) {
        String content = entity.getUpdateContent() == null ? "" : entity.getUpdateContent();
        int split = content.indexOf("&&");
        // E.g. "2.1&&Bug fixes" gives the title "2.1" and the message "Bug fixes"; without the
        // separator, the title is built from the version name and the whole text becomes the
        // message.
        String title = split >= 0 ? content.substring(0, split) : "发现新版本 " + entity.getVersionName();
        String message = split >= 0 ? content.substring(split + 2) : content;
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            ToastUtil.showShortToast(title);
            return;
        }
        // A forced update cannot be dismissed with back or with a touch outside, and it gets no
        // negative button below.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!entity.isForce())
                .setPositiveButton("立即更新", (dialog, which) -> manager.download(entity));
        if (!entity.isForce()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}

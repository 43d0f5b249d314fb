/*
 * Prompts the user to complete real-name verification, and its action button opens RealNameDialog
 * in place of this tip. In adult mode 1 the tip is cancelable and shows a close text. Otherwise
 * the close text is hidden, and the action button gets a 25 dp bottom margin instead.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.util.AppStorage;

import app.databinding.ButtonTextBinding;

public class RealNameTipDialog extends BaseDialogFragment<ButtonTextBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_real_name_tip;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getStyleResId() {
        return R.style.TransparentDialog;
    }

    @Override
    protected void initView() {
        if (AppStorage.getAdultMode() == 1) {
            setCancelable(true);
            binding.statusText.setVisibility(View.VISIBLE);
        } else {
            setCancelable(false);
            binding.statusText.setVisibility(View.GONE);
            LinearLayoutCompat.LayoutParams params =
                    (LinearLayoutCompat.LayoutParams) binding.actionButton.getLayoutParams();
            // Edits the existing params object in place; the cast requires actionButton's parent
            // to be a LinearLayoutCompat.
            params.bottomMargin = dp2px(25);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are attached in onStart, so they are set again on each start; each call
        // replaces the previous listener.
        binding.statusText.setOnClickListener(this::onCloseClick);
        binding.actionButton.setOnClickListener(this::onRealNameClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Opens the form before closing the tip, while requireActivity still resolves.
     */
    private void onRealNameClick(View view) {
        RealNameDialog dialog = new RealNameDialog();
        dialog.showWithTag(requireActivity().getSupportFragmentManager());
        dismiss();
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}

/*
 * Shows the outcome of a verification in a non-cancelable dialog, driven by the result string in
 * its arguments.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.util.ImageLoader;

import app.databinding.ButtonIconBinding;

public class ResultDialog extends BaseDialogFragment<ButtonIconBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_grab_result;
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
        binding.confirmButton.setOnClickListener(v -> dismiss());
        setCancelable(false);
        // The arguments must carry a non-null result, because result is dereferenced right away.
        // Values other than failed and ok leave the layout's default texts and images.
        String result = getArguments().getString("result");
        if (result.equals("failed")) {
            binding.captionText.setText(R.string.dialog_verify_failed);
            binding.badgeImage.setImageResource(R.drawable.ic_badge_failed);
            binding.iconImage.setImageResource(R.drawable.ic_failed);
        } else if (result.equals("ok")) {
            binding.captionText.setText(R.string.dialog_verify_success);
            binding.iconImage.setImageResource(R.drawable.ic_success);
            // On success the badge comes from the cover_image argument instead of a fixed
            // drawable.
            ImageLoader.loadImage(binding.badgeImage, getArguments().getString("cover_image"));
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}

/*
 * Centered reward dialog built from its arguments: it picks an icon and title from the reward type
 * and amount, and shows the detail text only while the expiry time lies in the future.
 */
package com.drabenix.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import app.databinding.RewardItemBinding;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

public class RewardDialog extends BaseDialogFragment<RewardItemBinding> {
    public RewardDialog() {
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_award;
    }

    @Override
    protected int getStyleResId() {
        return R.style.CenterDialog;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Missing keys read as 0, so an absent expiry counts as already past and hides the detail.
        Bundle args = getArguments();
        int type = args.getInt("type", 0);
        int size = args.getInt("amount", 0);
        long expired = args.getLong("expired", 0);
        if (expired < System.currentTimeMillis()){
            binding.detailText.setVisibility(View.GONE);
        } else {
            binding.detailText.setVisibility(View.VISIBLE);
        }
        // Type 0 is a thank-you card, type 1 a coin reward; any other type leaves the layout's
        // icon and title.
        if (type == 0) {
            binding.iconImage.setImageResource(R.drawable.icon_sign_thanks);
            binding.titleText.setText("谢谢参与");
        } else if (type == 1) {
            // Three icon tiers by amount: below 30, 30 to 69, and 70 or more, e.g. 50 gets the
            // middle one.
            if (size < 30) {
                binding.iconImage.setImageResource(R.drawable.icon_sign_gold);
            } else if (size < 70) {
                binding.iconImage.setImageResource(R.drawable.icon_sign_gold01);
            } else {
                binding.iconImage.setImageResource(R.drawable.icon_sign_gold02);
            }
            String reward = size + "金币";
            binding.titleText.setText(getString(R.string.reward_title, reward));
        }
        // The subtitle is the only way out, since isCancelable is overridden to false.
        binding.subtitleText.setOnClickListener(v -> dismiss());
    }
}

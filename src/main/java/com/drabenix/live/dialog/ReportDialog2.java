/*
 * Shows a full-width bottom sheet. Tapping the content area shows a report-success toast and
 * closes the sheet, and tapping the title text only closes it. isCancelable always returns false.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;
import android.view.View;

import app.databinding.SimpleTextBinding2;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.R;

/**
 * @describe 底部举报列表窗口
 */

public class ReportDialog2 extends BaseDialogFragment<SimpleTextBinding2> {
    @Override
    protected boolean needEventBus() {
        return false;
    }
    
    @Override
    protected int getStyleResId() {
        return R.style.BottomDialog;
    }
    
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_report;
    }
    
    @Override
    protected boolean isFullWidth() {
        return true;
    }
    
    @Override
    protected void initView() {
        binding.contentLayout.setOnClickListener(this::onReportClick);
        binding.titleText.setOnClickListener(v->dismiss());
    }
    
    private void onReportClick(View v) {
        // The toast is posted on the root view with a 500 ms delay while the dialog dismisses
        // right away, so the toast appears after the sheet is gone.
        postDelayOnRoot(ReportDialog2::showReportSuccess, 500);
        dismiss();
    }
    
    private static void showReportSuccess() {
        ToastUtil.showShortToast("举报成功");
    }
    
    @Override
    public boolean isCancelable() {
        return false;
    }
}

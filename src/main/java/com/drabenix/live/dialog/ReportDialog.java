/*
 * Centered dialog that files a report for the room given by setRoom. One button just closes it.
 * The other sends a signed report with the room id, a fixed type and a fixed content text, then
 * closes at once.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.bean.Room;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.RoomReportResp;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.R;

import java.util.TreeMap;

import app.databinding.ImageFollowBinding;

public class ReportDialog extends BaseDialogFragment<ImageFollowBinding> {

    /**
     * Must be set before the report button is pressed, because the click handler reads its id
     * without a null check.
     */
    private Room room;

    public void setRoom(Room room) {
        this.room = room;
    }

    @Override
    protected void initView() {
        binding.avatarImage.setOnClickListener(v -> dismiss());
        binding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TreeMap<String, Object> params = RequestParams.buildCommonParams();
                params.put("room_id", room.get_id());
                params.put("type", 0);
                // The content is a fixed text saying the network is not connected.
                params.put("content", "网络未连接");
                ApiRequests.reportRoom(RequestParams.buildSignedBody(params),
                        new BaseObserver<RoomReportResp>() {

                            @Override
                            public void onNext(@NonNull RoomReportResp resp) {
                                super.onNext(resp);
                                if (resp.isOk()) {
                                    ToastUtil.showShortToast("反馈成功");
                                }
                            }
                        });
                // Runs right after the request starts, without waiting for it. The success toast
                // comes later from the observer, and a failed or non-OK reply shows nothing here.
                dismiss();
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getStyleResId() {
        return R.style.CenterDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coins_report;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }
}

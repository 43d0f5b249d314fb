/*
 * Lets the user report a room by picking one reason from a radio list built at runtime. roomType
 * chooses the reason strings: 1000 loads the live array and 1001 the shop array, while any other
 * value leaves the group empty. Checking a reason enables the confirm button. Confirm sends
 * room_id, the reason's index and its text as a signed report, then a toast shows the result.
 * setRoomId and setRoomType must be called before initView runs.
 */
package com.drabenix.live.dialog;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.RoomReportResp;
import com.drabenix.live.util.ToastUtil;

import java.util.TreeMap;

import app.databinding.RadioDialogBinding;

public class ReportRoomDialog extends BaseDialogFragment<RadioDialogBinding> {

    /**
     * Sent unchanged as room_id, with no null check in this class.
     */
    private String roomId;
    private int roomType;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_room_issue;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getStyleResId() {
        return R.style.TransparentDialog;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        binding.backImage.setOnClickListener(v -> dismiss());
        // Clears the children declared in the layout, so each child index matches a position in
        // the string array.
        binding.radioGroup.removeAllViews();

        Resources resources = getResources();
        String[] texts = null;
        switch (roomType) {
            case 1000:
                texts = resources.getStringArray(R.array.report_live_text);
                break;
            case 1001:
                texts = resources.getStringArray(R.array.report_shop_text);
                break;
        }

        if (texts != null) {
            for (int i = 0; i < texts.length; i++) {
                // Without a context no button can be built, so that item is skipped.
                if (getContext() == null) {
                    continue;
                }
                RadioButton button = new RadioButton(getContext());
                // Moves the indicator to the end of the row: setButtonDrawable(null) below removes
                // the stock button, and checkbox_button becomes the right compound drawable.
                button.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getContext(), R.drawable.checkbox_button), null);
                // RadioGroup tracks the checked child by view id, so each generated button needs a
                // unique id.
                button.setId(View.generateViewId());
                button.setBackground(null);
                button.setButtonDrawable(null);
                button.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                button.setTextColor(Color.parseColor("#030303"));
                button.setText(texts[i]);
                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT; each row also gets a 25
                // dp top margin.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
                params.setMargins(0, dp2px(25), 0, 0);
                binding.radioGroup.addView(button, i, params);
            }
        }
        binding.confirmButton.setOnClickListener(this::onSubmitClick);
        binding.radioGroup.setOnCheckedChangeListener(this::onRadioChecked);
    }

    /**
     * Nothing here unchecks an item, so once enabled the button stays enabled.
     */
    private void onRadioChecked(RadioGroup group, int checkedId) {
        binding.confirmButton.setEnabled(true);
    }

    /**
     * Walks the children to find the checked row and sends its position as the report type; for
     * example, checking the third reason sends type 2 with that reason's text. If nothing is
     * checked, the tap does nothing.
     */
    private void onSubmitClick(View view) {
        int count = binding.radioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            // The cast holds because initView fills the group with RadioButtons only.
            RadioButton button = (RadioButton) binding.radioGroup.getChildAt(i);
            if (button.isChecked()) {
                submitReport(i, button.getText().toString());
                // The dialog closes as soon as the request starts, and the result toast appears
                // later from the callback.
                dismiss();
                break;
            }
        }
    }

    private void submitReport(int type, String content) {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", roomId);
        params.put("type", type);
        params.put("content", content);
        ApiRequests.reportRoom(RequestParams.buildSignedBody(params), new BaseObserver<RoomReportResp>() {
            @Override
            public void onNext(@NonNull RoomReportResp resp) {
                super.onNext(resp);
                if (resp.isOk()) {
                    ToastUtil.showShortToast("反馈成功");
                } else {
                    ToastUtil.showShortToast("反馈失败");
                }
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}

/*
 * Binds each Award to an item_award row in one of two modes chosen through setMode. In mode 2000
 * every row shows a selectable badge and the exchange label. In that mode each badge toggle, and
 * each new item list, posts an AwardSelectEvent that carries the list size. In any other mode the
 * badge is hidden, and the label depends on award.exchangeable(). The exchange button opens a
 * confirmation dialog, limited by createTime. Confirming sends exchangeGrab, and an ok reply posts
 * AwardRefreshEvent and shows a toast. setItems reads mode, so setMode has to be called first for
 * the reset event to be sent.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.AwardItemBinding;

import callback.DataCallback;

import com.drabenix.live.R;
import com.drabenix.live.bean.Award;
import com.drabenix.live.dialog.ConfirmDialog2;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.AwardExchangeResp;
import com.drabenix.live.util.ImageLoader;
import com.drabenix.live.util.ToastUtil;

import event.AwardRefreshEvent;
import event.AwardSelectEvent;

import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Award list adapter.
 */
public class AwardAdapter extends BaseRecyclerAdapter<Award> implements DataCallback<Award> {
    /**
     * Only the value 2000 is tested, in onBindItem and setItems. Any other value, including the
     * default 0, uses the per-award exchange or delivering label.
     */
    private int mode;

    public AwardAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_award;
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, int position) {
        AwardItemBinding binding = (AwardItemBinding) holder.getBinding();
        // The corner value is 5 dp converted to pixels by dpToPx before it is handed to
        // ImageLoader.
        ImageLoader.loadRounded(binding.imageAward, dpToPx(5));
        Award award = items.get(position);
        binding.setAward(award);
        if (mode == 2000) {
            binding.imageBadge.setVisibility(View.VISIBLE);
            binding.buttonReceive.setText(R.string.award_exchange);
        } else {
            binding.imageBadge.setVisibility(View.GONE);
            if (award.exchangeable()) {
                binding.buttonReceive.setText(R.string.award_exchange);
            } else {
                binding.buttonReceive.setText(R.string.award_delivering);
            }
        }
        // The badge follows award.isSelected in both modes, even when it is hidden, so selection
        // survives recycling.
        binding.imageBadge.setSelected(award.isSelected());
        binding.buttonReceive.setOnClickListener((View view) -> onExchangeClick(award, view));
        binding.imageBadge.setOnClickListener((View view) -> onSelectClick(award, binding, view));
        binding.executePendingBindings();
    }

    /**
     * Flips the selection, updates the badge, rebinds all rows, then passes an AwardSelectEvent
     * with the new state, the award and the list size to EventBus.getDefault().post.
     */
    private void onSelectClick(Award award, AwardItemBinding binding, View view) {
        award.setSelected(!award.isSelected());
        binding.imageBadge.setSelected(award.isSelected());
        // notifyDataSetChanged rebinds every row, and each rebind reapplies the badge from
        // isSelected; the line above only makes this row's change show immediately.
        notifyDataSetChanged();
        AwardSelectEvent event = new AwardSelectEvent("点击");
        event.setSelected(award.isSelected());
        event.setAward(award);
        event.setTotalCount(items.size());
        EventBus.getDefault().post(event);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    private void onExchangeClick(Award award, View view) {
        // A click opens the dialog only when more than 500 ms have passed since createTime.
        // createTime is then reset, so a quick double tap yields a single dialog.
        boolean overTime = (System.currentTimeMillis() - createTime) > 500;
        if (overTime) {
            new ConfirmDialog2.Builder<Award>()
                    .setTitle("兑换金币")
                    .setMessage("确定将" + award.getDoll().getName() + "兑换成" + award.getExchangeCoins()
                            + "币?")
                    .setPositiveText("确认")
                    .setNegativeText("取消")
                    .setData(award)
                    .setListener(this)
                    .build().showWithTag(activity.getSupportFragmentManager());
            createTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setItems(List<Award> items) {
        super.setItems(items);
        // In mode 2000 a new list posts a reset event that carries only the new size, with no
        // award or selected state.
        if (mode == 2000) {
            AwardSelectEvent event = new AwardSelectEvent("重置");
            event.setTotalCount(this.items.size());
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onConfirm(Award award) {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // The exchange request sends type 0 and the award id as grab_id.
        params.put("type", 0);
        params.put("grab_id", award.get_id());

        ApiRequests.exchangeGrab(
                RequestParams.buildSignedBody(params),
                new BaseObserver<AwardExchangeResp>() {
                    @Override
                    public void onNext(@NonNull AwardExchangeResp awardExchangeResp) {
                        super.onNext(awardExchangeResp);
                        // Only an ok reply posts the refresh event and the toast; the adapter's
                        // items are not changed here.
                        if (awardExchangeResp.isOk()) {
                            EventBus.getDefault().post(new AwardRefreshEvent());
                            ToastUtil.showShortToast("兑换成功");

                        }
                    }
                });

    }

    @Override
    public void onCancel(Award award) {

    }
}

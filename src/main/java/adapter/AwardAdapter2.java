/*
 * Binds award rows: it loads the winner's avatar, builds a coloured headline that depends on the
 * award type, and makes the action button open the room the award came from. A tap goes through
 * onAwardClick to joinRoomById, which sends a signed room_id request. On success, openRoom picks
 * the activity from the room type and passes the room as the "room" extra; on failure a toast
 * appears. The paint and the suffix array are created on the first bind and reused for every later
 * row.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.drabenix.live.R;
import com.drabenix.live.activity.game.GrabDollActivity;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.bean.AwardBean;
import com.drabenix.live.bean.Room;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.RoomInfoResp;
import com.drabenix.live.util.ImageLoader;
import com.drabenix.live.util.Loto;
import com.drabenix.live.util.TextMeasure;
import com.drabenix.live.util.ToastUtil;

import java.util.TreeMap;

import app.databinding.AvatarButtonBinding;

public class AwardAdapter2 extends BaseRecyclerAdapter<AwardBean> {

    private final Context context2;

    /**
     * Text paint at 13sp, used only to measure whether a headline plus a cheer suffix fits the
     * row.
     */
    private Paint paint;

    /**
     * Cheer suffixes; one is picked at random for each type 0 headline.
     */
    private String[] texts;

    public AwardAdapter2(Context context) {
        super(context);
        this.context2 = context;
    }

    private void openRoom(Room room) {
        Intent intent = new Intent();
        // Type 0 opens GrabDollActivity and type 2 opens HalloweenActivity; any other type shows a
        // toast and returns before startActivity.
        switch (room.getType()) {
            case 0:
                intent.setClass(context2, GrabDollActivity.class);
                break;
            case 2:
                intent.setClass(context2, HalloweenActivity.class);
                break;
            default:
                ToastUtil.showShortToast("敬请期待");
                return;
        }
        intent.putExtra("room", room);
        context2.startActivity(intent);
    }

    private void joinRoomById(String id) {
        // The common parameters and room_id are signed together, so room_id must be added before
        // buildSignedBody is called.
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", id);
        ApiRequests.loadRoomInfo(RequestParams.buildSignedBody(params), new BaseObserver<RoomInfoResp>() {
            @Override
            public void onNext(@NonNull RoomInfoResp r) {
                super.onNext(r);
                // A non-ok response shows a maintenance toast instead of opening a room.
                if (r.isOk()) {
                    openRoom(r.getRoom());
                } else {
                    ToastUtil.showShortToast("机器维护中,请换个房间试试");
                }
            }
        });
    }

    private void onAwardClick(AwardBean award, View view) {
        joinRoomById(award.getRoom());
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        // Created once and kept, since every row measures with the same 13sp size.
        if (paint == null) {
            paint = new Paint();
            paint.setTextSize(ImageLoader.spToPx(context2, 13));
        }
        if (texts == null) {
            texts = new String[] { "，恭喜，为你撒花！", "，太厉害了～", "，墙都不扶就服你", "，666" };
        }
        final AwardBean award = items.get(position);
        final AvatarButtonBinding binding = (AvatarButtonBinding) holder.getBinding();
        Glide.with(context2)
                .load(award.getUser().getAvatar())
                .placeholder(R.drawable.avatar_placeholder)
                .into(binding.avatarImage);
        String topStr = "";
        // Type 0 is a doll catch. Other types are the Halloween room, where a non-zero count gives
        // the jackpot line and a zero count shows the soul points earned.
        if (award.getType() == 0) {
            topStr = "抓到了" + award.getDollName();
        } else {
            if (award.getCount() != 0) {
                topStr = "在万圣夜房间中疯狂爆机";
            } else {
                topStr = "在万圣夜房间中获得" + award.getSoul() + "点魂值";
            }
        }
        // The label lets the too-wide case leave the block after setting its text, so the suffix
        // path below is skipped.
        bindText:
        if (!TextUtils.isEmpty(topStr)) {
            SpannableString spannableString;
            if (award.getType() == 0) {
                int itemWidth = holder.itemView.getMeasuredWidth();
                // Before the row has been laid out its measured width is 0, so the check is
                // skipped and a suffix is always added.
                if (itemWidth != 0) {
                    // Available width is the row width minus 38dp; for example, a 1000px row at 3x
                    // density leaves 1000 - 114 = 886px.
                    int maxWidth = itemWidth - ImageLoader.dpToPx(context2, 38);
                    float len = TextMeasure.measureTextWidth(paint, topStr + texts[Loto.nextRandom(texts.length)]);
                    if (len > maxWidth) {
                        // Too wide for the row: show the text without a cheer suffix
                        spannableString = new SpannableString(topStr);
                        // Index 3 skips the three-character prefix, so only the doll name is
                        // coloured; for a one-character name, topStr has length 4 and the span is
                        // 3..4.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#14c6fb")), 3, topStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        binding.nameText.setText(spannableString);
                        break bindText;
                    }
                }
                // The span ends at topStr.length(), so the suffix keeps the default colour.
                spannableString = new SpannableString(topStr + texts[Loto.nextRandom(texts.length)]);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#14c6fb")), 3, topStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                binding.nameText.setText(spannableString);
            } else {
                spannableString = new SpannableString(topStr);
                if (award.getCount() != 0) {
                    // Colours only the two characters of the jackpot word.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#feb433")), topStr.indexOf("爆机"), topStr.indexOf("爆机") + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    // The span starts 9 characters in, just past the nine-character prefix, and
                    // ends where the points unit begins. Count is 0 in this branch, so the ternary
                    // always picks that unit. With soul 50 the span is 9..11, colouring "50".
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#feb433")), topStr.indexOf("在万圣夜房间中获得") + 9, topStr.indexOf(award.getCount() != 0 ? "次爆机" : "点魂值"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                binding.nameText.setText(spannableString);
            }
        }
        // Set again on every bind so a recycled button targets this row's award.
        binding.actionButton.setOnClickListener(view -> this.onAwardClick(award, view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_award_recycler;
    }
}

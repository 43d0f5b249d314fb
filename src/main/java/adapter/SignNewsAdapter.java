/*
 * Renders each sign-in prize as one line with the quoted nickname and the prize.
 */
package adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.bean.SignNews;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;

import app.databinding.SingleTextBinding;

public class SignNewsAdapter extends BaseRecyclerAdapter<SignNews> {

    public SignNewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        SingleTextBinding binding = (SingleTextBinding) holder.getBinding();
        SignNews news = items.get(position);
        String text = "恭喜  \"" + news.getUser().getNickname() + "\"  抽中  ";
        // Coins are shown when positive; otherwise the score is shown, even if it is zero. For
        // example, 10 coins gives a line ending in "10  金币".
        if (news.getCoins() > 0) {
            text += news.getCoins() + "  金币";
        } else {
            text += news.getScore() + "  积分";
        }
        binding.titleText.setText(text);
        binding.executePendingBindings();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text;
    }
}

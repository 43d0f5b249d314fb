/*
 * Trades stored score for coins: the dialog shows the score and the most coins it can buy at the
 * stored ratio, lets touch buttons step a coin amount between 0 and that maximum, and submits the
 * amount times the ratio to the server. onTouch picks the step and starts or stops a delayed
 * ThreadPool task; the task's background step and its success callback both write the shared
 * amount string. A successful exchange resets the amount and recomputes the maximum from the score
 * the server returns.
 */
package com.drabenix.live.dialog;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.ExchangeResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ThreadPool;
import com.drabenix.live.util.ToastUtil;

import app.databinding.ExchangeBinding;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import com.robinhood.ticker.TickerUtils;

@SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
public class ExchangeDialog extends BaseDialogFragment<ExchangeBinding> implements View.OnTouchListener {
    // At most one pending step; startIncrement and stopIncrement replace or clear it.
    private ThreadPool.SimpleTask<String> incrementTask;
    // Integer quotient of score by rate, e.g. score 250 at rate 100 gives 2.
    private int maxExchange;
    // Coin amount as a decimal string, parsed with Integer.parseInt before each step and each
    // submit.
    private String amount = "0";
    private int step, rate;

    public ExchangeDialog() {
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exchange;
    }

    @Override
    protected int getStyleResId() {
        return R.style.FullScreenDialog;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        binding.balanceTicker.setCharacterLists(TickerUtils.provideNumberList());
        binding.priceTicker.setCharacterLists(TickerUtils.provideNumberList());
        binding.setAmount(amount);
        binding.setOption(new ClickHandler());
        rate = AppStorage.getScoreExchangeRatio();
        String text = String.format(getString(R.string.exchange_rate), rate);
        binding.balanceText.setText(text);
        int grade = AppStorage.getScore();
        // Integer division drops any remainder of score that cannot buy a whole coin.
        maxExchange = grade / rate;
        binding.balanceTicker.setText(String.valueOf(grade));
        binding.priceTicker.setText(String.valueOf(maxExchange));
        // One listener serves all three buttons; onTouch tells them apart by view id.
        binding.copyButton.setOnTouchListener(this);
        binding.iconLeft.setOnTouchListener(this);
        binding.iconRight.setOnTouchListener(this);
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean onTouch(@NonNull View view, MotionEvent event) {
        // Each button sets the signed step: copy_icon -1, arrow_left +1, arrow_right +100; a touch
        // on any other view keeps the previous step.
        switch (view.getId()) {
            case R.id.copy_icon:
                step = -1;
                break;
            case R.id.arrow_right:
                step = 100;
                break;
            case R.id.arrow_left:
                step = 1;
                break;
        }
        // A press starts a step and a release stops it; other actions, such as a move, leave any
        // pending task in place.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startIncrement();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            stopIncrement();
        }
        // Returning true consumes the touch, so the views' own click handling does not run.
        return true;
    }

    private void startIncrement() {
        // Cancels any earlier task first so two presses never leave two steps pending.
        stopIncrement();
        ThreadPool.schedule(incrementTask = new ThreadPool.SimpleTask<String>() {
            @Override
            public String doingBackground() {
                // Clamped here too: a release between this step and its onSuccess cancels the
                // latter, and the amount sent must stay in [0, maxExchange].
                return amount = String.valueOf(Math.max(0, Math.min(Integer.parseInt(amount) + step, maxExchange)));
            }

            @Override
            public void onSuccess(String value) {
                super.onSuccess(value);
                // Shows the clamped amount, e.g. max 5 with amount 5 and step 100 stays 5.
                int number = Math.max(0, Math.min(Integer.parseInt(value), maxExchange));
                binding.setAmount(amount = String.valueOf(number));
            }
        }, 80, TimeUnit.MILLISECONDS);
    }

    private void stopIncrement() {
        // With no task pending this does nothing, so startIncrement and onResetClick can call it
        // at any time.
        if (incrementTask != null) {
            incrementTask.cancel();
            incrementTask.destroy();
            incrementTask = null;
        }
    }

    private void submitExchange() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // Score spent is coins times ratio, e.g. 3 coins at rate 100 sends 300.
        params.put("score", Integer.parseInt(amount) * rate);
        ApiRequests.exchangeScore(RequestParams.buildSignedBody(params),
            new BaseObserver<ExchangeResp>() {
                @Override
                public void onNext(ExchangeResp result) {
                    super.onNext(result);
                    // On a failed result nothing changes and the amount stays for another try.
                    if (result.isOk()) {
                        // 更新用户信息
                        updateUserInfo();
                        binding.setAmount(amount = "0");
                        ToastUtil.showShortToast("兑换成功!");
                        // The maximum comes from the server's returned score rather than a local
                        // subtraction.
                        int score = result.getUser().getScore();
                        maxExchange = score / rate;
                        binding.balanceTicker.setText(String.valueOf(score));
                        binding.priceTicker.setText(String.valueOf(maxExchange));
                    }
                }
            });
    }

    public class ClickHandler {
        public void onCloseClick() {
            dismiss();
        }

        public void onTipClick() {
            // createTime limits opening the charge dialog to once per 500 ms, so a double tap
            // opens a single dialog.
            if (System.currentTimeMillis() - createTime > 500) {
                ChargeDialog dialog = new ChargeDialog();
                dialog.showWithTag(getChildFragmentManager());
                createTime = System.currentTimeMillis();
            }
        }

        public void onResetClick() {
            // Stops any pending step first so it cannot overwrite the maximum just set.
            stopIncrement();
            binding.setAmount(amount = String.valueOf(maxExchange));
        }

        public void onExchangeClick() {
            // A zero amount is refused locally with a toast and no request is made.
            if (Integer.parseInt(amount) == 0) {
                ToastUtil.showShortToast("兑换金币数不能为0");
                return;
            }
            submitExchange();
        }
    }
}

/*
 * Bottom sheet where the user picks one of two payment options for either a product or an order.
 * The choice is reported as a PayEvent over EventBus. Callers must set the product or order and
 * the extra tag before showing it, because initView reads them. The tag is copied into the event
 * so the opener can recognise its own event.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.drabenix.live.bean.Order;
import com.drabenix.live.bean.Product;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import app.databinding.DialogGiftBinding;
import event.PayEvent;
import org.greenrobot.eventbus.EventBus;

public class PayOptionDialog extends BaseDialogFragment<DialogGiftBinding> {

    private String extra;
    /**
     * 2 for the first option, which is the default, and 1 for the second. The value is copied into
     * the PayEvent.
     */
    private Integer payType;
    private Product product;
    private Order order;

    public void setExtra(String tag) {
        extra = tag;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    @Override
    protected void initView() {
        binding.setActions(new PayOptionClickHandler());
        // The two image views serve as selection markers. The first option starts selected, which
        // matches payType 2.
        binding.imageClose.setSelected(true);
        binding.imageIcon.setSelected(false);
        payType = 2;
        // A product shows its fee and coin count. An order hides the footer and content and moves
        // the buttons 45dp down. If both are set, the product wins.
        if (product != null) {
            binding.textMessage.setText(String.valueOf(product.getFee()));
            binding.textTitle.setText(String.valueOf(product.getCoins()));
        } else if (order != null) {
            binding.layoutFooter.setVisibility(View.GONE);
            binding.layoutContent.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) binding.layoutButtons.getLayoutParams()).topMargin = dp2px(45F);
        }
        // Hidden in both cases.
        binding.layoutBody.setVisibility(View.GONE);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public class PayOptionClickHandler {

        public void selectFirstPay() {
            binding.imageClose.setSelected(true);
            binding.imageIcon.setSelected(false);
            payType = 2;
        }

        public void selectSecondPay() {
            binding.imageClose.setSelected(false);
            binding.imageIcon.setSelected(true);
            payType = 1;
        }

        public void confirmPay() {
            PayEvent event = new PayEvent();
            event.setPayType(payType);
            event.setTag(extra);
            // The product id takes precedence. With neither set, the event carries only the type
            // and tag.
            if (product != null) {
                event.setProductId(product.get_id());
            } else if (order != null) {
                event.setOrderId(order.get_id());
            }
            EventBus.getDefault().post(event);
            dismiss();
        }

        public void close() {
            dismiss();
        }
    }

    @Override
    protected int getStyleResId() {
        return R.style.BottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_payment;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.drabenix.live.R;

public class OrderDetailBinding2 extends OrderDetailBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Only slots 7 to 12 are listed here. mapBindings fills the rest, with slot 0 holding the
        // root.
        OrderDetailBinding2.viewIdMap.put(R.id.option_two, 7);
        OrderDetailBinding2.viewIdMap.put(R.id.completed_label, 8);
        OrderDetailBinding2.viewIdMap.put(R.id.order_status_text, 9);
        OrderDetailBinding2.viewIdMap.put(R.id.divider_bottom, 10);
        OrderDetailBinding2.viewIdMap.put(R.id.goods_list, 11);
        OrderDetailBinding2.viewIdMap.put(R.id.urge_button, 12);
    }

    public OrderDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 through 12.
        this(bindingComponent, root, OrderDetailBinding2.mapBindings(bindingComponent, root, 13, OrderDetailBinding2.includes, OrderDetailBinding2.viewIdMap));
    }

    private OrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[7]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (AppCompatButton) bindings[12]
                , (TextView) bindings[5]
                );
        // Tags are cleared through base-class fields, so this must run after the super call has
        // assigned them.
        this.addressDetailView.setTag(null);
        this.oddNoView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileView.setTag(null);
        this.nameView.setTag(null);
        this.orderNoView.setTag(null);
        this.companyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressDetailViewFull = null;
        // The bindable fields are copied to locals once, so the whole pass works on one Address
        // and one Order even if a setter runs meanwhile.
        com.drabenix.live.bean.Address address = mAddress;
        java.lang.String orderNoViewText = null;
        java.lang.String oddNoText = null;
        com.drabenix.live.bean.Order order = mOrder;
        java.lang.String addressName = null;
        java.lang.String addressMobile = null;
        com.drabenix.live.bean.Logistics orderLogistics = null;
        java.lang.String orderOrderNo = null;
        boolean orderLogisticsJavaLangObjectNull = false;
        java.lang.String logisticsOddNo = null;
        java.lang.String oddNoViewText = null;
        java.lang.String logisticsCompany = null;
        java.lang.String companyViewText = null;

        // Mask 0x5 means the address changed or a full invalidate happened. After setOrder alone
        // the bits are 0x2, and 0x2 & 0x5 is 0, so the address views keep their text.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null address leaves all three strings null, and the views are then set to null
                // text.
                if (address != null) {
                    // read address.full
                    addressDetailViewFull = address.getFull();
                    // read address.mobile
                    addressMobile = address.getMobile();
                    // read address.name
                    addressName = address.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null order leaves orderLogistics null, so it takes the placeholder branch
                // below.
                if (order != null) {
                    // read order.logistics
                    orderLogistics = order.getLogistics();
                    // read order.orderNo
                    orderOrderNo = order.getOrderNo();
                }


                // read order.logistics == null
                orderLogisticsJavaLangObjectNull = (orderLogistics) == (null);
            // Folds the logistics check into the local flags. With logistics present, bits 0x8 and
            // 0x20 enable reading the tracking number and carrier below; without them, 0x10 and
            // 0x40 are set instead. For example, after invalidateAll the local value 0x4 becomes
            // 0x2C when logistics exist.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderLogisticsJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // formatted order number
                orderNoViewText = OrderDetailBinding2.this.orderNoView.getResources().getString(R.string.order_no, orderOrderNo);
        }

        // Bit 0x8 is set only in the logistics-present branch above, so this block runs only when
        // the order has a logistics record.
        if ((dirtyFlags & 0x8L) != 0) {



                if (orderLogistics != null) {
                    // read order.logistics.oddNo
                    logisticsOddNo = orderLogistics.getOddNo();
                }


                // formatted tracking number
                oddNoText = OrderDetailBinding2.this.oddNoView.getResources().getString(R.string.order_odd_no, logisticsOddNo);
        }
        if ((dirtyFlags & 0x20L) != 0) {



                if (orderLogistics != null) {
                    // read order.logistics.company
                    logisticsCompany = orderLogistics.getCompany();
                }
        }

        // This uses the same mask as the order block, so orderLogisticsJavaLangObjectNull has
        // already been computed when it is tested here.
        if ((dirtyFlags & 0x6L) != 0) {

                // without logistics both views show the same placeholder text
                oddNoViewText = orderLogisticsJavaLangObjectNull ? OrderDetailBinding2.this.oddNoView.getResources().getString(R.string.order_no_logistics) : oddNoText;

                companyViewText = orderLogisticsJavaLangObjectNull ? OrderDetailBinding2.this.companyView.getResources().getString(R.string.order_no_logistics) : logisticsCompany;
        }
        // Views are written only after every value is computed, and each group uses the same mask
        // that computed its values.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.addressDetailView, addressDetailViewFull);
            TextViewBindingAdapter.setText(this.mobileView, addressMobile);
            TextViewBindingAdapter.setText(this.nameView, addressName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.oddNoView, oddNoViewText);
            TextViewBindingAdapter.setText(this.orderNoView, orderNoViewText);
            TextViewBindingAdapter.setText(this.companyView, companyViewText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 11 match the ids that setAddress and setOrder pass to notifyPropertyChanged;
        // any other id returns false.
        if (2 == variableId) {
            setAddress((com.drabenix.live.bean.Address) variable);
        }
        else if (11 == variableId) {
            setOrder((com.drabenix.live.bean.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.drabenix.live.bean.Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.drabenix.live.bean.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks 0x5 and 0x6, so a full invalidate refreshes
                // every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

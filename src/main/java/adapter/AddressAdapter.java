/*
 * Binds each Address to an item_address row and turns the row's buttons into actions. The delete
 * button opens a confirmation dialog whose listener is this adapter, so a confirm returns through
 * onConfirm and then deleteAddress. The default check leads to setDefaultAddress, and the edit
 * button starts EditAddressActivity with the address. Both server calls build common params plus
 * address_id and send a signed body. On an ok reply they post an AddressSelectedEvent to the
 * default EventBus instead of changing items, so any visible change waits for a subscriber to
 * reload the list.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import databinding.AddressLayoutBinding;

import callback.DataCallback;

import com.drabenix.live.R;
import com.drabenix.live.activity.EditAddressActivity;
import com.drabenix.live.bean.Address;
import com.drabenix.live.dialog.ConfirmDialog2;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.AddressFeedResp;

import event.AddressSelectedEvent;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Address list adapter.
 */
public class AddressAdapter extends BaseRecyclerAdapter<Address> implements DataCallback<Address>{

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_address;
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, int position) {
        AddressLayoutBinding binding = (AddressLayoutBinding) holder.getBinding();
        Address address = items.get(position);
        // The check's selected state mirrors isDefault on every bind; the click handler below
        // never flips it directly.
        binding.defaultCheck.setSelected(address.isDefault());
        // TextUtils.isEmpty is true for both null and an empty title, so either case hides the tag
        // view.
        binding.tagView.setVisibility(TextUtils.isEmpty(address.getTitle()) ? View.GONE : View.VISIBLE);
        binding.setAddress(address);
        // executePendingBindings applies the bound Address to the views now instead of on the next
        // frame, so the row is complete before it is drawn.
        binding.executePendingBindings();
        // Listeners are set again on every bind because rows are recycled; each lambda captures
        // the Address of this position.
        binding.deleteButton.setOnClickListener((View v) -> showDeleteDialog(address, v));
        // The default check goes through onDeleteClick, which sends setDefaultAddress for this
        // address id.
        binding.defaultCheck.setOnClickListener((View v) -> onDeleteClick(address, v));
        binding.editButton.setOnClickListener((View v) -> onEditClick(address, v));
    }

    private void onEditClick(Address address, View view) {
        openEditAddress(address);
    }

    private void showDeleteDialog(Address address, View view) {
        // The address rides in the dialog as its data, and setListener(this) routes the confirm
        // and cancel buttons to onConfirm and onCancel below.
        new ConfirmDialog2.Builder<Address>()
                .setTitle("删除")
                .setMessage("您确认要删除该地址吗？")
                .setNegativeText("取消")
                .setPositiveText("删除")
                .setData(address)
                .setListener(this)
                .build().showWithTag(activity.getSupportFragmentManager());
    }

    private void onDeleteClick(Address address, View view) {
        setDefaultAddress(address.get_id());
    }

    private void openEditAddress(Address address) {
        Intent intent = new Intent();
        intent.setClass(context, EditAddressActivity.class);
        // The Address itself goes into the 'address' extra, so it must be a type that
        // Intent.putExtra accepts, such as Parcelable or Serializable.
        intent.putExtra("type", 1001);
        intent.putExtra("address", address);
        activity.startActivity(intent);
    }

    /**
     * On an ok response, a new AddressSelectedEvent is passed to EventBus.getDefault().post. Other responses pass
     * nothing.
     */
    private void deleteAddress(String addressId) {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("address_id", addressId);
        ApiRequests.deleteAddress(RequestParams.buildSignedBody(params),
                new BaseObserver<AddressFeedResp>() {
                    @Override
                    public void onNext(@NonNull AddressFeedResp addressFeedResp) {
                        super.onNext(addressFeedResp);
                        if (addressFeedResp.isOk()) {
                            AddressSelectedEvent addressSelectedEvent = new AddressSelectedEvent();
                            EventBus.getDefault().post(addressSelectedEvent);
                        }
                    }
                });
    }

    private void setDefaultAddress(String addressId) {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("address_id", addressId);
        ApiRequests.setDefaultAddress(RequestParams.buildSignedBody(params),
                new BaseObserver<AddressFeedResp>() {
                    @Override
                    public void onNext(@NonNull AddressFeedResp addressFeedResp) {
                        super.onNext(addressFeedResp);
                        if (addressFeedResp.isOk()) {
                            AddressSelectedEvent addressSelectedEvent = new AddressSelectedEvent();
                            EventBus.getDefault().post(addressSelectedEvent);
                        }
                    }
                });
    }

    @Override
    public void onConfirm(Address data) {
        // A null data item sends no request.
        if (null != data) {
            deleteAddress(data.get_id());
        }
    }

    @Override
    public void onCancel(Address data) {

    }
}

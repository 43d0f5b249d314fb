/*
 * Shows a vertical list of addresses, loading them from the server when the fragment starts and on
 * refresh, and also replacing them when an AddressSelectedEvent arrives on the main thread. Both
 * paths end the same way: a non-empty list fills the adapter and shows the data page, and anything
 * else shows the no-data page. Tapping a row sends that address back to the host AddressActivity
 * as a result, but only when the activity's source value is 1001. The cast in the click handler
 * assumes the host is always an AddressActivity.
 */
package com.drabenix.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.R;
import com.drabenix.live.activity.AddressActivity;
import com.drabenix.live.bean.Address;
import com.drabenix.live.mvvm.BaseListFragment;
import com.drabenix.live.mvvm.OnRecyclerItemClickListener;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.AddressFeedResp;

import adapter.AddressAdapter;


import java.util.ArrayList;

import event.AddressSelectedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListFragment extends BaseListFragment implements OnRecyclerItemClickListener<Address> {

    private AddressAdapter mAdapter;

    @Override
    protected void init() {
        mAdapter = new AddressAdapter(getContext());
        mAdapter.setActivity(getActivity());
        // Registering this fragment as the item click listener is what routes row taps to
        // onRecyclerItemClick.
        mAdapter.setItemClickListener(this);
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 15dp above it, and the last row also gets 85dp below it. For
                // example, with three rows the offsets are 15 above each row and 85 below the
                // third.
                outRect.top = dp2px(15);
                int position = parent.getChildAdapterPosition(view);
                if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = dp2px(85);
                }
            }
        });
        getAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddress(AddressSelectedEvent event) {
        ArrayList<Address> addresses = event.getAddresses();
        // A null list in the event means "reload from the server" rather than "clear the list". An
        // empty list instead shows the no-data page without sending a request.
        if (addresses == null) {
            refresh();
            return;
        }
        if (addresses.size() > 0) {
            mAdapter.setItems(addresses);
            setPageShowData();
        } else {
            setPageNoData();
        }
    }

    @Override
    protected void refresh() {
        getAddress();
    }

    private void getAddress() {
        ApiRequests.loadFeedAddresses(new BaseObserver<AddressFeedResp>() {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                setPageNoData();
            }

            @Override
            public void onNext(@NonNull AddressFeedResp response) {
                super.onNext(response);
                // For non-ok responses and empty lists, setItems is not called, so the adapter
                // keeps whatever rows it already had while the no-data page is shown.
                if (response.isOk()) {
                    if (response.getAddresses().size() > 0) {
                        mAdapter.setItems(response.getAddresses());
                        setPageShowData();
                    } else {
                        setPageNoData();
                    }
                } else {
                    setPageNoData();
                }
            }
        });
    }

    @Override
    public void onRecyclerItemClick(Address address, int position) {
        // A detached fragment has no activity, so the tap is ignored.
        if (getActivity() == null) return;
        AddressActivity activity = (AddressActivity) getActivity();
        // For any source value other than 1001, a tap does nothing.
        if (activity.getFromSource() == 1001) {
            Intent intent = new Intent();
            // The chosen Address goes back under the "address" extra with RESULT_OK, and then the
            // host activity closes.
            intent.putExtra("address", address);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Left empty because this list never requests further pages.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected int getTipText() {
        return R.string.address_tip;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }
}

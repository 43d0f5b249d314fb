/*
 * Carries a list of addresses plus the id of the default one, and reading the list syncs the
 * default into AppStorage.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Address;
import com.drabenix.live.network.okhttp.BaseResp;
import com.drabenix.live.util.AppStorage;

import java.util.ArrayList;

public class AddressFeedResp extends BaseResp {

    private String address;
    private ArrayList<Address> addresses;

    public String getAddress() {
        return address;
    }

    public ArrayList<Address> getAddresses() {
        // An empty list clears the stored address; a non-empty list with no matching id leaves it
        // unchanged.
        if (addresses.size() <= 0) {
            AppStorage.setAddress(null);
        }
        for(Address address : addresses) {
            if(address.get_id().equals(this.address)) {
                address.setDefault(true);
                AppStorage.setAddress(address);
                // Only the first address whose id matches is flagged and stored, and every call
                // repeats this.
                break;
            }
        }
        return addresses;
    }
}

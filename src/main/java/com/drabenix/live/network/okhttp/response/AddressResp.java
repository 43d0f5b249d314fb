/*
 * Response that carries a single Address object.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Address;
import com.drabenix.live.network.okhttp.BaseResp;

public class AddressResp extends BaseResp {

    private Address address;

    public Address getAddress() {
        return address;
    }
}

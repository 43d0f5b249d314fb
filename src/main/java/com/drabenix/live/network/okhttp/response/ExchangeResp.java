/*
 * Response that carries an updated User.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.User;
import com.drabenix.live.network.okhttp.BaseResp;

public class ExchangeResp extends BaseResp {

    private User user;

    public User getUser() {
        return user;
    }
}

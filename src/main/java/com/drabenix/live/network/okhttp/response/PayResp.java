/*
 * Response that carries an Alipay string and a trade id.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.network.okhttp.BaseResp;

public class PayResp extends BaseResp {

    private String alipay;

    private String trade_id;

    public String getAlipay() {
        return alipay;
    }

    public String getTrade_id() {
        return trade_id;
    }
}

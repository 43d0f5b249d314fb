/*
 * Response that carries an Alipay trade type string and a Group.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Group;
import com.drabenix.live.network.okhttp.BaseResp;

public class ChargeItemResp extends BaseResp {
    private String ali_trade_type;
    private Group group;

    public String getAli_trade_type() {
        return ali_trade_type;
    }
    public Group getGroup() {
        return group;
    }
}

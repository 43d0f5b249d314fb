/*
 * Response that carries a single SignResult.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.SignResult;
import com.drabenix.live.network.okhttp.BaseResp;

public class SignInResp extends BaseResp {

    private SignResult result;

    public SignResult getResult() {
        return result;
    }
}

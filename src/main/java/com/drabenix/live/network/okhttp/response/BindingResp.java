package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.network.okhttp.BaseResp;

/**
 * 绑定返回结果
 */
public class BindingResp extends BaseResp {
}

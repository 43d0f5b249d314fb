/*
 * Adds no fields of its own; everything it carries comes from BaseResp.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.network.okhttp.BaseResp;

public class RoomReportResp extends BaseResp {
}

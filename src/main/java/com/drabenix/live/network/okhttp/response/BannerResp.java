/*
 * Response that holds a list of Banner objects.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Banner;
import com.drabenix.live.network.okhttp.BaseResp;

import java.util.ArrayList;

public class BannerResp extends BaseResp {

    private ArrayList<Banner> banners;

    public ArrayList<Banner> getBanners() {
        return banners;
    }
}

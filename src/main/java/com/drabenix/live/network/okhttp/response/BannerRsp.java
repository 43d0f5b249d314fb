/*
 * Carries a list of banners, each one a serializable BannersBean with its cover image, link, text
 * and numeric attributes. A banner can also point to a local resource through resId, and the
 * chainable setters let callers build such entries themselves.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.network.okhttp.BaseResp;

import java.io.Serializable;
import java.util.List;

public class BannerRsp extends BaseResp {

    private List<BannersBean> banners;
    public List<BannersBean> getBanners() {
        return banners;
    }

    /**
     * Implements Serializable, so resId, type and kind travel with the bean whenever it is
     * serialized.
     */
    public static class BannersBean implements Serializable {

        private String coverimg;
        private String link;
        private int kind;
        private int type;
        private int status;
        private int uid;
        private String content;
        private String title;
        private String _id;
        private int resId;

        public String getContent() {
            return content;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public int getKind() {
            return kind;
        }

        public int getType() {
            return type;
        }

        public int getResId() {
            return resId;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String get_id() { return _id; }

        /**
         * True exactly when resId is non-zero: after setResId(5) this returns true, while an
         * untouched bean, whose resId is 0, returns false.
         */
        public boolean isLocal() { return resId == 0 ? false : true; }

        public void setKind(int kind) {
            this.kind = kind;
        }

        /**
         * Returns this so calls chain, as in new BannersBean().setResId(r).setType(t); setKind
         * returns void, so it cannot continue such a chain.
         */
        public BannersBean setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public BannersBean setType(int type) {
            this.type = type;
            return this;
        }
    }
}

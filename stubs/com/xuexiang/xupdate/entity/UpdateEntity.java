/*
 * Stand-in for XUpdate's UpdateEntity (com.github.xuexiangjys:XUpdate, JitPack only, not served
 * here): a plain holder of one update's facts. The fluent setters are the ones MyUpdateUtils
 * calls; the getters read the same fields back for whoever shows the update.
 */
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    private boolean hasUpdate;
    /**
     * No getter reads this back here, unlike XUpdate's UpdateEntity, which offers isIgnorable().
     */
    private boolean isIgnorable;
    private boolean isForce;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private String md5;

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        this.isIgnorable = isIgnorable;
        return this;
    }

    public UpdateEntity setForce(boolean force) {
        this.isForce = force;
        return this;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateEntity setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public boolean isForce() {
        return isForce;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5() {
        return md5;
    }
}

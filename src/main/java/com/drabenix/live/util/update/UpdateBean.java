/*
 * Holds the update block from the check response; MyUpdateUtils reads its fields to decide whether
 * and how to prompt.
 */
package com.drabenix.live.util.update;

public class UpdateBean {

    /**
     * Must be above 0 for any prompt to appear; only 1 marks the entity as having an update.
     */
    private int status;
    private String newVersion;
    private String title;
    private String content;
    private String downloadUrl;
    private String md5;
    /**
     * The value 1 forces the prompt past the interval rule and marks the update as forced.
     */
    private int force;
    /**
     * Measured in days and added to the stored last-shown date for automatic checks.
     */
    private int interval;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}

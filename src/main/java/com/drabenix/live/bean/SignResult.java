/*
 * Holds the outcome of a sign-in, with the same core fields as a sign-in entry plus a supply
 * count, a dolls list and a list of integer probabilities. It is not Parcelable, so passing it
 * between components needs another route. Each getter returns the stored value, which for the two
 * lists means the list object itself, so edits through a returned list change this result.
 */
package com.drabenix.live.bean;

import java.util.ArrayList;

public class SignResult {

    private long supply;
    private int type;
    private String coverimg;
    private String desc;
    private int coins;
    private int status;
    private int winning;
    private String createdAt;
    private String updatedAt;
    private String _id;
    private long uid;
    /**
     * Wildcard element type: elements can be read only as Object, and nothing but null can be
     * added through this reference.
     */
    private ArrayList<?> dolls;
    /**
     * Boxed Integer elements, so a null entry throws when unboxed to int.
     */
    private ArrayList<Integer> probabilitys;

    public int getCoins() {
        return coins;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<?> getDolls() {
        return dolls;
    }

    public ArrayList<Integer> getProbabilitys() {
        return probabilitys;
    }

    public int getStatus() {
        return status;
    }

    public long getSupply() {
        return supply;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getWinning() {
        return winning;
    }

    public String get_id() {
        return _id;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDolls(ArrayList<?> dolls) {
        this.dolls = dolls;
    }

    public void setProbabilitys(ArrayList<Integer> probabilitys) {
        this.probabilitys = probabilitys;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupply(long supply) {
        this.supply = supply;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWinning(int winning) {
        this.winning = winning;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}

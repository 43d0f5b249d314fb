/*
 * Wraps a single integer score, readable through getScore and with no setter.
 */
package com.drabenix.live.bean;

public class Balance {

    private int score;

    public int getScore() {
        return score;
    }
}

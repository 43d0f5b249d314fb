/*
 * Holds two untyped lists, dolls and from, behind read-only getters, so their element types are
 * not known at compile time.
 */
package com.drabenix.live.bean;

import java.util.ArrayList;

public class Combine {

    private ArrayList<?> dolls;
    private ArrayList<?> from;

    public ArrayList<?> getDolls() {
        return dolls;
    }

    public ArrayList<?> getFrom() {
        return from;
    }
}

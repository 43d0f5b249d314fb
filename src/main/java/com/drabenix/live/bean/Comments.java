/*
 * Wraps a list of Comment objects, returned as is by getComments.
 */
package com.drabenix.live.bean;

import java.util.ArrayList;

public class Comments {

    private ArrayList<Comment> comments;

    public ArrayList<Comment> getComments() {
        return comments;
    }

}

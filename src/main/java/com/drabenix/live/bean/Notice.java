/*
 * Notice is a read-only holder for a notice's id, title, content, a start and end time stored as
 * longs, a uid and an integer type. Its fields are filled from outside and read through getters.
 */
package com.drabenix.live.bean;

public class Notice {
    private String _id;
    private String content;
    private String title;
    private long startTime;
    private long endTime;
    private long uid;
    private int type;

    /**
     * A public no-argument constructor that leaves every field at its default: null, or zero for
     * the numeric fields.
     */
    public Notice() {
    }

    public String getContent() {
        return content;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String get_id() {
        return _id;
    }
}

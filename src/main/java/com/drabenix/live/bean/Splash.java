package com.drabenix.live.bean;

/** Splash-screen advert of app/info and preset/info: an image, an optional link, shown for {@code duration} s. */
public class Splash {

    private String _id;
    private String image;
    private String link;
    private int duration;

    public String get_id() {
        return _id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getDuration() {
        return duration;
    }
}

package com.drabenix.live.bean;

/** Splash-screen advert of app/info and preset/info. */
public class Splash {
}

/*
 * Play endpoint written by GameRoomFragment before its play request and read by
 * ChangeUrlInterceptor.
 */
package com.drabenix.live.webrtc;

public class Constants {
    public static String srsUrl = "";
}

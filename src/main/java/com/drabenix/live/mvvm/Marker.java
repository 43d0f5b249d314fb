package com.drabenix.live.mvvm;

/**
 * 标记接口
 */
public interface Marker {
    //implement nothing
}

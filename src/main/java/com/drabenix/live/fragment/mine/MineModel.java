/*
 * Empty class that declares no fields or methods.
 */
package com.drabenix.live.fragment.mine;

public class MineModel {

}

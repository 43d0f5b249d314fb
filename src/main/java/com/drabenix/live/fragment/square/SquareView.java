/*
 * Empty class that declares no fields or methods.
 */
package com.drabenix.live.fragment.square;

public class SquareView {

}

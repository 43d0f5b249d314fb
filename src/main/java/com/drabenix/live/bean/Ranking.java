/*
 * Ranking declares an empty class with no fields or methods.
 */
package com.drabenix.live.bean;

public class Ranking {

}

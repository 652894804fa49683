/*
 * Declares a single int constant, _all, equal to zero.
 */
package com.oblatro.loop;

public class BR {

    public static final int _all = 0 ;
}

/*
 * One button-click callback that a signup screen forwards to the class implementing it.
 */
package com.oblatro.loop.listeners;

public interface SignupFragmentListener {
    void onButtonClicked();
}

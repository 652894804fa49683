/*
 * Two click callbacks, continue and Ulke, that a screen forwards to whatever class implements
 * them.
 */
package com.oblatro.loop.listeners;

public interface FragmentListener {
    void onContinueButtonClicked();
    void onUlkeButtonClicked();
}

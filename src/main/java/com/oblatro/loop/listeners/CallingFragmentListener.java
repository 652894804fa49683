/*
 * One callback a calling screen uses to ask its host to show the coin payment activity.
 */
package com.oblatro.loop.listeners;

public interface CallingFragmentListener {
    void showPaymentCoinActivity();
}

/*
 * Holds one blur AsyncPolicy in an enum singleton; call init with a Context first, since
 * smartAsyncPolicy() returns null before that.
 */
package com.oblatro.loop.utils;

import android.content.Context;

import com.ms_square.etsyblur.AsyncPolicy;
import com.ms_square.etsyblur.SmartAsyncPolicy;

public enum SmartAsyncPolicyHolder {
    INSTANCE;

    private AsyncPolicy smartAsyncPolicy;

    public void init(Context context) {
        smartAsyncPolicy = new SmartAsyncPolicy(context, true);
    }

    public AsyncPolicy smartAsyncPolicy() {
        return smartAsyncPolicy;
    }

}

// Stand-in for etsyblur's SmartAsyncPolicy (an AsyncPolicy made from a Context and a debug flag).
package com.ms_square.etsyblur;

import android.content.Context;

public class SmartAsyncPolicy implements AsyncPolicy {

    public SmartAsyncPolicy(Context context, boolean debug) {
    }
}

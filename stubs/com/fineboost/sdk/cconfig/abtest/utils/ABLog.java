// Stand-in for the A/B-test SDK's log.
package com.fineboost.sdk.cconfig.abtest.utils;

import android.util.Log;

public class ABLog {

    public static void d(String msg) {
        Log.d("ABLog", msg);
    }

    public static void i(String msg) {
        Log.i("ABLog", msg);
    }
}

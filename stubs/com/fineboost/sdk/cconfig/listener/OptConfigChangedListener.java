// Stand-in for the remote-config SDK: told of activation.
package com.fineboost.sdk.cconfig.listener;

public interface OptConfigChangedListener {

    void onActiveComplete();
}

// Stand-in for the remote-config SDK: told when fetched values become active.
package com.fineboost.sdk.cconfig.listener;

public interface OptConfigChangedListener {

    void onActiveComplete();
}

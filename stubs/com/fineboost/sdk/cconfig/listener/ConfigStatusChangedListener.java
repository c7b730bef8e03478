// Stand-in for the remote-config SDK: told of a fetch and of activation.
package com.fineboost.sdk.cconfig.listener;

public interface ConfigStatusChangedListener {

    void onFetchComplete();

    void onActiveComplete();
}

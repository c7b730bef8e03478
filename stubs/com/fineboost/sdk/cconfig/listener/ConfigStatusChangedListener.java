// Stand-in for the remote-config SDK: told when values are fetched and when they become active.
package com.fineboost.sdk.cconfig.listener;

public interface ConfigStatusChangedListener {

    void onFetchComplete();

    void onActiveComplete();
}

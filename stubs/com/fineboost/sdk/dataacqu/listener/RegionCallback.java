// Stand-in for the data-collection SDK: the answer to YFDataAgent.getRegion.
package com.fineboost.sdk.dataacqu.listener;

public interface RegionCallback {

    void onRegSuccess(String regCode);

    void onRegFailed(String errorMsg);
}

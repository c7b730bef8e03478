// Stand-in for the data-collection SDK: the answer to YFDataAgent.init.
package com.fineboost.sdk.dataacqu.listener;

public interface AcquInitCallBack {

    void onInitSuccess();

    void onInitFailed(String errorMsg);
}

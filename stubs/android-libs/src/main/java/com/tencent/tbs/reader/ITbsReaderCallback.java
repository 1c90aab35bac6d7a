// Stand-in for the TBS document reader's ITbsReaderCallback (com.tencent.tbs.reader): actions the reader asks of the app.
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}

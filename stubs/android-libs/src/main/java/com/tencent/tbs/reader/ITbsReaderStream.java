// Stand-in for the TBS document reader's ITbsReaderStream (com.tencent.tbs.reader): where the app writes the document in stream mode.
package com.tencent.tbs.reader;

import java.io.IOException;
import java.io.InputStream;

public interface ITbsReaderStream {
    void write(InputStream in) throws IOException;
}

// Stand-in for Luban's OnCompressListener (top.zibin.luban): the start, result and failure of a compression.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

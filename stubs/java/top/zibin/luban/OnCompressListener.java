// Stand-in for the Luban image compression library: hears a compression start, end (the new file) or fail.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

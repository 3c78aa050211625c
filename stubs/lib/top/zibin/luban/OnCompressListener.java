// Stand-in for Luban's OnCompressListener (top.zibin.luban, 1.1 API), which no registry serves.
// The callbacks utils/LubanCompressUtil.kt overrides.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

// Stand-in for NetEase's picturechoose OnNewCompressListener, which no registry serves. The
// callbacks utils/ImageCompress.java overrides; source is the loaded item as a string.
package com.netease.yunxin.kit.common.picturechoose.compress;

import java.io.File;

public interface OnNewCompressListener {

  void onStart();

  void onSuccess(String source, File compressFile);

  void onError(String source, Throwable e);
}

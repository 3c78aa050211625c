/*
 * Copies a picked media path into the app's private sandbox and reports the source path together
 * with the copy's path through the supplied callback.
 */
package com.netease.yunxin.kit.common.picturechoose.engine;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

public class FileEngine implements UriToFileTransformEngine {

  @Override
  public void onUriToFileAsyncTransform(
      Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
    String sandboxPath = "";
    // With no callback, no copy is made at all, since the result would have no receiver.
    if (call != null) {
      // 可根据你的业务自行拷贝到应用私有沙盒内
      sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
      // 拷贝成功的地址返回出去
      call.onCallback(srcPath, sandboxPath);
    }
  }
}

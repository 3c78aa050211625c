/*
 * Compresses a list of picked media URIs through CompressClient and reports each outcome to the
 * picker's callback, keyed by its source path: the compressed file's absolute path on success,
 * null on error.
 */
package com.netease.yunxin.kit.common.picturechoose.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.netease.yunxin.kit.common.picturechoose.compress.CompressClient;
import com.netease.yunxin.kit.common.picturechoose.compress.OnNewCompressListener;

import java.io.File;
import java.util.ArrayList;

public class ImageCompress implements CompressFileEngine {
  @Override
  public void onStartCompress(
      Context context,
      ArrayList<Uri> source,
      OnKeyValueResultCallbackListener callback) {
    CompressClient.with(context)
        .load(source)
        .ignoreBy(100)
        .setCompressListener(
            new OnNewCompressListener() {

              // Nothing is needed at start; only the per-file results are forwarded.
              @Override
              public void onStart() {
              }

              @Override
              public void onSuccess(String resPath, File file) {
                // The callback may be null, in which case each result is dropped silently.
                if (callback != null) {
                  callback.onCallback(resPath, file.getAbsolutePath());
                }
              }

              @Override
              public void onError(String source, Throwable e) {
                if (callback != null) {
                  // A null value marks this source as having no compressed result.
                  callback.onCallback(source, null);
                }
              }
            })
        .launch();
  }
}

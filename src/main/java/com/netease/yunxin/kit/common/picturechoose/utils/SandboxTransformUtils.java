/*
 * Copies a local file or content URI into a new file in the app's sandbox and returns the new
 * path. It returns null when the path is a web address, when the copy fails or when any step
 * throws.
 */
package com.netease.yunxin.kit.common.picturechoose.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.basic.PictureContentResolver;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SandboxTransformUtils {
  public static String copyPathToSandbox(Context context, String path, String mineType) {
    return copyPathToSandbox(context, path, mineType, "");
  }

  public static String copyPathToSandbox(
      Context context, String path, String mineType, String dirName) {
    try {
      // Remote http paths are not opened as streams here, so they are never copied.
      if (PictureMimeType.isHasHttp(path)) {
        return null;
      }
      String sandboxPath = PictureFileUtils.createFilePath(context, mineType, dirName);
      boolean isCopySuccess =
          PictureFileUtils.writeFileFromIS(
              PictureMimeType.isContent(path)
                  ? PictureContentResolver.openInputStream(context, Uri.parse(path))
                  : new FileInputStream(path),
              new FileOutputStream(sandboxPath));
      if (isCopySuccess) {
        return sandboxPath;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}

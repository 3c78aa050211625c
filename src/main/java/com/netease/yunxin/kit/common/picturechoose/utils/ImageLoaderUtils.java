/*
 * Decides whether a Context can still be used for a load request by checking whether its Activity,
 * held directly or wrapped, is finishing or destroyed.
 */
package com.netease.yunxin.kit.common.picturechoose.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

  /**
   * Verifying Resource Status
   *
   * @return true:resources available false:resources released
   */
  public static boolean assertValidRequest(Context context) {
    if (context instanceof Activity) {
      return !isDestroy((Activity) context);
    } else if (context instanceof ContextWrapper) {
      // Only one level of wrapping is unwrapped, so a deeper chain or any non-Activity context,
      // such as an application context, counts as valid.
      if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
        Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
        return !isDestroy(activity);
      }
    }
    return true;
  }

  /**
   * 判断Activity 是否Destroy
   */
  private static boolean isDestroy(Activity activity) {
    if (activity == null) {
      return true;
    }
    return activity.isFinishing() || activity.isDestroyed();
  }
}

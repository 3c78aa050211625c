/*
 * Converts a picker LocalMedia record into the app's MediaInfo by copying its ids, paths, flags,
 * crop data and file details one to one. It then fills in width and height from the file itself
 * when the picker left either of them at zero. A null record gives null.
 */
package com.netease.yunxin.kit.common.picturechoose.utils;

import android.content.Context;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import com.netease.yunxin.kit.common.picturechoose.MediaInfo;

/** convert image model to image info */
public class ImageModelUtils {
  public static MediaInfo toMediaInfo(Context context, LocalMedia localMedia) {
    // Callers must handle null, since no MediaInfo is built for a missing record.
    if (localMedia == null) return null;
    MediaInfo mediaInfo = new MediaInfo();
    mediaInfo.setId(localMedia.getId());
    mediaInfo.setPath(localMedia.getPath());
    mediaInfo.setRealPath(localMedia.getRealPath());
    mediaInfo.setOriginalPath(localMedia.getOriginalPath());
    mediaInfo.setCompressPath(localMedia.getCompressPath());
    mediaInfo.setCutPath(localMedia.getCutPath());
    mediaInfo.setWatermarkPath(localMedia.getWatermarkPath());
    mediaInfo.setVideoThumbnailPath(localMedia.getVideoThumbnailPath());
    mediaInfo.setSandboxPath(localMedia.getSandboxPath());
    mediaInfo.setDuration(localMedia.getDuration());
    mediaInfo.setChecked(localMedia.isChecked());
    mediaInfo.setCut(localMedia.isCut());
    mediaInfo.setPosition(localMedia.getPosition());
    mediaInfo.setNum(localMedia.getNum());
    mediaInfo.setMimeType(localMedia.getMimeType());
    mediaInfo.setChooseModel(localMedia.getChooseModel());
    mediaInfo.setCompressed(localMedia.isCompressed());
    mediaInfo.setWidth(localMedia.getWidth());
    mediaInfo.setHeight(localMedia.getHeight());
    mediaInfo.setCropImageWidth(localMedia.getCropImageWidth());
    mediaInfo.setCropImageHeight(localMedia.getCropImageHeight());
    mediaInfo.setCropOffsetX(localMedia.getCropOffsetX());
    mediaInfo.setCropOffsetY(localMedia.getCropOffsetY());
    mediaInfo.setCropResultAspectRatio(localMedia.getCropResultAspectRatio());
    mediaInfo.setSize(localMedia.getSize());
    mediaInfo.setOriginal(localMedia.isOriginal());
    mediaInfo.setFileName(localMedia.getFileName());
    mediaInfo.setParentFolderName(localMedia.getParentFolderName());
    mediaInfo.setBucketId(localMedia.getBucketId());
    mediaInfo.setDateAddedTime(localMedia.getDateAddedTime());
    mediaInfo.setCustomData(localMedia.getCustomData());
    mediaInfo.setMaxSelectEnabledMask(localMedia.isMaxSelectEnabledMask());
    mediaInfo.setGalleryEnabledMask(localMedia.isGalleryEnabledMask());
    mediaInfo.setEditorImage(localMedia.isEditorImage());
    // Both dimensions are re-read even if only one is zero: for example, width 0 and height 1080
    // are both replaced by the measured size of the file at path.
    if (mediaInfo.getWidth() == 0 || mediaInfo.getHeight() == 0) {
      // The MIME type picks the probe, with separate methods for images and videos, and any other
      // type, such as audio, keeps its zero sizes.
      if (PictureMimeType.isHasImage(mediaInfo.getMimeType())) {
        // Sizes are read from path, not from the real or sandbox path, so that path must be
        // readable with this context.
        MediaExtraInfo imageSizeInfo = MediaUtils.getImageSize(context, mediaInfo.getPath());
        mediaInfo.setWidth(imageSizeInfo.getWidth());
        mediaInfo.setHeight(imageSizeInfo.getHeight());
      } else if (PictureMimeType.isHasVideo(mediaInfo.getMimeType())) {
        MediaExtraInfo videoSizeInfo = MediaUtils.getVideoSize(context, mediaInfo.getPath());
        mediaInfo.setWidth(videoSizeInfo.getWidth());
        mediaInfo.setHeight(videoSizeInfo.getHeight());
      }
    }
    // The returned object is new, and the LocalMedia is not modified.
    return mediaInfo;
  }
}

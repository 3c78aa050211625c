// Stand-in for NetEase's picturechoose MediaInfo (com.netease.yunxin.kit.common.picturechoose),
// which no registry serves. A plain holder of the media fields that utils/ImageModelUtils.java
// copies from PictureSelector's LocalMedia: its setters, and the four getters it reads back.
package com.netease.yunxin.kit.common.picturechoose;

/**
 * Stores each value passed to its setters, but only path, MIME type, width and height can be read
 * back.
 */
public class MediaInfo {

  private long id;
  private String path;
  private String realPath;
  private String originalPath;
  private String compressPath;
  private String cutPath;
  private String watermarkPath;
  private String videoThumbnailPath;
  private String sandboxPath;
  private long duration;
  private boolean checked;
  private boolean cut;
  private int position;
  private int num;
  private String mimeType;
  private int chooseModel;
  private boolean compressed;
  private int width;
  private int height;
  private int cropImageWidth;
  private int cropImageHeight;
  private int cropOffsetX;
  private int cropOffsetY;
  private float cropResultAspectRatio;
  private long size;
  private boolean original;
  private String fileName;
  private String parentFolderName;
  private long bucketId;
  private long dateAddedTime;
  private String customData;
  private boolean maxSelectEnabledMask;
  private boolean galleryEnabledMask;
  private boolean editorImage;

  public void setId(long id) {
    this.id = id;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  public void setRealPath(String realPath) {
    this.realPath = realPath;
  }

  public void setOriginalPath(String originalPath) {
    this.originalPath = originalPath;
  }

  public void setCompressPath(String compressPath) {
    this.compressPath = compressPath;
  }

  public void setCutPath(String cutPath) {
    this.cutPath = cutPath;
  }

  public void setWatermarkPath(String watermarkPath) {
    this.watermarkPath = watermarkPath;
  }

  public void setVideoThumbnailPath(String videoThumbnailPath) {
    this.videoThumbnailPath = videoThumbnailPath;
  }

  public void setSandboxPath(String sandboxPath) {
    this.sandboxPath = sandboxPath;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public void setCut(boolean cut) {
    this.cut = cut;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setNum(int num) {
    this.num = num;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public String getMimeType() {
    return mimeType;
  }

  public void setChooseModel(int chooseModel) {
    this.chooseModel = chooseModel;
  }

  public void setCompressed(boolean compressed) {
    this.compressed = compressed;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getWidth() {
    return width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  public void setCropImageWidth(int cropImageWidth) {
    this.cropImageWidth = cropImageWidth;
  }

  public void setCropImageHeight(int cropImageHeight) {
    this.cropImageHeight = cropImageHeight;
  }

  public void setCropOffsetX(int cropOffsetX) {
    this.cropOffsetX = cropOffsetX;
  }

  public void setCropOffsetY(int cropOffsetY) {
    this.cropOffsetY = cropOffsetY;
  }

  public void setCropResultAspectRatio(float cropResultAspectRatio) {
    this.cropResultAspectRatio = cropResultAspectRatio;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public void setOriginal(boolean original) {
    this.original = original;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setParentFolderName(String parentFolderName) {
    this.parentFolderName = parentFolderName;
  }

  public void setBucketId(long bucketId) {
    this.bucketId = bucketId;
  }

  public void setDateAddedTime(long dateAddedTime) {
    this.dateAddedTime = dateAddedTime;
  }

  public void setCustomData(String customData) {
    this.customData = customData;
  }

  public void setMaxSelectEnabledMask(boolean maxSelectEnabledMask) {
    this.maxSelectEnabledMask = maxSelectEnabledMask;
  }

  public void setGalleryEnabledMask(boolean galleryEnabledMask) {
    this.galleryEnabledMask = galleryEnabledMask;
  }

  public void setEditorImage(boolean editorImage) {
    this.editorImage = editorImage;
  }
}

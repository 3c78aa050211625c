package com.robot.aiya.utils

import android.widget.ImageView

// ImageView 扩展函数
fun ImageView.loadImage(url: String?, placeholderRes: Int = 0, errorRes: Int = 0) {
    // Each extension passes this view and its own context to GlideUtils. 0 is never a valid
    // resource id, so the default passes no real resource.
    GlideUtils.loadImage(context, url, this, placeholderRes, errorRes)
}

// ImageView 圆形扩展函数
fun ImageView.loadCircleImage(url: String?, placeholderRes: Int = 0, errorRes: Int = 0) {
    GlideUtils.loadCircleImage(context, url, this, placeholderRes, errorRes)
}

// ImageView 圆角扩展函数
fun ImageView.loadRoundImage(url: String?, radius: Int, placeholderRes: Int = 0, errorRes: Int = 0) {
    GlideUtils.loadRoundImage(context, url, this, radius, placeholderRes, errorRes)
}

// ImageView 智能圆形加载扩展函数
fun ImageView.loadSmartCircleImage(imageData: String?, placeholderRes: Int = 0, errorRes: Int = 0) {
    GlideUtils.loadSmartCircleImage(context, imageData, this, placeholderRes, errorRes)
}

// ImageView GIF加载扩展函数，loopCount 为 -1 时无限循环
fun ImageView.loadGif(source: Any?, placeholderRes: Int = 0, errorRes: Int = 0, autoStart: Boolean = true, loopCount: Int = -1) {
    GlideUtils.loadGif(context, source, this, placeholderRes, errorRes, autoStart = autoStart, loopCount = loopCount)
}

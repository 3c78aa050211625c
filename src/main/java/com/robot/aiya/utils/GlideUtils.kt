/*
 * Loads images into ImageViews through Glide. The extension functions forward to GlideUtils with
 * the view's own context. Each GlideUtils method builds one request from a model, placeholder and
 * error drawables, and an optional transform (circle crop or center crop plus rounded corners).
 * The smart-circle path first passes its string through toModel, which turns Base64 text into
 * bytes. The GIF path uses a custom target to set looping and optionally stop playback once the
 * drawable arrives.
 */
package com.robot.aiya.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

// ImageView 扩展函数
fun ImageView.loadImage(url: String?, placeholderRes: Int = 0, errorRes: Int = 0) {
    // Passing the view's context ties the request to that context in Glide.with.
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

/**
 * Glide 图片加载工具类
 * placeholderRes / errorRes 为 0 时不显示占位图 / 错误图
 */
object GlideUtils {

    /**
     * 加载网络图片
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholderRes: Int = 0, errorRes: Int = 0) {
        Glide.with(context)
            .load(url)
            .placeholder(placeholderRes)
            .error(errorRes)
            .into(imageView)
    }

    /**
     * 加载圆形图片
     */
    fun loadCircleImage(context: Context, url: String?, imageView: ImageView, placeholderRes: Int = 0, errorRes: Int = 0) {
        Glide.with(context)
            .load(url)
            .placeholder(placeholderRes)
            .error(errorRes)
            .circleCrop()
            .into(imageView)
    }

    /**
     * 加载圆角图片
     * @param radius 圆角半径（px）
     */
    fun loadRoundImage(context: Context, url: String?, imageView: ImageView, radius: Int, placeholderRes: Int = 0, errorRes: Int = 0) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the image already
        // cropped to the view's bounds.
        Glide.with(context)
            .load(url)
            .placeholder(placeholderRes)
            .error(errorRes)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(imageView)
    }

    /**
     * 智能加载圆形图片
     * url 可以是 http/https 地址，也可以是 Base64 图片数据（可带 data:image/xxx;base64, 前缀）
     */
    fun loadSmartCircleImage(context: Context, url: String?, imageView: ImageView, placeholderRes: Int = 0, errorRes: Int = 0) {
        // toModel hands Glide either the original string or the decoded bytes, and Glide loads
        // either kind.
        Glide.with(context)
            .load(toModel(url))
            .placeholder(placeholderRes)
            .error(errorRes)
            .circleCrop()
            .into(imageView)
    }

    /**
     * 加载圆角图片
     * @param radiusDp 圆角半径（dp）
     */
    fun loadRoundCornerImage(context: Context, imageUrl: String?, imageView: ImageView, radiusDp: Int, placeHolder: Int, errorHolder: Int) {
        // Converts dp to pixels by screen density, truncating: 8dp at density 2.75 gives 22px, and
        // 3dp at density 1.5 gives 4px because 4.5 is cut down.
        val radiusPx = (radiusDp * context.resources.displayMetrics.density).toInt()
        Glide.with(context)
            .load(imageUrl)
            .placeholder(placeHolder)
            .error(errorHolder)
            .transform(CenterCrop(), RoundedCorners(radiusPx))
            .into(imageView)
    }

    /**
     * 加载本地资源图片
     */
    fun loadResourceImage(context: Context, resId: Int, imageView: ImageView) {
        // No placeholder or error drawable is set for resource loads.
        Glide.with(context)
            .load(resId)
            .into(imageView)
    }

    /**
     * 加载 GIF（资源 ID 或网络地址），不是 GIF 的图片按普通图片显示
     * @param autoStart 加载完成后是否自动播放
     * @param loopCount 循环次数，-1 为无限循环
     */
    fun loadGif(
        context: Context,
        source: Any?,
        imageView: ImageView,
        placeholderRes: Int = 0,
        errorRes: Int = 0,
        autoStart: Boolean = true,
        loopCount: Int = -1
    ) {
        Glide.with(context)
            .load(source)
            .placeholder(placeholderRes)
            .error(errorRes)
            .into(object : DrawableImageViewTarget(imageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Non-GIF results skip the loop setting and show as a plain image.
                    if (resource is GifDrawable) {
                        // -1 即 GifDrawable.LOOP_FOREVER
                        resource.setLoopCount(loopCount)
                    }
                    // The super call sets the drawable on the view and starts it if it is
                    // animatable, so any stop has to come after it.
                    super.onResourceReady(resource, transition)
                    if (!autoStart && resource is GifDrawable) {
                        resource.stop()
                    }
                }
            })
    }

    // http/https 地址原样加载，其余按 Base64 解码为字节加载，解码失败时原样加载
    private fun toModel(data: String?): Any? {
        // Null and empty input are also returned unchanged, since there is nothing to decode.
        if (data.isNullOrEmpty() || data.startsWith("http")) return data
        // For "data:image/png;base64,AAAA", everything up to and including the first comma is
        // dropped, leaving "AAAA". With no comma, indexOf is -1, so substring(0) keeps the whole
        // string.
        val base64 = if (data.startsWith("data:image")) data.substring(data.indexOf(",") + 1) else data
        return try {
            // Invalid Base64 makes decode throw IllegalArgumentException, which is caught below.
            Base64.decode(base64, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            // Falling back to the raw string lets Glide try it as another string model instead of
            // failing here.
            data
        }
    }
}

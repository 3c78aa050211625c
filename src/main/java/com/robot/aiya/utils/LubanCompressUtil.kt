/*
 * Turns an image stream or a Bitmap into a Base64 string, after compressing it with the Luban
 * library. Each entry point first writes the image to a temporary JPEG file in the app cache. It
 * then runs Luban on that file and encodes the result with convertFileToBase64. The callback
 * versions hand the result to onSuccess from Luban's listener. If compression fails, they fall
 * back to encoding the uncompressed image. Compressed output for the callback versions goes to a
 * luban_compress folder under the cache directory, which clearCompressCache empties.
 */
package com.robot.aiya.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Luban图片压缩工具类
 * 支持将输入流、Bitmap等转换为压缩后的Base64字符串
 */
object LubanCompressUtil {

    /**
     * 使用Luban压缩图片并转换为base64编码
     *
     * @param context Android上下文
     * @param inputStream 图片输入流
     * @param onSuccess 成功回调，返回Base64字符串
     * @param onError 错误回调
     */
    fun convertImageToBase64WithLuban(
        context: Context,
        inputStream: InputStream,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit = {}
    ) {
        // 将输入流保存为临时文件
        val tempFile = createTempFileFromInputStream(context, inputStream)
        // A null here means the stream could not be copied to disk, so Luban is never started and
        // only onError is called.
        if (tempFile == null) {
            onError("创建临时文件失败")
            return
        }

        // 使用Luban压缩
        Luban.with(context)
            .load(tempFile)
            .ignoreBy(100) // 小于100KB的图片不压缩
            .setTargetDir(getCompressCacheDir(context))
            .setCompressListener(object : OnCompressListener {
                // Left empty on purpose, since no progress is reported to the caller.
                override fun onStart() {
                    // 压缩开始
                }

                // Here file is what Luban produced from tempFile, and its bytes are the ones that
                // get encoded and sent to the caller.
                override fun onSuccess(file: File) {
                    try {
                        // 压缩成功，转换为Base64
                        val base64 = convertFileToBase64(file)

                        // 清理临时文件
                        tempFile.delete()
                        // Both the temporary input and Luban's output are deleted once encoded, so
                        // neither stays in the cache.
                        file.delete()

                        // convertFileToBase64 catches its own errors and returns "" instead of
                        // throwing, so onSuccess can be called with an empty string.
                        onSuccess(base64)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onError("Base64转换失败: ${e.message}")
                    }
                }

                // When compression fails, the uncompressed temp file is encoded instead, so the
                // caller still gets an image through onSuccess.
                override fun onError(e: Throwable) {
                    // 压缩失败，使用原文件
                    try {
                        val base64 = convertFileToBase64(tempFile)
                        tempFile.delete()
                        onSuccess(base64)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        onError("压缩失败且原文件转换失败: ${ex.message}")
                    }
                }
            }).launch()
    }

    /**
     * 同步版本：使用Luban压缩图片并转换为base64编码
     *
     * @param context Android上下文
     * @param inputStream 图片输入流
     * @return Base64字符串，失败返回空字符串
     */
    fun convertImageToBase64WithLubanSync(context: Context, inputStream: InputStream): String {
        // If the temp file cannot be created, the method returns "" at once, which matches the
        // failure value documented above.
        val tempFile = createTempFileFromInputStream(context, inputStream) ?: return ""

        // Luban's get call runs the compression on the calling thread, so this method blocks until
        // it finishes.
        return try {
            // 使用Luban同步压缩
            val outputFile = Luban.with(context)
                .load(tempFile)
                .ignoreBy(100)
                .get(tempFile.toString())

            // Same flow as the async path: encode the output, then delete both files.
            val base64 = convertFileToBase64(outputFile)

            // 清理临时文件
            tempFile.delete()
            outputFile.delete()

            base64
        } catch (e: Exception) {
            e.printStackTrace()
            // If compression throws, the uncompressed temp file is encoded instead, and "" is the
            // last fallback.
            val base64 = try {
                val result = convertFileToBase64(tempFile)
                tempFile.delete()
                result
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
            base64
        }
    }

    /**
     * 使用Luban压缩Bitmap并转换为Base64
     *
     * @param context Android上下文
     * @param bitmap 源Bitmap
     * @param onSuccess 成功回调，返回Base64字符串
     * @param onError 错误回调
     */
    fun convertBitmapToBase64WithLuban(
        context: Context,
        bitmap: Bitmap,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit = {}
    ) {
        // 将Bitmap保存为临时文件
        val tempFile = createTempFileFromBitmap(context, bitmap)
        // A null means the Bitmap could not be written to a temp file, so Luban is never started.
        if (tempFile == null) {
            onError("创建临时文件失败")
            return
        }

        // 使用Luban压缩
        Luban.with(context)
            .load(tempFile)
            .ignoreBy(100)
            .setTargetDir(getCompressCacheDir(context))
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // 压缩开始
                }

                override fun onSuccess(file: File) {
                    try {
                        val base64 = convertFileToBase64(file)

                        // 清理临时文件
                        tempFile.delete()
                        file.delete()

                        onSuccess(base64)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onError("Base64转换失败: ${e.message}")
                    }
                }

                // This fallback encodes the Bitmap again at JPEG quality 80, instead of reading
                // tempFile, which was written at quality 100.
                override fun onError(e: Throwable) {
                    // 压缩失败，直接转换原Bitmap
                    try {
                        val base64 = convertBitmapToBase64Directly(bitmap)
                        tempFile.delete()
                        onSuccess(base64)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        onError("压缩失败且直接转换失败: ${ex.message}")
                    }
                }
            }).launch()
    }

    /**
     * 直接将Bitmap转换为Base64（不压缩）
     */
    private fun convertBitmapToBase64Directly(bitmap: Bitmap): String {
        return try {
            // use closes the byte stream even if compress or encoding throws.
            ByteArrayOutputStream().use { outputStream ->
                // 使用JPEG格式，质量80%
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                val byteArray = outputStream.toByteArray()
                Base64.encodeToString(byteArray, Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 从输入流创建临时文件
     */
    private fun createTempFileFromInputStream(context: Context, inputStream: InputStream): File? {
        return try {
            // createTempFile adds a unique part to the name, so parallel calls do not overwrite
            // each other. The .jpg suffix is used whatever format the stream holds.
            val tempFile = File.createTempFile("temp_input_", ".jpg", context.cacheDir)
            // Only the output stream is closed here, and the caller's inputStream is left open.
            FileOutputStream(tempFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
            tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 从Bitmap创建临时文件
     */
    private fun createTempFileFromBitmap(context: Context, bitmap: Bitmap): File? {
        return try {
            // Quality 100 keeps the Bitmap as intact as possible, so Luban does the actual size
            // reduction.
            val tempFile = File.createTempFile("temp_bitmap_", ".jpg", context.cacheDir)
            FileOutputStream(tempFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将文件转换为Base64字符串
     */
    private fun convertFileToBase64(file: File): String {
        return try {
            FileInputStream(file).use { inputStream ->
                val bytes = inputStream.readBytes()
                // NO_WRAP produces one line with no line breaks, so the string can be sent as a
                // single field.
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取压缩缓存目录
     */
    private fun getCompressCacheDir(context: Context): String {
        // A plain path string is returned, because Luban's setTargetDir takes a path.
        // clearCompressCache uses the same folder.
        return context.cacheDir.path + "/luban_compress"
    }

    /**
     * 清理压缩缓存目录
     */
    fun clearCompressCache(context: Context) {
        try {
            val cacheDir = File(getCompressCacheDir(context))
            // Only files directly inside the folder are deleted, and listFiles returns null if the
            // folder cannot be read.
            if (cacheDir.exists() && cacheDir.isDirectory) {
                cacheDir.listFiles()?.forEach { it.delete() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

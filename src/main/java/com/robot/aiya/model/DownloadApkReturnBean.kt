/*
 * Holds the description of an update package (version, file path, update content and update-type
 * code) and derives answers from it. The type code string is matched against the codes of the
 * nested UpdateType enum by the isXxxUpdate checks and by the description lookup. The version
 * helpers split apkVersion on dots, and isNewerThan compares it part by part as numbers against
 * another version string.
 */
package com.robot.aiya.model

/**
 * 下载简单信息：
 * @param apkVersion  版本号
 * @param updateType  更新类型：0：强制升级，1：推荐升级，2：可选升级
 * @param apkFilePath  文件下载完整的地址
 */
data class DownloadApkReturnBean(
    val apkVersion: String,
    val apkFilePath: String,
    val internalVersionNumber: String, // 内部版本号
    val updateContent: String,
    val updateType: String,
) {
    // region 更新类型扩展
    /**
     * 更新类型枚举
     */
    enum class UpdateType(val code: String, val desc: String) {
        FORCE_UPDATE("0", "强制升级"),
        RECOMMEND_UPDATE("1", "推荐升级"),
        OPTIONAL_UPDATE("2", "可选升级");
        companion object {
            fun fromCode(code: String): UpdateType? {
                // Returns null for any code that is not one of the three entries, such as "3" or
                // an empty string.
                return entries.find { it.code == code }
            }
        }
    }

    /**
     * 判断是否为强制更新
     */
    fun isForceUpdate(): Boolean = updateType == UpdateType.FORCE_UPDATE.code

    /**
     * 判断是否为推荐更新
     */
    fun isRecommendUpdate(): Boolean = updateType == UpdateType.RECOMMEND_UPDATE.code

    /**
     * 判断是否为可选更新
     */
    fun isOptionalUpdate(): Boolean = updateType == UpdateType.OPTIONAL_UPDATE.code

    // endregion

    // region 文件路径扩展
    /**
     * 获取文件扩展名
     */
    fun getFileExtension(): String {
        // With no dot the fallback is "", so "/a/app.APK" yields "apk" and "/a/app" yields "".
        return apkFilePath.substringAfterLast('.', "").lowercase()
    }

    // endregion

    // region 版本号扩展

    /**
     * 版本比较（语义化版本）
     * @param currentVersion 当前版本号
     * @return true表示当前新版本比旧版本大
     */
    fun isNewerThan(currentVersion: String): Boolean {
        return compareVersions(apkVersion, currentVersion) > 0
    }

    private fun compareVersions(version1: String, version2: String): Int {
        // Parts that are not numbers count as 0, so "1.2.beta" compares as 1.2.0.
        val components1 = version1.split('.').map { it.toIntOrNull() ?: 0 }
        val components2 = version2.split('.').map { it.toIntOrNull() ?: 0 }

        val maxSize = maxOf(components1.size, components2.size)
        for (i in 0 until maxSize) {
            // The shorter version is padded with zeros, so "1.2" equals "1.2.0", and "1.10" is
            // newer than "1.9" because 10 > 9.
            val v1 = components1.getOrElse(i) { 0 }
            val v2 = components2.getOrElse(i) { 0 }
            when {
                v1 > v2 -> return 1
                v1 < v2 -> return -1
            }
        }
        return 0
    }

    // endregion

    // region 工具扩展
    /**
     * 获取版本小版本号
     */
    fun getMinorVersion(): String? {
        // "2.5.1" gives "5", while "2" has no dot and gives null.
        val minor = apkVersion
            .substringAfter('.', "")
            .substringBefore('.')
        return if (minor.isBlank()) null else minor
    }

    fun getUpdateTypeDescription(): String {
        // Codes that do not match any entry fall back to a fixed placeholder label.
        return UpdateType.fromCode(updateType)?.desc ?: "未知类型"
    }
    // endregion
}

/*
 * Holds a device's firmwareVersion, identifiers, optional file URL and update notes, and decides
 * whether a given current version is older. needUpdate treats a null or blank current version as
 * needing an update; otherwise it calls compareVersions, which trims, lowercases and strips a
 * leading "v", splits both versions on dots, pads the shorter list with zeros and compares part by
 * part. The class is Serializable, and its fields map to JSON keys through Gson annotations.
 */
package com.robot.aiya.model

import com.google.gson.annotations.SerializedName
import com.robot.aiya.utils.Logger

import java.io.Serializable

data class DeviceFileInfo(
    @SerializedName("macAddress")
    val macAddress: String,
    @SerializedName("firmwareVersion")
    val firmwareVersion: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("fileUrl1")
    val fileUrl1: String? = null,
    @SerializedName("updateContent")
    val updateContent: String? = null
) : Serializable {

    /**
     * 检查当前版本是否需要更新
     */
    fun needUpdate(currentVersion: String?): Boolean {
        if (currentVersion.isNullOrBlank()) {
            return true // 当前版本为空，需要更新
        }
        
        // Only a strictly newer firmwareVersion gives true, so equal versions such as "v1.2" and
        // "1.2" give false.
        val result = compareVersions(firmwareVersion, currentVersion) > 0
        Logger.d("DeviceFileInfo", "版本比较: 最新=$firmwareVersion, 当前=$currentVersion, 需要更新=$result")
        return result
    }
    
    /**
     * 比较两个版本号
     * @return 如果version1 > version2返回正数，version1 < version2返回负数，相等返回0
     */
    private fun compareVersions(version1: String, version2: String): Int {
        // 移除可能的版本前缀（如 "v", "V"）
        val v1 = version1.trim().lowercase().removePrefix("v").removePrefix("V")
        val v2 = version2.trim().lowercase().removePrefix("v").removePrefix("V")
        
        Logger.d("DeviceFileInfo", "标准化版本比较: v1=$v1, v2=$v2")
        
        val parts1 = v1.split(".").toMutableList()
        val parts2 = v2.split(".").toMutableList()
        
        Logger.d("DeviceFileInfo", "分割后: parts1=$parts1, parts2=$parts2")
        
        // 补齐版本号位数
        while (parts1.size < parts2.size) {
            // Padding makes "1.2" compare equal to "1.2.0", because the missing part becomes "0".
            parts1.add("0")
        }
        while (parts2.size < parts1.size) {
            parts2.add("0")
        }
        
        for (i in parts1.indices) {
            try {
                // Parts compare as integers, so "1.10" against "1.9" returns 1 at index 1 because
                // 10 > 9.
                val num1 = parts1[i].toInt()
                val num2 = parts2[i].toInt()
                
                Logger.d("DeviceFileInfo", "比较第${i}部分: $num1 vs $num2")
                
                if (num1 > num2) return 1
                if (num1 < num2) return -1
            } catch (e: NumberFormatException) {
                // 如果无法解析为数字，按字符串比较
                val comparison = parts1[i].compareTo(parts2[i])
                // When a part is not an integer, both parts compare as strings, and the raw
                // compareTo difference is returned rather than ±1.
                if (comparison != 0) return comparison
            }
        }
        
        return 0 // 版本相等
    }
}

package com.robot.aiya.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast

/**
 * 应用市场跳转工具类
 */
object MarketUtils {

    // 蒲公英下载页面 URL
    private const val PGYER_URL = "https://www.pgyer.com/aiyabot"

    // 常见第三方应用市场包名（按优先级排序）
    private val THIRD_PARTY_MARKETS = listOf(
        "com.tencent.android.qqdownloader",     // 应用宝
        "com.baidu.appsearch"                   // 百度手机助手
    )

    /**
     * 打开应用市场
     * 优先打开厂商应用市场，其次第三方应用市场，都没有则打开蒲公英链接
     */
    fun openMarket(context: Context, packageName: String) {
        // 首先尝试打开厂商应用市场
        if (openMarketByBrand(context, packageName)) {
            // A true result means an activity was already started, so no other store is tried.
            return
        }

        // 尝试打开第三方应用市场
        for (marketPackage in THIRD_PARTY_MARKETS) {
            // List order is the priority, and the loop stops at the first store that launches, so
            // at most one activity is started here.
            if (openMarketWithCheck(context, marketPackage, packageName)) {
                return
            }
        }

        // 都没有则打开蒲公英链接
        openPgyer(context)
    }

    /**
     * 打开蒲公英下载页面
     */
    fun openPgyer(context: Context) {
        // openUrl returns false both when no activity resolves the URL and when launching throws,
        // so either case shows the Toast with the URL for manual entry.
        if (!openUrl(context, PGYER_URL)) {
            Toast.makeText(context, "无法打开下载页面，请在浏览器中访问：$PGYER_URL", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 根据品牌打开对应应用市场
     */
    private fun openMarketByBrand(context: Context, packageName: String): Boolean {
        // Lowercased so the substring checks below match regardless of case; a null manufacturer
        // becomes empty, matches no branch and yields false.
        val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""

        // The first matching branch wins, and a matched store that is missing or fails returns
        // false here without trying another branch, leaving openMarket to move on to the
        // third-party list.
        return when {
            manufacturer.contains("huawei") -> {
                openMarketWithCheck(context, "com.huawei.appmarket", packageName)
            }
            manufacturer.contains("honor") -> {
                openMarketWithCheck(context, "com.hihonor.appmarket", packageName)
            }
            manufacturer.contains("xiaomi") || manufacturer.contains("redmi") -> {
                openMarketWithCheck(context, "com.xiaomi.market", packageName)
            }
            manufacturer.contains("oppo") -> {
                openMarketWithCheck(context, "com.oppo.market", packageName)
            }
            manufacturer.contains("vivo") -> {
                openMarketWithCheck(context, "com.vivo.appstore", packageName)
            }
            else -> false
        }
    }

    /**
     * 打开指定应用市场（带检查）
     */
    private fun openMarketWithCheck(context: Context, marketPackage: String, targetPackage: String): Boolean {
        // Returning early when the store is absent lets the caller move on to its next candidate
        // without building an intent.
        if (!isAppInstalled(context, marketPackage)) {
            return false
        }
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$targetPackage")
                setPackage(marketPackage)
                // Required because the context may not be an Activity, and starting an activity
                // from a non-Activity context needs a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            // Any exception from building or starting the intent counts as failure, so the
            // fallback chain keeps going.
            false
        }
    }

    /**
     * 打开华为应用市场
     */
    private fun openHuaweiMarket(context: Context, packageName: String, huaweiAppId: String): Boolean {
        val uri = if (huaweiAppId.isNotEmpty()) {
            Uri.parse("appmarket://details?id=$huaweiAppId")
        } else {
            Uri.parse("market://details?id=$packageName")
        }
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
                setPackage("com.huawei.appmarket")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检查应用是否已安装
     */
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Flags of 0 request no extra package data; only whether the lookup throws matters.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 打开 URL
     */
    private fun openUrl(context: Context, url: String): Boolean {
        return try {
            // No package is set, so any handler for the URL scheme may open it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }
}

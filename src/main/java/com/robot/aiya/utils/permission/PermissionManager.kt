package com.robot.aiya.utils.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

/**
 * Permission manager for requesting and checking runtime permissions
 */
object PermissionManager {

    /**
     * Permission callback interface
     */
    interface PermissionCallback {
        fun onAllGranted()
        fun onDenied(deniedPermissions: List<String>, permanentlyDenied: Boolean)
        fun onError(throwable: Throwable)
    }

    /**
     * Request multiple permissions reactively
     */
    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        callback: PermissionCallback
    ): Disposable {
        val rxPermissions = RxPermissions(activity)
        // requestEachCombined emits one Permission for the whole request, so the subscriber below
        // runs once per request.
        return rxPermissions.requestEachCombined(*permissions)
            .subscribe { permission: Permission ->
                when {
                    // The whole set is rechecked on the granted result. onAllGranted fires only
                    // once nothing is missing.
                    permission.granted -> {
                        // Check if all permissions are granted
                        if (areAllPermissionsGranted(rxPermissions, permissions)) {
                            callback.onAllGranted()
                        }
                    }
                    // The denied list is taken from the whole requested set, not just the
                    // permission in this result.
                    permission.shouldShowRequestPermissionRationale -> {
                        // Denied, but can be requested again
                        val denied = getDeniedPermissions(rxPermissions, permissions)
                        callback.onDenied(denied, false)
                    }
                    else -> {
                        // Permanently denied
                        val denied = getDeniedPermissions(rxPermissions, permissions)
                        // Not granted and no rationale to show is treated as permanent. From here
                        // the user can only change it in the app settings screen.
                        callback.onDenied(denied, true)
                    }
                }
            }
    }

    /**
     * Check if all permissions are granted
     */
    private fun areAllPermissionsGranted(
        rxPermissions: RxPermissions,
        permissions: Array<String>
    ): Boolean {
        // Returns true for an empty array.
        return permissions.all { permission ->
            rxPermissions.isGranted(permission)
        }
    }

    /**
     * Get list of denied permissions
     */
    private fun getDeniedPermissions(
        rxPermissions: RxPermissions,
        permissions: Array<String>
    ): List<String> {
        return permissions.filter { permission ->
            !rxPermissions.isGranted(permission)
        }
    }

    /**
     * Check if a specific permission is granted
     */
    fun isPermissionGranted(activity: Activity, permission: String): Boolean {
        return RxPermissions(activity).isGranted(permission)
    }

    /**
     * Check if all given permissions are granted
     */
    fun arePermissionsGranted(activity: Activity, permissions: Array<String>): Boolean {
        val rxPermissions = RxPermissions(activity)
        return permissions.all { rxPermissions.isGranted(it) }
    }

    /**
     * Open app settings page
     */
    fun openAppSettings(context: Context) {
        Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the settings screen at this app's own details page.
            data = Uri.fromParts("package", context.packageName, null)
            // Needed when the context is not an Activity, such as the application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also { context.startActivity(it) }
    }

    /**
     * Common permission sets
     */
    object Permissions {
        /**
         * These strings must match the platform permission names exactly. A permission not
         * declared in the manifest is never granted.
         */
        const val INTERNET = "android.permission.INTERNET"
        const val CAMERA = "android.permission.CAMERA"
        const val ACCESS_WIFI_STATE = "android.permission.ACCESS_WIFI_STATE"
        const val ACCESS_NETWORK_STATE = "android.permission.ACCESS_NETWORK_STATE"
        const val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        const val ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"

        /**
         * Permissions required for getting WiFi list
         */
        fun getWifiPermissions(): Array<String> {
            // From API 23 the Wi-Fi set also asks for both location permissions. Below that it
            // holds only the two state permissions, which are granted at install without a dialog.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                arrayOf(
                    ACCESS_WIFI_STATE,
                    ACCESS_NETWORK_STATE,
                    ACCESS_FINE_LOCATION,
                    ACCESS_COARSE_LOCATION
                )
            } else {
                arrayOf(
                    ACCESS_WIFI_STATE,
                    ACCESS_NETWORK_STATE
                )
            }
        }

        /**
         * Permissions required for QR code scanning with camera
         */
        fun getQrCodePermissions(): Array<String> {
            return arrayOf(CAMERA)
        }
    }
}

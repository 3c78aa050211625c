/*
 * Lets an Activity ask for runtime permissions through PermissionManager with plain lambdas
 * instead of implementing its callback interface. Each request call wraps the lambdas in a
 * PermissionManager.PermissionCallback, starts the request and keeps the returned subscription in
 * one shared CompositeDisposable. The Wi-Fi, QR and camera variants only choose which permission
 * array to pass, and the has checks read the current grant state without prompting. Calling
 * dispose when the Activity is done stops pending results from reaching the lambdas.
 */
package com.robot.aiya.utils.permission

import android.app.Activity
import io.reactivex.disposables.CompositeDisposable

/**
 * Helper class for easily requesting permissions in Activities
 */
class PermissionHelper(val activity: Activity) {
    
    private val compositeDisposable = CompositeDisposable()
    
    /**
     * Request multiple permissions with callback
     */
    fun request(
        permissions: Array<String>,
        onAllGranted: () -> Unit = {},
        onDenied: (denied: List<String>, permanentlyDenied: Boolean) -> Unit = { _, _ -> },
        onError: (Throwable) -> Unit = {}
    ) {
        // Each call adds its own subscription. One callback runs per request.
        val disposable = PermissionManager.requestPermissions(
            activity,
            permissions,
            object : PermissionManager.PermissionCallback {
                override fun onAllGranted() {
                    // Runs only after PermissionManager has rechecked that every requested
                    // permission is granted, never on a partial grant.
                    onAllGranted.invoke()
                }
                
                override fun onDenied(deniedPermissions: List<String>, permanentlyDenied: Boolean) {
                    // The list holds every requested permission still not granted, and
                    // permanentlyDenied is true when the system would show no rationale, so a
                    // caller can then send the user to PermissionManager.openAppSettings.
                    onDenied.invoke(deniedPermissions, permanentlyDenied)
                }
                
                override fun onError(throwable: Throwable) {
                    onError.invoke(throwable)
                }
            }
        )
        // Subscriptions are never removed one by one, so the composite grows with each call until
        // dispose.
        compositeDisposable.add(disposable)
    }
    
    /**
     * Request WiFi list permissions
     */
    fun requestWifiListPermission(
        onAllGranted: () -> Unit = {},
        onDenied: (denied: List<String>, permanentlyDenied: Boolean) -> Unit = { _, _ -> },
        onError: (Throwable) -> Unit = {}
    ) {
        request(
            PermissionManager.Permissions.getWifiPermissions(),
            onAllGranted,
            onDenied,
            onError
        )
    }
    
    /**
     * Request QR Code scan permissions (camera)
     */
    fun requestQrCodeScan(
        onAllGranted: () -> Unit = {},
        onDenied: (denied: List<String>, permanentlyDenied: Boolean) -> Unit = { _, _ -> },
        onError: (Throwable) -> Unit = {}
    ) {
        request(
            PermissionManager.Permissions.getQrCodePermissions(),
            onAllGranted,
            onDenied,
            onError
        )
    }
    
    /**
     * Request camera permission
     */
    fun requestCamera(
        onAllGranted: () -> Unit = {},
        onDenied: (denied: List<String>, permanentlyDenied: Boolean) -> Unit = { _, _ -> },
        onError: (Throwable) -> Unit = {}
    ) {
        request(
            arrayOf(PermissionManager.Permissions.CAMERA),
            onAllGranted,
            onDenied,
            onError
        )
    }
    
    /**
     * Check if WiFi list permission is granted
     */
    fun hasWifiListPermissions(): Boolean {
        // Shows no dialog and is true only if all of the Wi-Fi set is granted, which from API 23
        // includes both location permissions.
        return PermissionManager.arePermissionsGranted(
            activity,
            PermissionManager.Permissions.getWifiPermissions()
        )
    }
    
    /**
     * Check if QR code scan permissions are granted
     */
    fun hasQrCodeScanPermissions(): Boolean {
        return PermissionManager.arePermissionsGranted(
            activity,
            PermissionManager.Permissions.getQrCodePermissions()
        )
    }
    
    /**
     * Check if camera permission is granted
     */
    fun hasCameraPermission(): Boolean {
        return PermissionManager.isPermissionGranted(
            activity,
            PermissionManager.Permissions.CAMERA
        )
    }
    
    /**
     * Dispose subscriptions
     */
    fun dispose() {
        // clear disposes every held subscription but leaves the composite open, so the helper can
        // still start new requests afterwards.
        compositeDisposable.clear()
    }
}

/*
 * Gives each subclassed screen a fixed setup sequence: onCreate locks portrait, forces light mode,
 * inflates the subclass's ViewBinding as the content view, registers with AppManager, optionally
 * applies the immersive status bar, then runs the four init hooks. One loading Dialog is kept in
 * loadingDialog. showLoading replaces it through hideLoading, and onDestroy dismisses it and
 * unregisters the activity, pairing with the registration in onCreate. Subclasses supply
 * inflateBinding and override only the hooks they need.
 */
package com.robot.aiya.base

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.robot.aiya.R
import com.robot.aiya.utils.AppManager

/**
 * BaseActivity
 * 说明：
 * 1. 泛型 VB: 继承 ViewBinding
 * 2. 封装了 ViewBinding 初始化、沉浸式状态栏、全局加载框
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    // 由 inflateBinding 方法实例化，然后在 setContentView 中使用它的 root
    lateinit var binding: VB
        /**
         * Only this class assigns binding, in onCreate before any init hook runs, so hooks can
         * read it but earlier access throws UninitializedPropertyAccessException.
         */
        private set

    // 沉浸式对象
    private lateinit var immersionBar: ImmersionBar

    // 加载对话框
    private var loadingDialog: Dialog? = null

    /**
     * 核心：实例化 ViewBinding
     * 你需要在子类实现这个方法
     */
    protected abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // setDefaultNightMode is process-wide, so every activity creation re-applies light mode
        // for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // 1. 初始化 ViewBinding
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)

        // 2. Activity 管理
        AppManager.getInstance().addActivity(this)

        // 3. 沉浸式状态栏 (可选)
        if (showImmersionBar()) {
            // When showImmersionBar returns false, immersionBar is never assigned.
            initImmersionBar()
        }

        // 4. 初始化视图和数据
        initView()
        // Hooks run in the order view, data, listener, observer; BaseFragment runs observer before
        // listener.
        initData()
        initListener()
        initObserver()
    }

    open fun showImmersionBar(): Boolean = true

    protected open fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this).apply {
            statusBarColor(android.R.color.transparent)
            statusBarDarkFont(true) // 状态栏字体深色
            keyboardEnable(true)
            autoDarkModeEnable(false)
            autoStatusBarDarkModeEnable(false, 0.2f)
            autoNavigationBarDarkModeEnable(true, 0.2f)
            init()
        }
    }

    protected open fun initView() {}

    protected open fun initData() {}

    protected open fun initListener() {}

    protected open fun initObserver() {}

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a still-showing loading dialog so it does not outlive this activity's window.
        hideLoading()
        AppManager.getInstance().removeActivity(this)
    }

    /**
     * 显示全局加载对话框
     * @param message 提示文字（可选）
     * @param cancelable 是否可取消（默认 false）
     */
    protected open fun showLoading(message: String = "加载中...", cancelable: Boolean = false) {
        // Dismissing first keeps at most one loading dialog, so a second call with a new message
        // replaces the first rather than stacking.
        hideLoading()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_loading_default, null)
        dialogView.findViewById<TextView>(R.id.tvMessage).text = message

        loadingDialog = Dialog(this).apply {
            setContentView(dialogView)
            setCancelable(cancelable)
            // Outside touches never dismiss the dialog; cancelable only decides whether the back
            // key can.
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                attributes.gravity = Gravity.CENTER
                // 确保 decorView 也没有 padding
                decorView.setPadding(0, 0, 0, 0)
            }
            show()
        }
    }

    /**
     * 隐藏全局加载对话框
     */
    protected open fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        // Cleared even when not showing, so the next showLoading always builds a fresh dialog.
        loadingDialog = null
    }

    /**
     * 显示错误信息 Toast
     * @param message 错误信息
     */
    protected open fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

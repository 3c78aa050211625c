/*
 * Builds the settings screen, where each option row either opens another screen or shows a
 * confirmation popup. The screens are password change, a WebView chosen by a type string, update,
 * and hardware info; the popups are for logout and account cancellation. Password change, logout,
 * cancellation and hardware info first pass through checkLoginStatus, which sends the user to
 * LoginActivity when the view model holds no user info. Confirming logout calls viewModel.logout
 * and closes the screen. Confirming cancellation calls logoutAccount, and the isLogout and
 * logoutErrorMsg flows then report the outcome.
 */
package com.robot.aiya.ui.system

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.robot.aiya.databinding.ActivitySystemBinding
import com.robot.aiya.dialog.CancelPopup
import com.robot.aiya.dialog.LogoutConfirmPopup
import com.robot.aiya.ui.change.ChangePasswordActivity
import com.robot.aiya.ui.hardware.HardwareInfoActivity
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.update.UpdateActivity
import com.robot.aiya.ui.webview.WebViewActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SystemActivity : Hilt_SystemActivity<ActivitySystemBinding>() {

    private val viewModel: SystemViewModel by viewModels()
    /**
     * Both popups are assigned in initDialog; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logoutPopup: LogoutConfirmPopup
    private lateinit var cancelPopup: CancelPopup

    override fun initView() {
        super.initView()
        // 设置数据绑定
        binding.activity = this
        // With a lifecycle owner set, the binding observes its data only while this activity is
        // active.
        binding.lifecycleOwner = this

        // 设置点击事件
        setupClickListeners()

        // 对话框点击
        initDialog()

        //更新版本号
        binding.tvVersion.text = "当前版本： 1.1.8"
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Each popup is built once per activity and reused on every click.
     */
    private fun initDialog() {
        // 初始化退出登录确认弹窗
        logoutPopup = LogoutConfirmPopup(this).apply {
            setOnLogoutConfirmListener(object : LogoutConfirmPopup.OnLogoutConfirmListener {
                override fun onConfirm() {
                    // 确认退出时调用
                    handleLogout()
                }
            })
        }
        // 初始化注销账号确认弹窗
        cancelPopup = CancelPopup(this).apply {
            setOnLogoutConfirmListener(object : CancelPopup.OnLogoutConfirmListener {
                // Nothing changes here directly; the result comes back through the isLogout and
                // logoutErrorMsg flows observed in initObserver.
                override fun onConfirm() {
                    // 确认注销时调用
                    viewModel.logoutAccount()
                }
            })
        }
    }

    override fun initObserver() {
        super.initObserver()

        // 观察注销账号状态
        StateFlowExtensions.observeStateFlow(this, viewModel.isLogout) {
            // After a successful cancellation the session is cleared with logout, but unlike
            // handleLogout this path does not finish the screen.
            if (it) {
                ToastUtils.showShort("已成功注销账号")
                viewModel.logout()
            }
        }
        // 观察错误信息
        StateFlowExtensions.observeStateFlow(this, viewModel.logoutErrorMsg) { error ->
            if (error.isNotEmpty()) {
                ToastUtils.showShort(error)
            }
        }
    }

    private fun setupClickListeners() {
        // 修改登录密码
        binding.optionChangePassword.setOnClickListener {
            // 显示修改登录密码对话框
            showChangePasswordDialog()
        }

        // 隐私中心
        binding.optionPrivacyCenter.setOnClickListener {
            // 跳转到隐私中心页面
            navigateToPrivacyCenter("extra_privacy")
        }

        // 用户协议
        binding.optionUserCenter.setOnClickListener {
            // 跳转到用户协议页面
            navigateToPrivacyCenter("extra_user")
        }

        // 个人信息
        binding.optionUserPerson.setOnClickListener {
            // 跳转到个人信息页面
            navigateToPrivacyCenter("extra_message")
        }

        // 退出登录
        binding.optionLogout.setOnClickListener {
            // 判断是否登录
            if (!checkLoginStatus()) return@setOnClickListener
            // Reached only when the guard above found user info; confirming the popup then runs
            // handleLogout.
            if (checkLoginStatus())
            // 显示退出登录确认弹窗
            logoutPopup.showPopup()
        }

        // 检查更新
        binding.optionCheckUpdate.setOnClickListener {
            // Checking for updates needs no login.
            ReadyGo.openActivity(this, UpdateActivity::class.java)
        }

        // 注销账号
        binding.optionCancelAccount.setOnClickListener {
            // 判断是否登录
            if (!checkLoginStatus()) return@setOnClickListener
            // Reached only when user info is present; confirming the popup triggers
            // viewModel.logoutAccount.
            if (checkLoginStatus())
            // 显示注销账号确认弹窗
            cancelPopup.showPopup()
        }

        // 硬件信息
        binding.optionHardwareInfo.setOnClickListener {
            // 判断是否登录
            if (!checkLoginStatus()) return@setOnClickListener
            // 跳转到硬件信息页面
            ReadyGo.openActivity(this, HardwareInfoActivity::class.java)
        }
    }

    private fun showChangePasswordDialog() {
        // 判断是否登录
        if (!checkLoginStatus()) return

        ReadyGo.openActivity(this, ChangePasswordActivity::class.java)
    }

    /**
     * The type is stored under WebViewActivity.EXTRA_TYPE; the callers here pass extra_privacy,
     * extra_user or extra_message.
     */
    private fun navigateToPrivacyCenter(type: String) {
        val bundle = Bundle()
        bundle.putString(WebViewActivity.EXTRA_TYPE, type)
        ReadyGo.openActivity(this, WebViewActivity::class.java, bundle)
    }

    /**
     * Login is checked again at confirm time, so a missing user still leads to LoginActivity
     * instead of a logout.
     */
    private fun handleLogout() {
        // 判断是否登录,增加保险
        if (!checkLoginStatus()) return

        viewModel.logout()
        ToastUtils.showShort("退出登录成功")
        finish()
    }

    /**
     * A null userInfo.value counts as logged out, and in that case the method also opens
     * LoginActivity and shows a toast. Callers therefore only need to return on false, and each
     * call repeats these side effects.
     */
    private fun checkLoginStatus() : Boolean {
        // 判断是否登录
        if (viewModel.userInfo.value == null) {
            ReadyGo.openActivity(this, LoginActivity::class.java)
            ToastUtils.showShort("请先登录")
            // 不登录直接返回
            return false
        }
        return true
    }

    fun onBackClick() {
        finish()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySystemBinding = ActivitySystemBinding.inflate(layoutInflater)
}

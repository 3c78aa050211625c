/*
 * Runs the verification-code login screen. It hands LoginViewModel and this activity to the
 * data-binding layout, then watches two ViewModel state flows: one for the login result and one
 * for the code request. Each outcome is shown as a centered toast. A successful login also closes
 * the screen. The agreement sentence gets two tappable titles, and each opens WebViewActivity with
 * a type extra. Switching to password login opens PasswordLoginActivity and closes this one, so
 * Back does not return here.
 */
package com.robot.aiya.ui.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.robot.aiya.databinding.ActivityLoginBinding
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.password.PasswordLoginActivity
import com.robot.aiya.ui.webview.WebViewActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录页面
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    /**
     * Created lazily on first access and scoped to this activity, so the same instance and its
     * flows survive configuration changes.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    override fun initView() {
        // 绑定数据到布局
        binding.viewModel = loginViewModel
        // Needed so observable ViewModel state used in layout expressions refreshes while this
        // activity is active.
        binding.lifecycleOwner = this
        // Exposes this activity to the layout's binding expressions alongside the ViewModel.
        binding.activity = this
        
        // 设置用户协议和隐私政策文本的富文本效果
        setupAgreementText()
        
    }
    
    override fun initData() {
        super.initData()
    }
    
    override fun initObserver() {
        super.initObserver()
        // 观察登录状态
        StateFlowExtensions.observeStateFlow(this, loginViewModel.loginStatus) { result ->
            when (result) {
                is Result.Success -> {
                    // 登录成功，关闭页面
                    finish()
                    // The toast still appears because finish() only schedules teardown and does
                    // not stop this block.
                    ToastUtils.showCustomCenter( "登录成功")

                }
                is Result.Error -> {
                    // 登录失败，显示错误信息
                    ToastUtils.showCustomCenter( result.message)
                }
                else -> {
                    // 加载中或其他状态
                }
            }
        }
        // Success here only means the code request was accepted; the user still has to enter the
        // code and log in.
        StateFlowExtensions.observeStateFlow(this, loginViewModel.verificationLoginStatus) { result ->
            when (result) {
                is Result.Success -> {
                    ToastUtils.showCustomCenter( "验证码获取成功")
                }

                is Result.Error -> {
                    ToastUtils.showCustomCenter( result.message)
                }

                else -> {
                    // 加载中或其他状态
                }
            }
        }
    }
    
    /**
     * 设置用户协议和隐私政策文本的富文本效果
     */
    private fun setupAgreementText() {
        val agreementText = "我已阅读并同意《AIYABOT用户协议》、《AIYABOT隐私政策》，未注册的手机号验证后将自动成为AIYABOT用户。"
        val spannableString = SpannableString(agreementText)
        
        // 查找用户协议和隐私政策的位置
        val userAgreementStart = agreementText.indexOf("《AIYABOT用户协议》")
        val privacyPolicyStart = agreementText.indexOf("《AIYABOT隐私政策》")
        
        // 设置用户协议点击效果
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onUserAgreementClick()
                }
                
                // super applies the default link styling first; the next lines then replace its
                // color and remove the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(com.robot.aiya.R.color.color_primary)
                    ds.isUnderlineText = false
                }
            },
            userAgreementStart,
            userAgreementStart + "《AIYABOT用户协议》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 设置隐私政策点击效果
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onPrivacyPolicyClick()
                }
                
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(com.robot.aiya.R.color.color_primary)
                    ds.isUnderlineText = false
                }
            },
            privacyPolicyStart,
            privacyPolicyStart + "《AIYABOT隐私政策》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        binding.tvAgreement.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Removes the colored background the TextView otherwise draws over a link while it is
        // pressed.
        binding.tvAgreement.highlightColor = android.graphics.Color.TRANSPARENT
    }
    
    /**
     * 返回按钮 - 关闭页面
     */
    fun onFinishBack() {
        // 关闭返回
        finish()
    }
    
    /**
     * 账号密码登录按钮
     */
    fun onPasswordLogin() {
        // finish() follows so this screen leaves the back stack once password login opens.
        ReadyGo.openActivity(this, PasswordLoginActivity::class.java)
        finish()
    }
    
    /**
     * 用户协议点击
     */
    fun onUserAgreementClick() {
        navigateToPrivacyCenter("extra_user")
    }
    
    /**
     * 隐私政策点击
     */
    fun onPrivacyPolicyClick() {
        navigateToPrivacyCenter("extra_privacy")
    }
    
    /**
     * 跳转至隐私中心
     * @param type 隐私中心页面类型
     */
    private fun navigateToPrivacyCenter(type: String) {
        // The type string travels as WebViewActivity.EXTRA_TYPE; this screen sends either
        // "extra_user" or "extra_privacy".
        val bundle = Bundle()
        bundle.putString(WebViewActivity.EXTRA_TYPE, type)
        ReadyGo.openActivity(this, WebViewActivity::class.java, bundle)
    }
}

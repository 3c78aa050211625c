/*
 * Runs the password login screen: it binds the view model and itself into the layout, turns two
 * phrases of the agreement text into tappable links, and reacts to the view model's login status.
 * A Success result closes the screen and shows a toast, while an Error shows its message.
 * Agreement taps open the web view screen with a type extra, and the phone-login handler replaces
 * this screen with the code login screen.
 */
package com.robot.aiya.ui.password

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.robot.aiya.R
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityPasswordLoginBinding
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.webview.WebViewActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions.observeStateFlow
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordLoginActivity : Hilt_PasswordLoginActivity<ActivityPasswordLoginBinding>() {

    private val passwordLoginViewModel: PasswordLoginViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityPasswordLoginBinding {
        return ActivityPasswordLoginBinding.inflate(inflater)
    }

    override fun initView() {
        binding.viewModel = passwordLoginViewModel
        // Setting the lifecycle owner lets the binding observe lifecycle-aware data from the view
        // model and update the views while this activity is active.
        binding.lifecycleOwner = this
        binding.activity = this

        // 设置协议文字
        setupAgreementText()
    }

    override fun initObserver() {
        super.initObserver()
        // Loading and any other state fall into the empty branch, so nothing on screen changes
        // until a Success or Error arrives.
        observeStateFlow(passwordLoginViewModel.loginStatus){
            when (it) {
                is Result.Success -> {
                    finish()
                    ToastUtils.showCustomCenter("登录成功")
                }
                is Result.Error -> ToastUtils.showCustomCenter(it.message)
                else -> {}
            }
        }

    }
    /**
     * 设置协议文字的点击效果
     */
    private fun setupAgreementText() {
        val text = "我已阅读并同意《AIYABOT用户协议》、《AIYABOT隐私政策》，未注册的手机号验证后将自动成为AIYABOT用户。"

        val spannableString = SpannableString(text)

        // 找到《AIYABOT用户协议》的位置
        val userAgreementStart = text.indexOf("《AIYABOT用户协议》")
        // The range comes from the literal marker, so the marker must match the sentence exactly;
        // here it begins after seven characters and is thirteen long, giving the range 7 to 20.
        val userAgreementEnd = userAgreementStart + "《AIYABOT用户协议》".length

        // 找到《AIYABOT隐私政策》的位置
        val privacyPolicyStart = text.indexOf("《AIYABOT隐私政策》")
        val privacyPolicyEnd = privacyPolicyStart + "《AIYABOT隐私政策》".length

        // 设置用户协议点击效果
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUserAgreementClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Both links are drawn in the primary color without an underline, replacing the
                // default link look; the second span repeats the same styling.
                ds.color = resources.getColor(R.color.color_primary)
                ds.isUnderlineText = false
            }
        }, userAgreementStart, userAgreementEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置隐私政策点击效果
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPrivacyPolicyClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_primary)
                ds.isUnderlineText = false
            }
        }, privacyPolicyStart, privacyPolicyEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvAgreement.text = spannableString
        // Without LinkMovementMethod the ClickableSpan handlers never receive taps; the
        // transparent highlight hides the flash when a link is pressed.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
    }


    fun onFinishBack() {
        finish()
    }


    fun onPhoneLogin() {
        ReadyGo.openActivity(this, LoginActivity::class.java)
        // Finishing after opening the phone login screen keeps this screen off the back stack.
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
     * 跳转到隐私中心
     * @param type 类型：extra_user(用户协议), extra_privacy(隐私政策)
     */
    private fun navigateToPrivacyCenter(type: String) {
        val bundle = Bundle()
        // The type string is the only extra passed, under WebViewActivity.EXTRA_TYPE.
        bundle.putString(WebViewActivity.EXTRA_TYPE, type)
        ReadyGo.openActivity(this, WebViewActivity::class.java, bundle)
    }
}

/*
 * Builds a non-cancelable AlertDialog that asks the user to accept the privacy terms, with a
 * clickable link that opens WebViewActivity. The dialog is created eagerly in init, and showPopup
 * and dismissPopup only show or hide it. Agree and disagree each notify the listener and then
 * dismiss. Because back and outside taps cannot cancel, those buttons or dismissPopup are the only
 * ways to close it.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.robot.aiya.R
import com.robot.aiya.ui.webview.WebViewActivity
import com.robot.aiya.utils.ReadyGo

class PrivacyPopup(context: Context) {

    private var listener: OnPrivacyResultListener? = null
    private val dialog: AlertDialog

    init {
        val view = View.inflate(context, R.layout.dialog_privacy_policy, null)

        val tvContent = view.findViewById<TextView>(R.id.tv_privacy_content)
        // The link text must appear verbatim in this string, because the span position is found by
        // searching for it.
        val contentText = "为向你提供正常服务，我们需要收集和使用你的部分个人信息。\n\n" +
            "必要信息（拒绝则无法使用联网功能）：\n" +
            "· 微信账号信息（OpenID）\n" +
            "· 网络信息（Wi-Fi SSID及密码，用于配网）\n" +
            "· 账号信息（手机号/邮箱）\n" +
            "· 设备权限（摄像头、麦克风）\n\n" +
            "可选信息（拒绝不影响核心功能）：\n" +
            "· 声纹、位置、头像/昵称/性别/生日\n" +
            "· 存储权限、蓝牙权限\n\n" +
            "你的信息将用于：注册/登录、设备配网、语音交互、服务优化及安全保障。\n\n" +
            "我们将严格保护你的个人信息，不会未经同意向第三方共享。\n\n" +
            "点击“同意”即表示你已阅读并同意\n" +
            "《隐私政策》全文。"

        val spannableString = SpannableString(contentText)

        val linkText = "《隐私政策》"

        // indexOf returns the first occurrence; if the link text were absent it would return -1,
        // and setSpan rejects a negative start.
        val startIndex = contentText.indexOf(linkText)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                // The page to open is identified only by this extra under
                // WebViewActivity.EXTRA_TYPE.
                bundle.putString(WebViewActivity.EXTRA_TYPE, "extra_privacy")
                ReadyGo.openActivity(
                    context,
                    WebViewActivity::class.java,
                    bundle)
            }
        }, startIndex, startIndex + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvContent.text = spannableString
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        dialog = AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(false) // 点击外部或返回键不可取消
            .create()
        // The window can be null before showing, hence the safe call; the rounded drawable
        // replaces the default dialog background.
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_popup_logout_rounded)
        // 按钮事件
        view.findViewById<View>(R.id.tv_agree)?.setOnClickListener {
            // The listener runs before dismiss, so it sees the dialog still showing.
            listener?.onAgree()
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.tv_disagree)?.setOnClickListener {
            listener?.onDisagree()
            dialog.dismiss()
        }
    }

    fun setOnPrivacyResultListener(listener: OnPrivacyResultListener): PrivacyPopup {
        this.listener = listener
        return this
    }

    fun showPopup() {
        dialog.show()
    }

    fun dismissPopup() {
        // This guard makes dismissPopup harmless when the dialog was never shown or is already
        // closed.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    interface OnPrivacyResultListener {
        fun onAgree()
        fun onDisagree()
    }
}

/*
 * Shows one of several fixed web pages in a WebView, chosen by the Intent's type extra. loadUrl
 * maps the type to an address and passes it to WebViewModel, and the observer loads each non-blank
 * url the model publishes. The clients set up in initWebView send page start, progress, title and
 * main-frame errors to the view model, and the data-bound layout reads its flows.
 */
package com.robot.aiya.ui.webview

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.robot.aiya.databinding.ActivityWebviewBinding
import com.robot.aiya.utils.StateFlowExtensions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebviewBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so its state flows outlive a configuration change, and the stored
     * url is published again to the new WebView.
     */
    private val viewModel: WebViewModel by viewModels()

    /**
     * EXTRA_TYPE carries one of the type values below, which loadUrl maps to an address; a
     * non-blank EXTRA_TITLE keeps the page's own title from being applied.
     */
    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_TITLE = "extra_title"
        const val TYPE_PRIVACY = "extra_privacy"
        const val TYPE_ABOUT = "extra_message"
        const val TYPE_HELP = "extra_help"
        const val TYPE_FEEDBACK = "extra_feedback"
        const val TYPE_USER = "extra_user"
        const val FACE_MEMORY_PRIVACY = "face_memory_privacy"
        const val SECRET_MANUAL = "secret_manual"
        const val SOUND_CLONE_USER = "sound_clone_user"
    }

    override fun initView() {
        // With the view model and lifecycle owner set, the layout expressions follow the view
        // model's flows.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        initWebView()
        loadUrl()
    }

    override fun initData() {
        super.initData()
        // 返回按钮
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // 监听 URL 变化
        StateFlowExtensions.observeStateFlow(this, viewModel.url) { url ->
            if (url.isNotBlank()) {
                binding.webView.loadUrl(url)
            }
        }
    }

    private fun initWebView() {
        val webView = binding.webView

        // 1. 设置 WebViewClient（处理页面加载）
        webView.webViewClient = object : WebViewClient() {

            // 开始加载
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Progress 0 makes updateProgress turn showProgress on, and hideError clears an
                // error left over from the previous load.
                viewModel.updateProgress(0)
                viewModel.hideError()
            }

            // 加载完成
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageLoaded clears the progress and error flags, and updateProgress(100) then
                // keeps showProgress false.
                viewModel.onPageLoaded(view?.title)
                viewModel.updateProgress(100)
            }

            // 加载错误
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // 只处理主页面错误
                if (request?.isForMainFrame == true) {
                    viewModel.showError("加载失败: ${error?.description}")
                }
            }

        }

        // 2. 设置 WebChromeClient（处理进度、标题）
        webView.webChromeClient = object : WebChromeClient() {

            // 加载进度
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                viewModel.updateProgress(newProgress)
            }

            // 网页标题
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // 如果 Intent 中没有传入标题，使用网页标题
                val intentTitle = intent.getStringExtra(EXTRA_TITLE)
                if (intentTitle.isNullOrBlank()) {
                    viewModel.setTitle(title ?: "")
                }
            }

        }

        // 3. 设置 WebSettings
        val webSettings = webView.settings
        // Wide viewport with overview mode fits the page to the screen width.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        // Pinch zoom works but the on-screen zoom buttons stay hidden; LOAD_DEFAULT uses the cache
        // as the HTTP headers allow.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    private fun loadUrl() {
        // 根据类型获取对应的 URL
        val type = intent.getStringExtra(EXTRA_TYPE)
        // For example, TYPE_HELP yields the help page, while a missing or unknown type yields ""
        // and nothing is loaded.
        val url = when (type) {
            TYPE_PRIVACY -> getPrivacyUrl()
            TYPE_ABOUT -> getMessageUrl()
            TYPE_HELP -> getHelpUrl()
            TYPE_FEEDBACK -> getFeedbackUrl()
            TYPE_USER -> getUserUrl()
            FACE_MEMORY_PRIVACY -> getFaceMemoryPrivacyUrl()
            SECRET_MANUAL -> getSecretManualUrl()
            SOUND_CLONE_USER -> getSoundCloneUserUrl()
            else -> ""
        }
        viewModel.setUrl(url)
    }

    fun onBackClick() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView's resources once the activity is torn down.
        binding.webView.destroy()
    }

    // ========== URL 配置方法 ==========

    private fun getPrivacyUrl(): String {
        return "https://www.docs-host.example/aiya/privacyPolicy.html"
    }

    private fun getUserUrl(): String {
        return "https://www.docs-host.example/aiya/agreement.html"
    }

    private fun getMessageUrl(): String {
        return "https://www.docs-host.example/aiya/Information.html"
    }

    private fun getHelpUrl(): String {
        return "https://www.docs-host.example/aiya/help.html"
    }

    private fun getFeedbackUrl(): String {
        return "https://www.docs-host.example/aiya/feedback.html"
    }

    private fun getFaceMemoryPrivacyUrl(): String {
        return "https://www.docs-host.example/faceService.html"
    }

    private fun getSecretManualUrl(): String {
        return "https://test.docs-host.example/manual.html"
    }

    private fun getSoundCloneUserUrl(): String {
        return "https://www.docs-host.example/soundService.html"
    }
}

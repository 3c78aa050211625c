/*
 * Shows the app's version screen: initView fixes the current version, displays it and starts an
 * update check, while initObserver reacts to the view model's results. A returned bean is compared
 * with the current version to set the tip text, and the outcome goes back through hasNewVersion;
 * error strings become toasts.
 */
package com.robot.aiya.ui.update

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityUpdateBinding
import com.robot.aiya.utils.MarketUtils
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateActivity : Hilt_UpdateActivity<ActivityUpdateBinding>() {

    private val viewModel by viewModels<UpdateViewModel>()

    private var currentVersion = ""

    override fun initView() {
        super.initView()
        binding.viewModel = viewModel
        binding.activity = this
        binding.lifecycleOwner = this
        // Assigned before checkUpdate, so the version sent in the request is the same one later
        // compared in initObserver.
        currentVersion = "1.1.8"
        viewModel.checkUpdate(
            currentVersion
        )
        binding.tvVersion.text = "当前版本： $currentVersion"
    }

    override fun initObserver() {
        StateFlowExtensions.observeStateFlow(this, viewModel.updateData) {
            // Null is the initial value before any response, so nothing is shown until a check
            // succeeds.
            it?.let {
                if (it.isNewerThan(currentVersion)) {
                    //是新版本
                    binding.tvTip.text = "最新版本： ${it.apkVersion}"
                    viewModel.hasNewVersion(true)
                } else {
                    //已是最新版本
                    binding.tvTip.text = "已是最新版本"
                    viewModel.hasNewVersion(false)
                }
            }
        }
        StateFlowExtensions.observeStateFlow(this, viewModel.errorMessage) {
            it?.let {
                ToastUtils.showShort(it)
            }
        }
    }

    fun onUpdateClick() {
        MarketUtils.openMarket(this, packageName)
    }

    fun onBackClick() {
        finish()
    }


    override fun inflateBinding(inflater: LayoutInflater): ActivityUpdateBinding {
        return ActivityUpdateBinding.inflate(layoutInflater)
    }
}

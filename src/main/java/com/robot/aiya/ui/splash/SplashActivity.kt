/*
 * Shows the splash screen for a fixed delay and then routes away: initView starts the view model's
 * countdown, and initObserver waits for isSplashFinished to turn true. The current showGuide value
 * then picks the next screen, NavigationContainerActivity when false and MainActivity when true.
 * The splash then finishes so that back navigation never returns to it.
 */
package com.robot.aiya.ui.splash

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.robot.aiya.databinding.ActivitySplashBinding
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.navigation.NavigationContainerActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    private val viewModel: SplashViewModel by viewModels()

    override fun initView() {
        super.initView()
        // 开始倒计时
        viewModel.startCountDown()
    }

    override fun initObserver() {
        // 监听启动页完成状态
        StateFlowExtensions.observeStateFlow(this, viewModel.isSplashFinished) { isFinished ->
            if (isFinished) {
                // 根据是否是第一次启动跳转不同页面
                if (!viewModel.showGuide.value) {
                    ReadyGo.openActivity(this, NavigationContainerActivity::class.java)
                } else {
                    ReadyGo.openActivity(this, MainActivity::class.java)
                }
                finish()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)
}

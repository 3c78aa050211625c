/*
 * Runs the change-password screen. It binds its view model and itself into the layout, then
 * watches the view model's password-change status. On success it shows a toast and closes; on
 * error it shows the error message as a toast.
 */
package com.robot.aiya.ui.change

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.robot.aiya.databinding.ActivityChangePasswordBinding
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.StateFlowExtensions.observeStateFlow
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改密码页面
 */
@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {

    /**
     * Obtained through the viewModels delegate, so it is created on first access and kept across
     * configuration changes.
     */
    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(inflater)
    }

    override fun initView() {
        binding.viewModel = changePasswordViewModel
        // With a lifecycle owner set, observable data used in the layout's bindings updates while
        // this screen is active.
        binding.lifecycleOwner = this
        // Exposes this activity to the layout's bindings.
        binding.activity = this

    }

    override fun initObserver() {
        // Keeps any observers the base class registers.
        super.initObserver()
        observeStateFlow(changePasswordViewModel.changePasswordStatus) { result ->
            when (result) {
                is Result.Success -> {
                    ToastUtils.showCustomCenter("密码修改成功")
                    finish()
                }

                is Result.Error -> {
                    // Shows the text carried by the error, and the screen stays open so the user
                    // can try again.
                    ToastUtils.showCustomCenter(result.message)
                }

                else -> {}
            }
        }
    }

    fun onFinishBack() {
        finish()
    }
}

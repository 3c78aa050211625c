/*
 * Edits one short name, either the robot's nickname or what it calls the user, chosen by an int
 * extra. initView reads the extras, gives the publish topic to SettingsViewModel, asks it for the
 * device info and fills the input with the passed value. While the user types, the save button
 * turns to the primary color when the trimmed text is non-empty and differs from that value. Save
 * checks the length and calls the matching update method, and initObserver then closes the screen
 * with RESULT_OK on success or shows the error and stays open.
 */
package com.robot.aiya.ui.settings.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.robot.aiya.databinding.ActivityEditNameBinding
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.settings.SettingsViewModel
import com.robot.aiya.utils.StateFlowExtensions.observeStateFlow
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 编辑名称Activity
 * 用于编辑AIYA昵称或对用户的称呼（callname）
 * 初始数据从上个页面传过来，内容变化时保存按钮高亮，点击后保存
 */
@AndroidEntryPoint
class EditNameActivity : Hilt_EditNameActivity<ActivityEditNameBinding>() {

    private val viewModel: SettingsViewModel by viewModels()

    // 编辑类型：0=昵称，1=称呼
    private var editType: Int = 0
    /**
     * Set in initView before any read, so updateSaveButtonState and the TextWatcher can compare
     * against it.
     */
    private lateinit var currentValue: String

    companion object {
        const val TYPE_NICKNAME = 0  // 昵称
        const val TYPE_CALLNAME = 1  // 称呼
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityEditNameBinding {
        return ActivityEditNameBinding.inflate(inflater)
    }

    override fun initView() {
        // 获取传递的数据
        editType = intent.getIntExtra("edit_type", TYPE_NICKNAME)
        // A null extra becomes an empty string, so the input starts blank and the save button
        // starts black.
        currentValue = intent.getStringExtra("current_value") ?: ""
        val publishTopic = intent.getStringExtra("publish_topic") ?: ""
        
        // 传递发布Topic给ViewModel
        viewModel.setPublishTopic(publishTopic)
        // The save sends the whole record, so the other name and the switches are loaded first.
        viewModel.getDeviceBasicInfo()
        
        // 初始化数据
        initData(currentValue)

        // 设置标题
        binding.tvTitle.text = when (editType) {
            TYPE_NICKNAME -> "AIYA昵称"
            TYPE_CALLNAME -> "对你的称呼"
            else -> ""
        }

        // 设置输入提示
        binding.etInput.hint = when (editType) {
            TYPE_NICKNAME -> "请输入AIYA昵称"
            TYPE_CALLNAME -> "请输入对你的称呼"
            else -> ""
        }

        // 输入变化监听
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSaveButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 保存按钮点击事件
        binding.btnSave.setOnClickListener {
            val newValue = binding.etInput.text.toString().trim()
            
            if (newValue.isEmpty()) {
                ToastUtils.showShort("内容不能为空")
                return@setOnClickListener
            }
            
            // Counts chars after trimming, so "  小爱同学  " passes as 4, while a 7-char name is
            // rejected before reaching the ViewModel.
            if (newValue.length > 6) {
                ToastUtils.showShort("最多输入6个字符")
                return@setOnClickListener
            }
            
            // 根据类型调用不同的方法
            when (editType) {
                TYPE_NICKNAME -> viewModel.updateNickName(newValue)
                TYPE_CALLNAME -> viewModel.updateCallName(newValue)
            }
        }

        // 返回按钮点击事件
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 初始化保存按钮状态
        updateSaveButtonState()
    }

    /**
     * Only success and error are acted on; any other Result state leaves the screen unchanged.
     */
    override fun initObserver() {
        // 监听保存结果
        observeStateFlow(viewModel.saveResult) { result ->
            when (result) {
                is Result.Success -> {
                    ToastUtils.showShort("保存成功")
                    // 返回上一页
                    setResult(RESULT_OK)
                    finish()
                }
                is Result.Error -> {
                    ToastUtils.showShort("保存失败: ${result.message}")
                }
                else -> {}
            }
        }
    }

    /**
     * 初始化数据（从上个页面传过来的数据）
     */
    private fun initData(currentValue: String) {
        binding.etInput.setText(currentValue)
        // Puts the cursor after the prefilled text so typing appends rather than inserts at the
        // start.
        binding.etInput.setSelection(currentValue.length)
    }

    /**
     * 更新保存按钮状态
     */
    private fun updateSaveButtonState() {
        val currentText = binding.etInput.text.toString().trim()
        // With a start value of "Aiya", the text "Aiya " trims back to "Aiya" and stays black,
        // while "Aiyo" turns the button primary; the color is only a cue, since clicks are not
        // blocked.
        val hasChanged = currentText != currentValue && currentText.isNotEmpty()
        
        binding.btnSave.setTextColor(
            if (hasChanged) {
                ContextCompat.getColor(this, com.robot.aiya.R.color.color_primary)
            } else {
                ContextCompat.getColor(this, com.robot.aiya.R.color.black)
            }
        )
    }
}

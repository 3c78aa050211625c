/*
 * Provides a form for creating or editing a family memorial entry, with the field values held in
 * AddFamilyMemoryViewModel. When the intent carries an "id" extra, the other extras are copied
 * into the view model and into the spinner and switch, so the form opens prefilled. The spinner,
 * date picker and reminder switch write the user's choices back through view model setters.
 * onSubmit checks the required fields before calling submit(). The activity then watches the view
 * model's loading and result flows, showing a toast and finishing when the result is a success.
 */
package com.robot.aiya.ui.family.add

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityAddFamilyMemoryBinding
import com.robot.aiya.model.MemorialType
import com.robot.aiya.model.RemindFlag
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * 添加/编辑家人纪念日页面
 */
@AndroidEntryPoint
class AddFamilyMemoryActivity : Hilt_AddFamilyMemoryActivity<ActivityAddFamilyMemoryBinding>() {

    private val viewModel: AddFamilyMemoryViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddFamilyMemoryBinding {
        return ActivityAddFamilyMemoryBinding.inflate(inflater)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.activity = this
        
        // 编辑模式
        val id = intent.getStringExtra("id")
        // The presence of the "id" extra alone turns on edit mode. Missing extras fall back to
        // defaults: type "1", remind flag "0", and empty strings for the rest.
        if (id != null) {
            isEditMode = true
            // 编辑模式：设置标题和数据
            binding.titleText.text = "修改记忆"
            val sourceName = intent.getStringExtra("sourceName") ?: ""
            val memorialDate = intent.getStringExtra("memorialDate") ?: ""
            val memorialType = intent.getStringExtra("memorialType") ?: "1"
            val memorialDescription = intent.getStringExtra("memorialDescription") ?: ""
            val remindFlag = intent.getStringExtra("remindFlag") ?: "0"
            val digitalCycleId = intent.getStringExtra("digitalCycleId") ?: ""

            viewModel.setEditData(id, sourceName, memorialDate, memorialType, memorialDescription, remindFlag, digitalCycleId)
        }

        // 设置纪念类型下拉框
        val memorialTypes = MemorialType.values().map { it.desc }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, memorialTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerMemorialType.adapter = adapter
        binding.spinnerMemorialType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // A position maps straight back into MemorialType.values() because the spinner's
                // list was built from that same array in the same order.
                val memorialType = MemorialType.values()[position]
                viewModel.setMemorialType(memorialType.code)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // 设置纪念类型选中
        if (isEditMode) {
            val type = intent.getStringExtra("memorialType") ?: "1"
            // An unknown code makes indexOfFirst return -1, which takeIf turns into null, so the
            // index falls back to 0. For example, type "9" selects the first entry.
            val typeIndex = MemorialType.values().indexOfFirst { it.code == type }.takeIf { it >= 0 } ?: 0
            binding.spinnerMemorialType.setSelection(typeIndex)
            
            // 设置提醒开关
            val remindFlag = intent.getStringExtra("remindFlag") ?: "0"
            // The switch is set before its change listener is attached further down, so this line
            // does not call setRemindFlag. The view model already received the flag through
            // setEditData.
            binding.switchRemind.isChecked = remindFlag == "1"
        }

        // 设置日期选择
        binding.etMemorialDate.setOnClickListener {
            showDatePickerDialog()
        }

        // 设置提醒开关监听
        binding.switchRemind.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setRemindFlag(if (isChecked) RemindFlag.REMIND.code else RemindFlag.NO_REMIND.code)
        }
    }

    private var isEditMode = false

    private fun showDatePickerDialog() {
        // The picker opens on the current device date, even in edit mode, rather than on the
        // memorial date already stored.
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val dateString = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth)
                viewModel.setMemorialDate(dateString)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    override fun initObserver() {
        super.initObserver()

        // 观察加载状态
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { result ->
            when (result) {
                is com.robot.aiya.network.bean.Result.Loading -> {
                    showLoading()
                }
                is com.robot.aiya.network.bean.Result.Success -> {
                    hideLoading()
                }
                is com.robot.aiya.network.bean.Result.Error -> {
                    hideLoading()
                    ToastUtils.showCustomCenter(result.message)
                }
                else -> {
                    hideLoading()
                }
            }
        }

        // 观察操作结果
        StateFlowExtensions.observeStateFlow(this, viewModel.operationResult) { result ->
            when (result) {
                is com.robot.aiya.network.bean.Result.Success -> {
                    // On success, the server's data string is shown if present, otherwise a
                    // default message, and then the screen closes. On error, the screen stays open
                    // so the user can retry.
                    val message = result.data ?: "操作成功"
                    ToastUtils.showCustomCenter(message)
                    finish()
                }
                is com.robot.aiya.network.bean.Result.Error -> {
                    val message = result.message ?: "操作失败"
                    ToastUtils.showCustomCenter(message)
                }
                else -> {}
            }
        }
    }

    fun onSubmit() {
        // 验证数据
        if (viewModel.sourceName.value.isEmpty()) {
            ToastUtils.showCustomCenter("请输入称呼")
            return
        }
        if (viewModel.memorialDate.value.isEmpty()) {
            ToastUtils.showCustomCenter("请选择纪念日日期")
            return
        }
        
        viewModel.submit()
    }

    fun onBack() {
        finish()
    }
}

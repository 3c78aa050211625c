/*
 * Shows the album as a two-column grid of photos grouped under day headers, with a month filter
 * and multi-select deletion. Each resume asks the view model to load the album, and the grouped
 * list it publishes is handed to the adapter. The adapter holds the multi-select state and reports
 * taps, long presses and selection counts back here. The delete button confirms and passes the
 * joined selected ids to the view model, and a successful result ends multi-select. The month
 * picker writes a "yyyy-MM" string to the view model, which the observer shows on the filter
 * button.
 */
package com.robot.aiya.ui.photo

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.robot.aiya.R
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityPhotoListBinding
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.photo.adapter.PhotoGroupAdapter
import com.robot.aiya.utils.StateFlowExtensions.observeStateFlow
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class PhotoListActivity : Hilt_PhotoListActivity<ActivityPhotoListBinding>() {

    private val viewModel: PhotoListViewModel by viewModels()

    /**
     * Assigned in initView; the observers, back handling and click handlers all read it, so
     * touching it before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PhotoGroupAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivityPhotoListBinding {
        return ActivityPhotoListBinding.inflate(inflater)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.activity = this

        adapter = PhotoGroupAdapter()

        // 普通点击：预览图片（非多选模式下）
        adapter.onItemClick = { item, _ ->
            if (item.generateImgUrl.isNotEmpty() && !adapter.isMultiSelectMode()) {
                // Preview opens only for items with a non-empty image URL and only outside
                // multi-select mode.
                ImagePreviewDialogFragment.newInstance(item.generateImgUrl)
                    .show(supportFragmentManager, "ImagePreview")
            }
        }

        // 长按进入多选模式并选中该项
        adapter.onItemLongClick = { item, _ ->
            if (!adapter.isMultiSelectMode()) {
                // Multi-select mode is switched on before the pressed item is selected; a long
                // press while already in multi-select mode does nothing here.
                enterMultiSelectMode()
                adapter.selectItem(item)
            }
        }

        // 监听选中项变化
        adapter.onSelectionChanged = { count ->
            binding.btnDeleteBottom.text = if (count > 0) "删除($count)" else "删除"
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@PhotoListActivity, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (adapter!!.getItemViewType(position)) {
                            PhotoGroupAdapter.TYPE_HEADER -> 2  // 日期头部占满整行
                            else -> 1 // 图片项占一列
                        }
                    }
                }
            }
            // The label is needed because a bare adapter here would name the RecyclerView's own
            // property, not the activity field.
            adapter = this@PhotoListActivity.adapter
        }

        // 管理按钮点击：切换多选模式
        binding.btnManage.setOnClickListener {
            if (adapter.isMultiSelectMode()) {
                exitMultiSelectMode()
            } else {
                enterMultiSelectMode()
            }
        }

        // 底部删除按钮点击
        binding.btnDeleteBottom.setOnClickListener {
            // The ids are captured when the button is tapped, so the confirmed deletion uses this
            // selection. The count in the dialog message is read when the dialog is built.
            val selectedIds = adapter.joinedSelectedIds()
            if (selectedIds.isEmpty()) {
                ToastUtils.showCustomCenter("请先选择照片")
                return@setOnClickListener
            }

            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除选中的 ${adapter.selectedIds.size} 张照片吗？")
                .setPositiveButton("删除") { _, _ ->
                    viewModel.deletePhotos(selectedIds)
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    override fun initObserver() {
        super.initObserver()

        // 观察分组后的相册数据
        observeStateFlow(viewModel.groupedAlbumList) { groupedList ->
            adapter.submitGroupedList(groupedList)
            // 更新空状态
            binding.isEmpty = groupedList.isEmpty()
        }

        // 观察加载状态
        observeStateFlow(viewModel.loadingState) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> hideLoading()
                is Result.Error -> hideLoading()
                else -> hideLoading()
            }
        }

        // 观察操作结果（删除成功等）
        observeStateFlow(viewModel.operationResult) { result ->
            when (result) {
                is Result.Success -> {
                    // A success with null data falls back to the generic message.
                    ToastUtils.showCustomCenter(result.data ?: "操作成功")
                    // 操作成功后退出多选模式
                    if (adapter.isMultiSelectMode()) {
                        // Resets the manage button label and hides the bottom bar together with
                        // the adapter mode.
                        exitMultiSelectMode()
                    }
                }

                is Result.Error -> {
                    ToastUtils.showCustomCenter(result.message)
                }

                else -> {}
            }
        }

        // 观察 selectedYearMonth 变化
        observeStateFlow(viewModel.selectedYearMonth) { yearMonth ->
            binding.btnSelectDate.text = "$yearMonth ▼"
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded each time the screen returns to the
        // foreground.
        viewModel.loadAlbumList()
    }

    /**
     * 返回按钮点击
     */
    fun onBack() {
        if (adapter.isMultiSelectMode()) {
            exitMultiSelectMode()
        } else {
            finish()
        }
    }

    /**
     * Mirrors onBack: the first back press leaves multi-select mode, the next one closes the
     * screen.
     */
    override fun onBackPressed() {
        if (adapter.isMultiSelectMode()) {
            exitMultiSelectMode()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 筛选按钮点击事件 - 显示日期选择器
     */
    fun onSelectDate() {
        showMonthPickerDialog()
    }

    /**
     * 显示年月选择对话框
     */
    private fun showMonthPickerDialog() {
        val dialogView =
            layoutInflater.inflate(R.layout.dialog_year_month_picker_bottom, null)
        val yearPicker = dialogView.findViewById<NumberPicker>(R.id.year_picker)
        val monthPicker = dialogView.findViewById<NumberPicker>(R.id.month_picker)
        val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)
        val btnConfirm = dialogView.findViewById<TextView>(R.id.btn_confirm)

        // 获取当前选中的年月
        val currentYearMonth = viewModel.selectedYearMonth.value
        // Expects "yyyy-MM", for example "2024-03" gives year 2024 and month 3. A missing or
        // non-numeric part falls back to today; Calendar.MONTH counts from 0, hence the +1.
        val parts = currentYearMonth.split("-")
        val currentYear = parts.getOrNull(0)?.toIntOrNull() ?: Calendar.getInstance()[Calendar.YEAR]
        val currentMonth = parts.getOrNull(1)?.toIntOrNull() ?: (Calendar.getInstance()[Calendar.MONTH] + 1)

        // 设置年份范围（2000年到当前年份）
        val calendar = Calendar.getInstance()
        val endYear = calendar[Calendar.YEAR]
        // The year wheel runs from 2000 to the current year and does not wrap.
        val startYear = 2000
        yearPicker.minValue = startYear
        yearPicker.maxValue = endYear
        yearPicker.value = currentYear
        yearPicker.wrapSelectorWheel = false

        // 设置月份（1-12月）
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        monthPicker.value = currentMonth
        monthPicker.wrapSelectorWheel = false
        // Exactly twelve labels, one per value in 1..12, so value 1 shows the first label.
        monthPicker.displayedValues =
            (1..12).map { "${it}月" }.toTypedArray()

        // 创建底部对话框
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        // 设置对话框底部显示
        val window = dialog.window
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialogAnimation)
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background lets the dialog layout's own background show.
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // 取消按钮
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // 确认按钮
        btnConfirm.setOnClickListener {
            val year = yearPicker.value
            val month = monthPicker.value
            val date = "%04d-%02d".format(year, month)
            viewModel.setSelectedYearMonth(date)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * 进入多选模式
     */
    private fun enterMultiSelectMode() {
        // Entering and leaving multi-select always go through these two helpers, which keep the
        // adapter mode, the manage button text and the bottom delete bar in step.
        adapter.setMultiSelectMode(true)
        binding.btnManage.text = "完成"
        binding.layoutBottomDelete.visibility = View.VISIBLE
    }

    /**
     * 退出多选模式
     */
    private fun exitMultiSelectMode() {
        adapter.setMultiSelectMode(false)
        binding.btnManage.text = "管理"
        binding.layoutBottomDelete.visibility = View.GONE
    }
}

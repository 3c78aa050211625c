/*
 * Shows a list of DigitalCycleBean entries as rows with the nick name and the creation day, and
 * highlights one row as selected. Tapping a row stores it in selectedRobot, whose setter rebinds
 * every row so that only rows equal to the selection get the selected background. The tapped item
 * and its position then go to itemClickListener. Creation times are parsed as date-times and
 * reduced to the day part.
 */
package com.robot.aiya.ui.robot.adapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemRobotListBinding
import com.robot.aiya.model.DigitalCycleBean
import java.text.SimpleDateFormat
import java.util.Locale

class RobotListAdapter : BaseRecyclerViewAdapter<DigitalCycleBean, ItemRobotListBinding>() {

    init {
        submitData(emptyList())
    }

    /**
     * Setting this redraws every row, so the row that was highlighted before is rebound with the
     * unselected background. Rows are matched with equals, not by identity.
     */
    var selectedRobot: DigitalCycleBean? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DigitalCycleBean>() {
            override fun areItemsTheSame(
                oldItem: DigitalCycleBean,
                newItem: DigitalCycleBean
            ): Boolean = oldItem.digitalCycleId == newItem.digitalCycleId

            override fun areContentsTheSame(
                oldItem: DigitalCycleBean,
                newItem: DigitalCycleBean
            ): Boolean = oldItem == newItem
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRobotListBinding {
        return ItemRobotListBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemRobotListBinding, item: DigitalCycleBean, position: Int) {
        binding.tvRobotName.text = item.nickName
        binding.tvBirthdayDate.text = formatDate(item.createTime)

        // 设置选中状态背景
        updateItemBackground(binding, item == selectedRobot)

        // 设置点击事件
        binding.root.setOnClickListener {
            // Assigned before the listener runs, so the listener already sees the new selection.
            selectedRobot = item
            itemClickListener?.invoke(item, position)
        }
    }

    private fun updateItemBackground(binding: ItemRobotListBinding, isSelected: Boolean) {
        if (isSelected) {
            binding.root.setBackgroundResource(R.drawable.btn_robot_primary) // 选中背景
        } else {
            binding.root.setBackgroundResource(R.mipmap.growth_digital_bg) // 未选中背景
        }
    }

    /**
     * Returns an empty string for null or blank input. Text that does not parse as yyyy-MM-dd
     * HH:mm:ss falls back to its first ten characters, or the whole text if it is shorter.
     */
    private fun formatDate(dateTimeStr: String?): String {
        if (dateTimeStr.isNullOrBlank()) {
            return ""
        }
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = inputFormat.parse(dateTimeStr)
            date?.let {
                DateFormat.format("yyyy-MM-dd", it).toString()
            } ?: dateTimeStr.take(10)
        } catch (e: Exception) {
            dateTimeStr.take(10)
        }
    }
}

/*
 * Renders FileItem rows in a RecyclerView. DiffUtil matches rows by fileId and compares them by
 * data-class equality. bind fills the labels and chooses between an update button and an
 * up-to-date button. Clicks reach listeners only after the host registers them; until then, taps
 * do nothing.
 */
package com.robot.aiya.ui.hardware.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemHardwareFileListBinding

class HardwareFileListAdapter :
    BaseRecyclerViewAdapter<FileItem, ItemHardwareFileListBinding>(DIFF_CALLBACK) {

    /**
     * Stays null until setHintListener is called, so hint taps are silently ignored before then.
     */
    private var hintListener: ((String) -> Unit)? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FileItem>() {
            override fun areItemsTheSame(oldItem: FileItem, newItem: FileItem): Boolean {
                // Rows with the same fileId count as the same row, so a new version or battery
                // value rebinds that row in place.
                return oldItem.fileId == newItem.fileId
            }

            override fun areContentsTheSame(oldItem: FileItem, newItem: FileItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var itemButtonClickListener: ((FileItem, Int) -> Unit)? = null

    init {
        submitData(emptyList())
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHardwareFileListBinding {
        return ItemHardwareFileListBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemHardwareFileListBinding, item: FileItem, position: Int) {
        // 绑定昵称显示与隐藏逻辑
        if (item.nickName.isNullOrBlank()) {
            binding.tvNickName.visibility = View.GONE
        } else {
            binding.tvNickName.text = item.nickName
            binding.tvNickName.visibility = View.VISIBLE
        }
        binding.tvDeviceSn.text = item.robot.serialNumber
        // A null current version falls back to the same label displayLatestVersion uses.
        binding.tvCurrentVersion.text = item.currentVersion ?: "未知版本"
        binding.tvLatestVersion.text = item.displayLatestVersion
        // A null needUpdate takes the up-to-date branch.
        if (item.needUpdate == true) {
            // 显示可升级按钮
            binding.btnUpdateNew.visibility = View.VISIBLE
            binding.btnUpdate.visibility = View.GONE

            // 判断是否满足升级条件：第1个 + 在线 + 电量>50%
            val shouldEnable = position == 0 && item.isOnline && item.batteryLevel > 50
            
            // 设置按钮可点击
            binding.btnUpdateNew.isEnabled = true
            
            // Eligibility is captured when the row is bound. For example, position 0, online,
            // battery 51 calls the listener, while battery 50 shows the low-battery hint. Rows
            // must be rebound when online state or battery changes.
            binding.btnUpdateNew.setOnClickListener {
                if (shouldEnable) {
                    itemButtonClickListener?.invoke(item, position)
                } else {
                    // 根据不同条件显示不同提示
                    val hint = when {
                        // Hints follow a fixed priority, so a non-first row shows only the switch
                        // hint even if it is also offline.
                        position != 0 -> "请先切换机器人"
                        !item.isOnline -> "请将设备开机，然后稍后重试"
                        item.batteryLevel <= 50 -> "设备电量低于50%，请充电后重试"
                        else -> "无法升级"
                    }
                    hintListener?.invoke(hint)
                }
            }
        } else {
            // 显示普通按钮
            binding.btnUpdateNew.visibility = View.GONE
            binding.btnUpdate.visibility = View.VISIBLE
            binding.btnUpdate.setOnClickListener {
                hintListener?.invoke("已是最新版本")
            }
        }
    }

    // 设置按钮点击回调
    fun setItemButtonClickListener(listener: (FileItem, Int) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        itemButtonClickListener = listener
    }

    fun setHintListener(listener: (String) -> Unit) {
        hintListener = listener
    }
}

/*
 * Shows each Wi-Fi network name as one list row: every row inflates an ItemWifiBinding and
 * receives its string through the binding's wifiName variable. Rows need no extra setup.
 */
package com.robot.aiya.ui.sound.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemWifiBinding

class WifiListAdapter : BaseRecyclerViewAdapter<String, ItemWifiBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemWifiBinding {
        // Passing false leaves attaching the row view to the RecyclerView.
        return ItemWifiBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemWifiBinding,
        item: String,
        position: Int
    ) {
        binding.wifiName = item
    }

    override fun bindExtra(binding: ItemWifiBinding) {
    }
}

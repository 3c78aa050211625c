/*
 * Shows photos grouped by day in one RecyclerView, where each group becomes a date header row
 * followed by its photo rows. submitGroupedList stores the groups and rebuilds a flat list of
 * (date, photo) pairs, in which a null photo marks a header. View type, binding and item count all
 * read that flat list. Selection lives in the shared selectedIds set, keyed by photo id, and size
 * changes are reported through onSelectionChanged as the new count.
 */
package com.robot.aiya.ui.photo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.robot.aiya.R
import com.robot.aiya.databinding.ItemPhotoBinding
import com.robot.aiya.databinding.ItemPhotoDateHeaderBinding
import com.robot.aiya.model.AlbumItemBean
import com.robot.aiya.ui.photo.PhotoDayGroup

class PhotoGroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PHOTO = 1
    }

    private var groups: List<PhotoDayGroup> = emptyList()
    /**
     * Rows in display order, where a pair with a null second is the header for its date and any
     * other pair is a photo of that date. For example, group A with 2 photos and group B with 1
     * give 5 rows: A header, A photo, A photo, B header, B photo.
     */
    private var flatList: List<Pair<String, AlbumItemBean?>> = emptyList()
    private var multiSelectMode = false

    /**
     * Holds photo ids rather than positions, so a selection survives regrouping as long as the id
     * still appears in the new groups.
     */
    val selectedIds = mutableSetOf<String>()
    var onItemClick: ((item: AlbumItemBean, position: Int) -> Unit)? = null
    var onItemLongClick: ((item: AlbumItemBean, position: Int) -> Unit)? = null
    var onSelectionChanged: ((Int) -> Unit)? = null

    /**
     * Replaces all rows, then drops selected ids that are missing from the new groups. The
     * callback fires only when pruning removed something: 3 selected with 1 gone reports 2.
     */
    fun submitGroupedList(newGroups: List<PhotoDayGroup>) {
        groups = newGroups
        buildFlatList()
        notifyDataSetChanged()
        // 移除已不存在的选中项
        val existIds = groups.flatMap { g -> g.photos.map { it.id } }.toSet()
        val oldSize = selectedIds.size
        selectedIds.retainAll(existIds)
        if (oldSize != selectedIds.size) {
            onSelectionChanged?.invoke(selectedIds.size)
        }
    }

    /**
     * Each group adds one header row, even when its photos list is empty.
     */
    private fun buildFlatList() {
        val list = mutableListOf<Pair<String, AlbumItemBean?>>()
        for (group in groups) {
            list.add(group.date to null) // header
            for (photo in group.photos) {
                list.add(group.date to photo)
            }
        }
        flatList = list
    }

    override fun getItemViewType(position: Int): Int {
        // Row kind depends only on whether the pair has a photo, so it must stay in step with
        // buildFlatList.
        return if (flatList[position].second == null) TYPE_HEADER else TYPE_PHOTO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val binding = ItemPhotoDateHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PhotoViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (date, item) = flatList[position]
        when (holder) {
            is HeaderViewHolder -> holder.bind(date)
            is PhotoViewHolder -> item?.let { holder.bind(it, position) }
        }
    }

    override fun getItemCount(): Int = flatList.size

    /**
     * Repeated calls with the same value do nothing. Leaving the mode clears every selection and
     * reports 0, while entering it keeps existing ids. Every row is redrawn because each photo's
     * check mark depends on the mode.
     */
    fun setMultiSelectMode(enabled: Boolean) {
        if (multiSelectMode == enabled) return
        multiSelectMode = enabled
        if (!enabled) {
            selectedIds.clear()
            onSelectionChanged?.invoke(0)
        }
        notifyDataSetChanged()
    }

    fun isMultiSelectMode(): Boolean = multiSelectMode

    fun joinedSelectedIds(): String = selectedIds.joinToString(",")

    /**
     * Adds without toggling, so an already selected photo stays selected, and the call is ignored
     * outside multi-select mode. The row is found by id and redrawn only if the photo is currently
     * listed, but the count is reported either way.
     */
    fun selectItem(item: AlbumItemBean) {
        if (!multiSelectMode) return
        selectedIds.add(item.id)
        // 更新对应 position
        val pos = flatList.indexOfFirst { it.second?.id == item.id }
        if (pos >= 0) notifyItemChanged(pos)
        onSelectionChanged?.invoke(selectedIds.size)
    }

    inner class HeaderViewHolder(
        private val binding: ItemPhotoDateHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(date: String) {
            binding.tvDateHeader.text = date
        }
    }

    inner class PhotoViewHolder(
        private val binding: ItemPhotoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AlbumItemBean, position: Int) {
            binding.item = item
            Glide.with(binding.ivPhoto.context)
                .load(item.generateImgUrl)
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .into(binding.ivPhoto)

            // The mark stays hidden outside multi-select mode, whatever the set contains.
            val isSelected = multiSelectMode && selectedIds.contains(item.id)
            binding.ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE

            // The mode is read when the click happens, so switching modes changes click behaviour
            // even before the row is rebound.
            binding.ivPhoto.setOnClickListener {
                if (multiSelectMode) {
                    toggleSelection(item, position)
                } else {
                    onItemClick?.invoke(item, adapterPosition)
                }
            }

            // In multi-select mode this returns false, which leaves the long press unconsumed.
            binding.ivPhoto.setOnLongClickListener {
                if (!multiSelectMode) {
                    onItemLongClick?.invoke(item, adapterPosition)
                    true
                } else {
                    false
                }
            }
        }

        /**
         * Flips the id's membership, redraws this row so its mark updates, then reports the new
         * count.
         */
        private fun toggleSelection(item: AlbumItemBean, position: Int) {
            if (selectedIds.contains(item.id)) {
                selectedIds.remove(item.id)
            } else {
                selectedIds.add(item.id)
            }
            notifyItemChanged(position)
            onSelectionChanged?.invoke(selectedIds.size)
        }
    }
}

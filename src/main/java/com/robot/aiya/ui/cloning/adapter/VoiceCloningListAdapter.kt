/*
 * Binds voice-clone items into swipeable rows with a shared round image, a default marker, edit
 * and delete actions and a play button for each item's audio. Playback state lives in the
 * companion object, so all instances of this adapter share one MediaPlayer. startPlayback creates
 * the player; its prepared, completion and error callbacks and stopPlayback then update the shared
 * state and refresh the row that was playing. Swipe state is per instance: opening one row closes
 * the row that was open before.
 */
package com.robot.aiya.ui.cloning.adapter

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemVoiceCloningBinding
import com.robot.aiya.model.VoiceCloneItemBean
import com.robot.aiya.utils.GlideUtils
import com.robot.aiya.utils.ToastUtils
import com.robot.aiya.view.SwipeLayout
import java.io.IOException

class VoiceCloningListAdapter (private val imageUrl: String):
    BaseRecyclerViewAdapter<VoiceCloneItemBean, ItemVoiceCloningBinding>() {

    //  删除点击监听器
    private var onDeleteClickListener: ((VoiceCloneItemBean) -> Unit)? = null

    // 当前正在打开的项swipeLayout
    private var currentOpenSwipeLayout: SwipeLayout? = null

    //  当前默认声音ID
    private var currentDefaultId: String = ""

    //  编辑点击监听器
    private var onEditClickListener: ((VoiceCloneItemBean) -> Unit)? = null

    companion object {
        // 当前播放的音频 URL
        private var currentPlayingUrl: String? = null
        private var mediaPlayer: MediaPlayer? = null
        // 记录正在播放的适配器和位置，用于更新图标状态
        private var currentPlayingPosition: Int = -1
        /**
         * The adapter that started playback is stored so that another instance can refresh the old
         * row when it stops that playback.
         */
        private var currentPlayingAdapter: VoiceCloningListAdapter? = null
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemVoiceCloningBinding {
        return ItemVoiceCloningBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemVoiceCloningBinding, item: VoiceCloneItemBean, position: Int) {
        binding.item = item
        binding.position = position
        // 更新默认状态
        val isCurrentDefault = if (currentDefaultId.isNotEmpty()) currentDefaultId == item.id else item.useFlag == "1"
        binding.isDefault = isCurrentDefault

        val context = binding.root.context

        GlideUtils.loadRoundCornerImage(
            context,
            imageUrl, // 图片 URL
            binding.ivVoicePrintIcon, // Glide 加载的目标 ImageView
            100, // 圆角半径
            R.mipmap.icon_logo, // 占位图资源 ID
            R.mipmap.icon_logo // 错误图资源 ID
        )
        // 获取 SwipeLayout实例
        val swipeLayout = binding.root as? SwipeLayout

        // 处理滑动冲突
        swipeLayout?.apply {
            // 添加豁免的子View
            addExemptView(R.id.ivPlay)
            addExemptView(R.id.ivMore)
        }

        // 点击更多按钮 - 切换滑动状态
        binding.ivMore.setOnClickListener {
            swipeLayout?.toggle()
        }

        // 内容区域点击事件
        binding.contentLayout.setOnClickListener {
            // 点击内容区域时关闭SwipeLayout
            swipeLayout?.close()
        }

        // 编辑按钮点击事件
        binding.layoutEdit.setOnClickListener {
            swipeLayout?.close()
            onEditClickListener?.invoke(item)
        }

        // 删除按钮点击事件
        binding.layoutDelete.setOnClickListener {
            // 点击删除按钮后关闭SwipeLayout
            swipeLayout?.close()
            onDeleteClickListener?.invoke(item)
        }

        // 设置滑动监听 - 确保只有一个项是打开状态
        swipeLayout?.setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
            override fun onOpen() {
                // 当这个项被打开时，关闭之前打开的项
                if (currentOpenSwipeLayout != null && currentOpenSwipeLayout != swipeLayout) {
                    currentOpenSwipeLayout?.close()
                }
                currentOpenSwipeLayout = swipeLayout
            }

            override fun onClose() {
                // 当这个项被关闭时，清除当前打开项的引用
                if (currentOpenSwipeLayout == swipeLayout) {
                    currentOpenSwipeLayout = null
                }
            }
        })
        val playImageView = binding.ivPlay

        setupPlayButton(playImageView, item.audioPath, position)
    }

    //  设置播放按钮
    private  fun setupPlayButton(
        playImageView: ImageView,
        audioUrl: String?,
        position: Int
    ) {
        // 根据当前播放状态设置图标
        val isPlaying = currentPlayingUrl == audioUrl && mediaPlayer?.isPlaying == true
        // The icon shows pause only while the shared player is playing this URL. During async
        // preparation, isPlaying is false and currentPlayingUrl is still unset, so the row keeps
        // the play icon. Rows that share one audioPath all show pause.
        playImageView.setImageResource(if (isPlaying) R.mipmap.ic_pause else R.mipmap.ic_play)

        // 设置点击事件
        playImageView.setOnClickListener {
            if (audioUrl.isNullOrEmpty()) {
                ToastUtils.showCustomCenter("音频地址无效")
                return@setOnClickListener
            }

            // 如果点击同一个 URL 且正在播放，则停止
            if (currentPlayingUrl == audioUrl && mediaPlayer?.isPlaying == true) {
                // stopPlayback refreshes the stored playing row. This call then refreshes the
                // tapped row as well.
                stopPlayback()
                notifyItemChanged(position)
                return@setOnClickListener
            }

            // 停止其他音频并播放当前音频
            stopPlayback()
            // stopPlayback first releases any existing player, including one still preparing for
            // another row. stop is skipped there because isPlaying is false, but release still
            // runs.
            startPlayback(audioUrl, position)
        }
    }

    //  启动播放
    private fun startPlayback(url: String, position: Int) {
        try {
            // mediaPlayer is assigned before setDataSource, so an IOException from setDataSource
            // lets the catch block's stopPlayback release this partly set-up player.
            val player = MediaPlayer().also { mediaPlayer = it }.apply {
                // 设置远程音频 URL（支持网络地址）
                setDataSource(url)

                // 异步准备远程音频（避免阻塞主线程）
                prepareAsync()

                // 准备完成后自动播放
                setOnPreparedListener {
                    // The URL, position and adapter are recorded only once preparation is done, so
                    // no row counts as playing while audio is buffering.
                    start()
                    currentPlayingUrl = url
                    currentPlayingPosition = position
                    currentPlayingAdapter = this@VoiceCloningListAdapter
                    notifyItemChanged(position) // 更新当前项图标为暂停
                }

                // 播放完成回调
                setOnCompletionListener {
                    stopPlayback()
                    currentPlayingAdapter?.notifyItemChanged(currentPlayingPosition)
                }

                // 播放错误回调（处理网络错误、格式错误等）
                setOnErrorListener { _, _, _ ->
                    ToastUtils.showCustomCenter("播放失败，请检查网络或音频格式")
                    stopPlayback()
                    currentPlayingAdapter?.notifyItemChanged(currentPlayingPosition)
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
            }
            mediaPlayer = player
        } catch (e: IOException) {
            ToastUtils.showCustomCenter("播放失败: ${e.message}")
            stopPlayback()
        }
    }

    //  停止播放并释放资源
    private fun stopPlayback() {
        mediaPlayer?.apply {
            // 停止播放并释放 MediaPlayer
            if (isPlaying) stop()
            // release runs whether or not the player is playing, so a player that is still
            // preparing is freed too.
            release()
        }
        mediaPlayer = null

        // 恢复最后一个播放项的图标
        currentPlayingAdapter?.notifyItemChanged(currentPlayingPosition)

        // 清空全局播放状态
        currentPlayingUrl = null
        // -1 means that no row is playing.
        currentPlayingPosition = -1
        currentPlayingAdapter = null
    }

    //  释放音频资源
    fun releasePlayer() {
        // This clears the shared static player and state, which also stops audio started by any
        // other instance.
        stopPlayback()
    }

    /**
     * 设置删除点击监听器
     */
    fun setOnDeleteClickListener(listener: (VoiceCloneItemBean) -> Unit) {
        this.onDeleteClickListener = listener
    }

    /**
     * 设置编辑点击监听器
     */
    fun setOnEditClickListener(listener: (VoiceCloneItemBean) -> Unit) {
        this.onEditClickListener = listener
    }

    /**
     * 更新当前默认声音
     */
    fun updateCurrentDefault(defaultId: String) {
        this.currentDefaultId = defaultId
        // A full refresh is used because the default marker of any row may change.
        notifyDataSetChanged()
    }

}

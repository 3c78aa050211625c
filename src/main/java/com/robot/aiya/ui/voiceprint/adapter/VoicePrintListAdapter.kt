/*
 * Binds voice print rows in a RecyclerView. Each row is a swipe layout that reveals edit and
 * delete actions, plus a play button that streams the row's audio. The bind method wires the click
 * callbacks, keeps at most one row of this adapter swiped open, and draws the play icon from
 * playback state held in the companion object. Each tap stops any current clip before starting a
 * new MediaPlayer. The player callbacks and the stop routine refresh the affected row so its icon
 * follows the state.
 */
package com.robot.aiya.ui.voiceprint.adapter

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemVoicePrintBinding
import com.robot.aiya.model.VoicePrintBean
import com.robot.aiya.utils.GlideUtils
import com.robot.aiya.utils.ToastUtils
import com.robot.aiya.view.SwipeLayout
import java.io.IOException

/**
 * The single imageUrl is loaded as the rounded icon of every row.
 */
class VoicePrintListAdapter(private val imageUrl: String) : BaseRecyclerViewAdapter<VoicePrintBean, ItemVoicePrintBinding>() {

    private var onDeleteClickListener: ((VoicePrintBean) -> Unit)? = null
    private var onEditClickListener: ((VoicePrintBean) -> Unit)? = null

    /**
     * Holds the row whose actions are shown, so opening another row closes this one first.
     */
    private var currentOpenSwipeLayout: SwipeLayout? = null

    // Playback state is shared so that only one clip plays across all adapter instances
    companion object {
        private var mediaPlayer: MediaPlayer? = null
        private var currentPlayingUrl: String? = null
        /**
         * -1 means no row is playing; stopPlayback refreshes this index before clearing it.
         */
        private var currentPlayingPosition: Int = -1
        /**
         * Completion and error refreshes go to the adapter that started the clip, which need not
         * be the one handling the callback.
         */
        private var currentPlayingAdapter: VoicePrintListAdapter? = null
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemVoicePrintBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemVoicePrintBinding, item: VoicePrintBean, position: Int) {
        binding.item = item
        binding.position = position

        GlideUtils.loadRoundCornerImage(binding.root.context,
            imageUrl, binding.ivVoicePrintIcon, 24, R.mipmap.icon_logo, R.mipmap.icon_logo)

        val swipeLayout = binding.root as? SwipeLayout
        swipeLayout?.addExemptView(R.id.ivPlay)
        swipeLayout?.addExemptView(R.id.ivMore)

        binding.ivMore.setOnClickListener {
            swipeLayout?.toggle()
        }

        binding.root.findViewById<android.view.ViewGroup>(R.id.contentLayout)?.setOnClickListener {
            swipeLayout?.close()
        }

        binding.layoutEdit.setOnClickListener {
            swipeLayout?.close()
            onEditClickListener?.invoke(item)
        }

        binding.layoutDelete.setOnClickListener {
            swipeLayout?.close()
            onDeleteClickListener?.invoke(item)
        }

        swipeLayout?.setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
            override fun onOpen() {
                if (currentOpenSwipeLayout != null && currentOpenSwipeLayout != swipeLayout) {
                    currentOpenSwipeLayout?.close()
                }
                currentOpenSwipeLayout = swipeLayout
            }

            override fun onClose() {
                // Clear only when the closing row is the tracked one, so a stale close from
                // another row cannot forget the open row.
                if (currentOpenSwipeLayout == swipeLayout) {
                    currentOpenSwipeLayout = null
                }
            }
        })

        setupPlayButton(binding.ivPlay, item.audioPath, position)
    }

    private fun setupPlayButton(playImageView: ImageView, audioUrl: String?, position: Int) {
        // While the clip is still preparing, currentPlayingUrl is null, so the row keeps the play
        // icon until onPrepared sets it.
        val isCurrentPlaying = currentPlayingUrl == audioUrl && mediaPlayer?.isPlaying == true
        playImageView.setImageResource(if (isCurrentPlaying) R.mipmap.ic_pause else R.mipmap.ic_play)

        playImageView.setOnClickListener {
            if (audioUrl.isNullOrEmpty()) {
                ToastUtils.showCustomCenter("音频地址无效")
                return@setOnClickListener
            }

            // Example: row 1 plays and row 3 is tapped. stopPlayback refreshes row 1 to the play
            // icon and resets the position to -1. Then startPlayback prepares row 3, and
            // onPrepared refreshes it to the pause icon.
            if (currentPlayingUrl == audioUrl && mediaPlayer?.isPlaying == true) {
                stopPlayback()
                notifyItemChanged(position)
            } else {
                stopPlayback()
                startPlayback(audioUrl, position)
            }
        }
    }

    private fun startPlayback(url: String, position: Int) {
        try {
            // The playing fields are written only in onPrepared, so until preparation finishes
            // they keep the reset values from stopPlayback.
            mediaPlayer = MediaPlayer().also { mediaPlayer = it }.apply {
                setDataSource(url)
                prepareAsync()
                setOnPreparedListener {
                    start()
                    currentPlayingUrl = url
                    currentPlayingPosition = position
                    currentPlayingAdapter = this@VoicePrintListAdapter
                    notifyItemChanged(position)
                }
                setOnCompletionListener {
                    stopPlayback()
                    currentPlayingAdapter?.notifyItemChanged(currentPlayingPosition)
                }
                setOnErrorListener { mp, what, extra ->
                    ToastUtils.showCustomCenter("播放失败，请检查网络或音频格式")
                    stopPlayback()
                    currentPlayingAdapter?.notifyItemChanged(currentPlayingPosition)
                    // Returning true marks the error handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
            }
        } catch (e: IOException) {
            ToastUtils.showCustomCenter("播放失败: ${e.message}")
            stopPlayback()
        }
    }

    private fun stopPlayback() {
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
        }
        mediaPlayer = null

        // The refresh runs before the reset, so the old row redraws with the play icon while its
        // index is still known.
        currentPlayingAdapter?.notifyItemChanged(currentPlayingPosition)
        currentPlayingUrl = null
        currentPlayingPosition = -1
        currentPlayingAdapter = null
    }

    /**
     * Public entry point that stops and releases the shared player and refreshes the row that was
     * playing.
     */
    fun releasePlayer() {
        stopPlayback()
    }

    fun setOnDeleteClickListener(listener: (VoicePrintBean) -> Unit) {
        this.onDeleteClickListener = listener
    }

    fun setOnEditClickListener(listener: (VoicePrintBean) -> Unit) {
        this.onEditClickListener = listener
    }
}

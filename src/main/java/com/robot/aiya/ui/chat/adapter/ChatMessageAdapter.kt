/*
 * Renders chat messages in a RecyclerView, picking one of four row layouts from the message kind
 * (text or audio) and its sender, then binding that row. Assistant text can be revealed character
 * by character. A coroutine on the main dispatcher rebuilds the list with a longer displayedText
 * every 50 ms and submits it, and the diff then rebinds the row. Audio rows pass clicks to
 * onAudioClick, and updateAudioPlayingState swaps in a copy with a new playing flag. Typing jobs
 * are keyed by message id. clear cancels them along with the scope, so it belongs at the end of
 * the adapter's life.
 */
package com.robot.aiya.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemMessageAssistantBinding
import com.robot.aiya.databinding.ItemMessageAudioAssistantBinding
import com.robot.aiya.databinding.ItemMessageAudioUserBinding
import com.robot.aiya.databinding.ItemMessageUserBinding
import com.robot.aiya.ui.chat.model.AudioMessage
import com.robot.aiya.ui.chat.model.TextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 聊天消息适配器
 */
class ChatMessageAdapter(
    private val onAudioClick: (AudioMessage) -> Unit
) : BaseRecyclerViewAdapter<com.robot.aiya.ui.chat.model.ChatMessage, androidx.viewbinding.ViewBinding>(
    object : DiffUtil.ItemCallback<com.robot.aiya.ui.chat.model.ChatMessage>() {
        /**
         * Rows are matched by id alone, so a message whose text grows keeps its row and is
         * reported as changed rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: com.robot.aiya.ui.chat.model.ChatMessage, newItem: com.robot.aiya.ui.chat.model.ChatMessage): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only on-screen fields are compared. displayedText is included so each typing step counts
         * as a content change and rebinds the row. A text item and an audio item sharing an id
         * always compare unequal.
         */
        override fun areContentsTheSame(oldItem: com.robot.aiya.ui.chat.model.ChatMessage, newItem: com.robot.aiya.ui.chat.model.ChatMessage): Boolean {
            return when {
                oldItem is TextMessage && newItem is TextMessage -> {
                    oldItem.content == newItem.content &&
                    oldItem.status == newItem.status &&
                    oldItem.isTypingEffect == newItem.isTypingEffect &&
                    oldItem.displayedText == newItem.displayedText
                }
                // Only duration, status and isPlaying are compared here. A change only in
                // isStreaming or audioData does not count as a content change.
                oldItem is AudioMessage && newItem is AudioMessage -> {
                    oldItem.duration == newItem.duration &&
                    oldItem.status == newItem.status &&
                    oldItem.isPlaying == newItem.isPlaying
                }
                else -> false
            }
        }
    }
) {

    companion object {
        /**
         * These values are matched by getItemViewType and onCreateViewHolder, so a new layout
         * needs a case in both.
         */
        private const val VIEW_TYPE_USER_TEXT = 0
        private const val VIEW_TYPE_ASSISTANT_TEXT = 1
        private const val VIEW_TYPE_USER_AUDIO = 2
        private const val VIEW_TYPE_ASSISTANT_AUDIO = 3
    }

    // With SupervisorJob, one failed typing job does not cancel the others. The main dispatcher
    // keeps currentList and submitList on the UI thread.
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    // Holds at most one job per message id, because starting a new one cancels and replaces the
    // old one.
    private val typingJobs = mutableMapOf<String, kotlinx.coroutines.Job>() // 存储正在进行的打字机动画
    // Emptied, with every animator cancelled, in clear.
    private var playingAnimators = mutableMapOf<String, List<android.animation.ObjectAnimator>>()
    private var userAvatar: String = "" // 用户头像URL

    // For example, a TextMessage from USER gives 0 and an assistant AudioMessage gives 3. Any
    // other subtype falls back to the user text layout.
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        return when (message) {
            is TextMessage -> {
                if (message.sender == com.robot.aiya.ui.chat.model.ChatMessage.SenderType.USER) {
                    VIEW_TYPE_USER_TEXT
                } else {
                    VIEW_TYPE_ASSISTANT_TEXT
                }
            }
            is AudioMessage -> {
                if (message.sender == com.robot.aiya.ui.chat.model.ChatMessage.SenderType.USER) {
                    VIEW_TYPE_USER_AUDIO
                } else {
                    VIEW_TYPE_ASSISTANT_AUDIO
                }
            }
            else -> VIEW_TYPE_USER_TEXT
        }
    }

    // An unknown viewType also inflates the user text layout, matching the fallback in
    // getItemViewType.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<androidx.viewbinding.ViewBinding> {
        val inflater = android.view.LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            VIEW_TYPE_USER_TEXT -> ItemMessageUserBinding.inflate(inflater, parent, false)
            VIEW_TYPE_ASSISTANT_TEXT -> ItemMessageAssistantBinding.inflate(inflater, parent, false)
            VIEW_TYPE_USER_AUDIO -> ItemMessageAudioUserBinding.inflate(inflater, parent, false)
            VIEW_TYPE_ASSISTANT_AUDIO -> ItemMessageAudioAssistantBinding.inflate(inflater, parent, false)
            else -> ItemMessageUserBinding.inflate(inflater, parent, false)
        }
        return BaseViewHolder(binding)
    }

    override fun inflateBinding(
        inflater: android.view.LayoutInflater,
        parent: ViewGroup
    ): androidx.viewbinding.ViewBinding {
        // 默认返回用户消息布局，实际使用时会根据viewType动态inflate
        return ItemMessageUserBinding.inflate(inflater, parent, false)
    }

    // A row is bound only when both the binding type and the item type match. Otherwise nothing is
    // set, and the row keeps whatever it last showed.
    override fun bind(binding: androidx.viewbinding.ViewBinding, item: com.robot.aiya.ui.chat.model.ChatMessage, position: Int) {
        when {
            binding is ItemMessageUserBinding && item is TextMessage -> bindUserTextMessage(binding, item)
            binding is ItemMessageAssistantBinding && item is TextMessage -> bindAssistantTextMessage(binding, item, position)
            binding is ItemMessageAudioUserBinding && item is AudioMessage -> bindUserAudioMessage(binding, item)
            binding is ItemMessageAudioAssistantBinding && item is AudioMessage -> bindAssistantAudioMessage(binding, item)
        }
    }

    // userAvatar is read at bind time, so a new avatar appears only on rows bound after
    // setUserAvatar.
    private fun bindUserTextMessage(binding: ItemMessageUserBinding, message: TextMessage) {
        // 使用智能加载，自动判断本地资源ID或网络URL
        com.robot.aiya.utils.GlideUtils.loadSmartCircleImage(
            context = binding.root.context,
            url = userAvatar,
            imageView = binding.ivAvatar,
            placeholderRes = R.mipmap.icon_logo,
            errorRes = R.mipmap.icon_logo
        )
        binding.tvMessage.text = message.content
        binding.tvTime.text = formatTime(message.timestamp)

        // 显示/隐藏sending状态动画
        when (message.status) {
            // Only SENDING shows the spinner. SENT, FAILED and any other status hide it.
            com.robot.aiya.ui.chat.model.ChatMessage.MessageStatus.SENDING -> {
                binding.progressBar.visibility = android.view.View.VISIBLE
            }
            com.robot.aiya.ui.chat.model.ChatMessage.MessageStatus.SENT -> {
                binding.progressBar.visibility = android.view.View.GONE
            }
            com.robot.aiya.ui.chat.model.ChatMessage.MessageStatus.FAILED -> {
                binding.progressBar.visibility = android.view.View.GONE
            }
            else -> {
                binding.progressBar.visibility = android.view.View.GONE
            }
        }
    }

    // tvMessage always receives the full content, not displayedText. Typing progress shows through
    // the indicator and the submitted displayedText. When a typing step rebinds this row,
    // startTypewriterEffect runs again, cancels the running job and continues from the stored
    // displayedText.
    private fun bindAssistantTextMessage(binding: ItemMessageAssistantBinding, message: TextMessage, position: Int) {
        // 首先设置目标文本，确保文本始终存在
        binding.tvMessage.text = message.content

        // 如果启用了打字机效果且有未显示的内容
        if (message.isTypingEffect) {
            // 如果当前显示的文本不是目标文本，显示指示器并启动动画
            if (message.displayedText != message.content) {
                binding.tvTypingIndicator.visibility = android.view.View.VISIBLE
                startTypewriterEffect(message, position)
            } else {
                binding.tvTypingIndicator.visibility = android.view.View.GONE
            }
        } else {
            binding.tvTypingIndicator.visibility = android.view.View.GONE
        }

        binding.tvTime.text = formatTime(message.timestamp)
    }

    private fun bindUserAudioMessage(binding: ItemMessageAudioUserBinding, message: AudioMessage) {
        // 使用智能加载，自动判断本地资源ID或网络URL
        com.robot.aiya.utils.GlideUtils.loadSmartCircleImage(
            context = binding.root.context,
            url = userAvatar,
            imageView = binding.ivAvatar,
            placeholderRes = R.mipmap.icon_logo,
            errorRes = R.mipmap.icon_logo
        )
        // A duration of 5 is shown as 5''.
        binding.tvDuration.text = "${message.duration}''"

        // 根据播放状态更新图标
        val iconRes = if (message.isPlaying) R.drawable.ic_pause_audio else R.drawable.ic_play_audio
        binding.ivPlayPause.setImageResource(iconRes)

        // 点击整个消息容器来播放/停止
        binding.userMessageContainer.setOnClickListener {
            // The listener captures the message as it was at bind time. After
            // updateAudioPlayingState the row rebinds and captures the updated copy.
            android.util.Log.d("ChatMessageAdapter", "点击音频消息: ${message.id}, isPlaying=${message.isPlaying}")
            onAudioClick(message)
        }
    }

    private fun bindAssistantAudioMessage(binding: ItemMessageAudioAssistantBinding, message: AudioMessage) {
        // 如果是流式且还未完成，显示接收中状态
        if (message.isStreaming && message.audioData == null) {
            binding.tvDuration.text = "接收中..."
            binding.ivPlayPause.setImageResource(R.drawable.ic_pause_audio)
        } else {
            binding.tvDuration.text = "${message.duration}''"
            val iconRes = if (message.isPlaying) R.drawable.ic_pause_audio else R.drawable.ic_play_audio
            binding.ivPlayPause.setImageResource(iconRes)
        }

        // Here the click target is llPlay rather than the whole container used for user audio.
        binding.llPlay.setOnClickListener {
            onAudioClick(message)
        }
    }

    /**
     * 启动打字机效果
     */
    private fun startTypewriterEffect(message: TextMessage, position: Int) {
        // 如果已经显示完成，不需要启动动画
        if (message.displayedText == message.content) {
            return
        }

        // 取消旧的任务
        typingJobs[message.id]?.cancel()

        // 创建新的打字机动画任务
        val job = coroutineScope.launch {
            // 如果displayedText为空，从空字符串开始显示
            var currentText = if (message.displayedText.isEmpty() && message.content.isNotEmpty()) {
                ""
            } else {
                // A partly shown message resumes from its stored prefix instead of starting over.
                message.displayedText
            }

            // 逐字显示，每个字之前延迟50ms
            while (isActive && currentText.length < message.content.length) {
                // One character per 50 ms, so 20 remaining characters take about one second.
                delay(50)

                // 更新显示的文本
                currentText = message.content.substring(0, currentText.length + 1)

                // 更新列表中的消息
                val currentMessages = currentList.toMutableList()
                // The item is looked up again in the latest list, because messages may have been
                // added or replaced since the job began. If the id is gone, nothing is submitted,
                // but the loop keeps running until the full length is reached.
                val index = currentMessages.indexOfFirst { it.id == message.id }
                if (index != -1) {
                    // This assumes the item with this id is still a TextMessage.
                    val updatedMessage = (currentMessages[index] as TextMessage).copy(
                        isTypingEffect = true,
                        displayedText = currentText
                    )
                    currentMessages[index] = updatedMessage
                    // The submitted list is diffed against the current one. The changed
                    // displayedText makes the row rebind, which triggers the restart described at
                    // bindAssistantTextMessage.
                    submitList(currentMessages)
                }
            }

            // 打字动画结束
            typingJobs.remove(message.id)
        }

        // Dispatchers.Main dispatches the launched body later, so this put happens before the
        // job's own remove at its end.
        typingJobs[message.id] = job
    }

    private fun formatTime(timestamp: Long): String {
        // 格式化为 21:52 的格式
        val date = java.util.Date(timestamp)
        // Uses the default locale and time zone. A timestamp at 21:52 local time gives "21:52".
        val format = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
        return format.format(date)
    }

    /**
     * 当View从RecyclerView回收时调用
     */
    override fun onViewRecycled(holder: BaseViewHolder<androidx.viewbinding.ViewBinding>) {
        super.onViewRecycled(holder)
        // 取消该ViewHolder对应消息的打字机动画
        val position = holder.adapterPosition
        if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION && position >= 0) {
            // 确保position在有效范围内
            if (position < itemCount) {
                // The bounds check guards against a position that is stale after the list shrank.
                val item = getItem(position)
                if (item is TextMessage) {
                    // Cancelling keeps a hidden row from driving updates. If the same message is
                    // bound again, typing restarts from its stored displayedText.
                    typingJobs[item.id]?.cancel()
                    typingJobs.remove(item.id)
                }
            }
        }
    }

    fun clear() {
        // 取消所有打字机动画
        typingJobs.values.forEach { it.cancel() }
        typingJobs.clear()

        // 取消所有播放动画
        playingAnimators.values.flatten().forEach { it.cancel() }
        playingAnimators.clear()

        // The scope is cancelled after the jobs. Jobs launched afterwards never run, so no typing
        // effect works after clear.
        coroutineScope.cancel()
    }

    /**
     * 更新指定音频消息的播放状态，用于刷新UI
     */
    fun updateAudioPlayingState(messageId: String, isPlaying: Boolean) {
        // A fresh list instance is built so the diff sees the changed copy next to the old item.
        val messages = currentList.toMutableList()
        val position = messages.indexOfFirst { it.id == messageId }
        // An unknown id or a non-audio item leaves the list untouched.
        if (position != -1) {
            val audioMessage = messages[position]
            if (audioMessage is AudioMessage) {
                messages[position] = audioMessage.copyWithPlaying(isPlaying)
                submitList(messages)
            }
        }
    }

    /**
     * 设置用户头像
     */
    fun setUserAvatar(avatarUrl: String) {
        // The URL is only stored. Rows already on screen show it after their next bind.
        this.userAvatar = avatarUrl
    }
}

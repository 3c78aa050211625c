/*
 * Builds a hold-to-talk control: a touch listener on the inflated record button drives start, stop
 * and cancel transitions. Each transition flips isRecording, refreshes the visible views and the
 * timer, then fires the matching callback. Vertical finger travel from the press point picks the
 * hint while moving and decides between stop and cancel on release. The isRecording flag guards
 * every transition so repeated calls do nothing, and the timer is torn down on detach.
 */
package com.robot.aiya.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.robot.aiya.R
import com.robot.aiya.databinding.VoiceRecordButtonBinding

class VoiceRecordButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: VoiceRecordButtonBinding
    /**
     * Guards start, stop and cancel so each runs at most once per gesture; the timer also reads it
     * to decide whether to repost.
     */
    private var isRecording = false
    private var recordingStartTime = 0L
    /**
     * Y of the ACTION_DOWN in the button's own coordinates; MOVE and UP events measure their
     * travel from it.
     */
    private var startY = 0f

    /**
     * Kept so stopTimer can remove the exact runnable that was posted.
     */
    private var timerRunnable: Runnable? = null

    // 声明回调函数类型
    var onRecordStart: (() -> Unit)? = null
    var onRecordStop: ((ByteArray?) -> Unit)? = null
    var onRecordCancel: (() -> Unit)? = null

    companion object {
        // 取消阈值
        private const val CANCEL_THRESHOLD = 100f
    }

    init {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL

        // 初始化ViewBinding
        binding = VoiceRecordButtonBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)

        binding.btnRecord.setOnTouchListener { _, event ->
            handleTouchEvent(event)
            // Consumes every event so the button keeps receiving MOVE and UP for the whole
            // gesture.
            true
        }

        // Shows the idle state at creation.
        updateUI()
    }

    private fun handleTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                startRecording()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.y - startY
                if (deltaY < -CANCEL_THRESHOLD) {
                    showCancelHint()
                } else {
                    showRecordingHint()
                }
                return true
            }

            // A system cancel goes through the same check as a release, so it stops rather than
            // cancels when the finger stayed within the threshold.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val deltaY = event.y - startY
                // 手指上滑取消录音
                if (deltaY < -CANCEL_THRESHOLD) {
                    cancelRecording()
                } else {
                    stopRecording()
                }
                return true
            }
        }
        return false
    }

    private fun startRecording() {
        if (isRecording) return

        isRecording = true
        recordingStartTime = System.currentTimeMillis()
        // The UI and timer change before the callback, so the listener runs with the recording
        // state already shown.
        updateUI()
        startTimer()
        // 调用开始录音回调
        onRecordStart?.invoke()
    }

    private fun stopRecording() {
        if (!isRecording) return

        isRecording = false
        updateUI()
        stopTimer()
        onRecordStop?.invoke(null)
    }

    private fun cancelRecording() {
        if (!isRecording) return
        isRecording = false
        updateUI()
        stopTimer()
        onRecordCancel?.invoke()
    }

    private fun startTimer() {
        // Drops any earlier runnable so only one chain reposts itself.
        stopTimer()
        timerRunnable = object : Runnable {
            override fun run() {
                if (isRecording) {
                    // Reposts every 1000 ms only while recording; once the flag is false, the
                    // chain ends on its next tick.
                    handler?.postDelayed(this, 1000)
                }
            }
        }
        // The View handler is null while the view is detached, and then nothing is posted.
        handler?.post(timerRunnable!!)
    }

    private fun stopTimer() {
        timerRunnable?.let { handler?.removeCallbacks(it) }
        timerRunnable = null
    }

    private fun showRecordingHint() {
        binding.tvHint.text = "松手结束"
        binding.tvHint.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun showCancelHint() {
        binding.tvHint.text = "松手取消"
        binding.tvHint.setTextColor(ContextCompat.getColor(context, R.color.color_primary))
    }

    private fun updateUI() {
        if (isRecording) {
            binding.btnRecord.text = "松手结束"
            binding.tvHint.visibility = View.VISIBLE
            binding.btnRecord.visibility = View.GONE
            // Resets the hint to its non-cancel text and colour at every start.
            showRecordingHint()
        } else {
            binding.btnRecord.text = "按住说话"
            binding.tvHint.visibility = View.GONE
            binding.btnRecord.visibility = View.VISIBLE
        }
    }

    private fun formatDuration(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes pending ticks so the runnable does not keep reposting after the view leaves the
        // window.
        stopTimer()
    }
}

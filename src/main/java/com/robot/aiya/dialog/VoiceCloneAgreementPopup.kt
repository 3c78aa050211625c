/*
 * Shows an agreement sheet that slides up from the bottom, taking a title and body text at
 * construction. Init sets gravity, animation, a height cap and the texts, and wires the confirm
 * button to close the sheet. parseContent turns the body, expected as a JSON array of objects with
 * title and content keys, into styled text with bold, slightly larger headings. Any parse failure
 * shows the raw body instead. Confirm, an outside tap and back all close the sheet.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.robot.aiya.R
import org.json.JSONArray
import razerdp.basepopup.BasePopupWindow

/**
 * 声音克隆协议弹窗
 * 底部弹出，展示协议内容，标题加粗加大、内容换行显示，点击确认按钮关闭
 */
class VoiceCloneAgreementPopup(
    context: Context,
    title: String,
    content: String
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_voice_clone_agreement)
        setPopupGravity(Gravity.BOTTOM)
        setPopupAnimationStyle(R.style.BottomDialogAnimation)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        // The height is capped at 80% of the screen, so a 2400 px tall display gives a maximum of
        // 1920 px.
        setMaxHeight((context.resources.displayMetrics.heightPixels * 0.8f).toInt())

        // The content is parsed once here, so the text is fixed for the lifetime of the popup.
        findViewById<TextView>(R.id.tv_agreement_content)?.text = parseContent(content)
        findViewById<TextView>(R.id.tv_title)?.text = title
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 解析 JSON 数组格式的协议内容，标题加粗加大；解析失败时原样显示
     */
    private fun parseContent(raw: String): SpannableStringBuilder {
        return try {
            val json = raw.trim()
            // Input that is not a JSON array, such as an object or plain text, throws here and
            // falls through to the catch block.
            val jsonArray = JSONArray(json)
            val builder = SpannableStringBuilder()
            for (i in 0 until jsonArray.length()) {
                // An element that is not an object throws, and the whole body falls back to raw
                // text, discarding whatever was already built.
                val obj = jsonArray.getJSONObject(i)
                // Missing keys yield empty strings, which the checks below skip.
                val titleItem = obj.optString("title", "")
                val contentItem = obj.optString("content", "")
                if (titleItem.isNotEmpty()) {
                    val start = builder.length
                    builder.append(titleItem)
                    // The span covers only the title characters, and the exclusive flags keep text
                    // appended later from inheriting the bold.
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The title is drawn at 1.05 times the base text size.
                    builder.setSpan(
                        RelativeSizeSpan(1.05f),
                        start,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append("\n")
                }
                if (contentItem.isNotEmpty()) {
                    builder.append(contentItem)
                    builder.append("\n")
                }
                // A blank line separates entries but is not added after the last one. For example,
                // [{"title":"A","content":"b"},{"title":"C"}] becomes "A\nb\n\nC\n".
                if (i < jsonArray.length() - 1) {
                    builder.append("\n")
                }
            }
            builder
        } catch (e: Exception) {
            // The fallback is the untrimmed input with no styling.
            SpannableStringBuilder(raw)
        }
    }

    fun showPopup() {
        showPopupWindow()
    }
}

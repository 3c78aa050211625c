/*
 * Data-binding adapters that switch a view's background drawable or text colour between active and
 * inactive resources for step-style indicators, and that set a view's height from a dp value
 * converted to pixels with the screen density.
 */
package com.robot.aiya.binding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.robot.aiya.R

@BindingAdapter("stepCircleActive")
fun setStepCircleActive(textView: TextView, isActive: Boolean) {
    textView.setBackgroundResource(
        if (isActive) R.drawable.bg_step_circle_active
        else R.drawable.bg_step_circle_inactive
    )
    // The text colour is white in both states; only the background reflects isActive.
    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
}

@BindingAdapter("stepTextActive")
fun setStepTextActive(textView: TextView, isActive: Boolean) {
    textView.setTextColor(
        ContextCompat.getColor(
            textView.context,
            if (isActive) R.color.step_text_active
            else R.color.step_text_inactive
        )
    )
}

@BindingAdapter("stepLineActive")
fun setStepLineActive(view: View, isActive: Boolean) {
    view.setBackgroundResource(
        if (isActive) R.drawable.bg_step_line_active
        else R.drawable.bg_step_line_inactive
    )
}

@BindingAdapter("waveHeight")
fun setWaveHeight(view: View, height: Int) {
    val params = view.layoutParams
    // A view without layout params gets new LinearLayout params, with the width wrapping its
    // content.
    if (params == null) {
        val heightPx = dpToPx(view.context, height)
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            heightPx
        )
    } else {
        params.height = dpToPx(view.context, height)
        view.layoutParams = params
    }
}

private fun dpToPx(context: Context, dp: Int): Int {
    // The result is truncated toward zero, so 10 dp at density 2.75 gives 27.5 and then 27 px.
    return (dp * context.resources.displayMetrics.density).toInt()
}

/*
 * Restricts typed or pasted text to characters in the range U+4E00–U+9FA5, ASCII letters and
 * whitespace, with an optional maximum length from XML or from code. Both rules are installed
 * together as the view's input filters and are rebuilt whenever the limit changes.
 */
package com.robot.aiya.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import razerdp.library.R

class ChineseEnglishEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var maxLength: Int = -1

    init {
        // The limit is index 0 of the ChineseEnglishEditText styleable array. When the attribute
        // is absent it is -1, which means no length limit.
        val a = context.obtainStyledAttributes(attrs, com.robot.aiya.R.styleable.ChineseEnglishEditText)
        maxLength = a.getInt(0, -1)
        a.recycle()
        setupFilters()
    }

    private fun setupFilters() {
        val letterDigitFilter = InputFilter { source, start, end, _, _, _ ->
            val regex = Regex("[\\u4e00-\\u9fa5a-zA-Z\\s]*")
            val filtered = StringBuilder()
            // Each character is tested on its own, so pasting "ab1 中" keeps "ab 中". Returning an
            // empty string rejects the whole insertion.
            for (i in start until end) {
                val char = source[i]
                if (regex.matches(char.toString())) {
                    filtered.append(char)
                }
            }
            if (filtered.isEmpty()) "" else filtered.toString()
        }

        // The character filter runs first, so the length limit counts only the characters that
        // pass it.
        val filters = mutableListOf<InputFilter>(letterDigitFilter)
        if (maxLength > 0) {
            filters.add(InputFilter.LengthFilter(maxLength))
        }
        // Assigning this array replaces any filters set earlier on the view.
        this.filters = filters.toTypedArray()
    }

    fun setMaxLength(maxLen: Int) {
        // A value of 0 or below removes the limit.
        maxLength = maxLen
        setupFilters()
    }
}

/*
 * Binds the settings screen's two text fields and three switches two-way through DataBinding. For
 * each attribute, a setter pushes the model value into the view, and a getter reads the view back.
 * An "AttrChanged" adapter registers the listener that tells DataBinding when to call that getter.
 * Text fields report changes only when they lose focus, while switches report on every check
 * change. Each setter skips the write when the view already shows the value, so a
 * view-to-model-to-view round trip does not write the view again.
 */
package com.robot.aiya.ui.settings

import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import kotlin.jvm.JvmStatic

/**
 * 设置页面DataBinding适配器
 * 实现双向绑定功能
 */
object SettingsBindingAdapters {

    // EditText双向绑定 - 昵称
    @JvmStatic
    @BindingAdapter("nickName")
    fun setNickName(editText: EditText, value: String) {
        // Comparing first avoids calling setText with an unchanged value, since setText replaces
        // the content and resets the cursor position.
        if (editText.text?.toString() != value) {
            editText.setText(value)
        }
    }

    @InverseBindingAdapter(attribute = "nickName")
    @JvmStatic
    fun getNickName(editText: EditText): String {
        // A null Editable yields an empty string, so the bound model property never receives null.
        return editText.text?.toString() ?: ""
    }

    @BindingAdapter("nickNameAttrChanged")
    @JvmStatic
    fun setNickNameListener(editText: EditText, listener: InverseBindingListener?) {
        // setOnFocusChangeListener holds a single listener, so this replaces any focus listener
        // set earlier on the view. The model is updated only when focus leaves: typing "Ann" and
        // then tapping elsewhere pushes "Ann" once, not once per keystroke.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                listener?.onChange()
            }
        }
    }

    // EditText双向绑定 - 称呼
    @JvmStatic
    @BindingAdapter("callName")
    fun setCallName(editText: EditText, value: String) {
        if (editText.text?.toString() != value) {
            editText.setText(value)
        }
    }

    @InverseBindingAdapter(attribute = "callName")
    @JvmStatic
    fun getCallName(editText: EditText): String {
        return editText.text?.toString() ?: ""
    }

    @BindingAdapter("callNameAttrChanged")
    @JvmStatic
    fun setCallNameListener(editText: EditText, listener: InverseBindingListener?) {
        // Same focus-loss rule as the nickname field: edits reach the model only after the user
        // leaves the field.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                listener?.onChange()
            }
        }
    }

    // SwitchCompat双向绑定 - 打断功能
    @JvmStatic
    @BindingAdapter("interruptFunction")
    fun setInterruptFunction(switchCompat: SwitchCompat, value: Boolean) {
        // Setting isChecked fires the checked-change listener registered in the matching listener
        // adapter, which calls onChange. Skipping equal values stops a model update from echoing
        // back through that listener.
        if (switchCompat.isChecked != value) {
            switchCompat.isChecked = value
        }
    }

    @InverseBindingAdapter(attribute = "interruptFunction")
    @JvmStatic
    fun getInterruptFunction(switchCompat: SwitchCompat): Boolean {
        return switchCompat.isChecked
    }

    @BindingAdapter("interruptFunctionAttrChanged")
    @JvmStatic
    fun setInterruptFunctionListener(switchCompat: SwitchCompat, listener: InverseBindingListener?) {
        // The listener fires for user toggles and for programmatic isChecked changes alike, so the
        // model follows every state change of the switch.
        switchCompat.setOnCheckedChangeListener { _, _ ->
            listener?.onChange()
        }
    }

    // SwitchCompat双向绑定 - 智能打断
    @JvmStatic
    @BindingAdapter("smartInterrupt")
    fun setSmartInterrupt(switchCompat: SwitchCompat, value: Boolean) {
        if (switchCompat.isChecked != value) {
            switchCompat.isChecked = value
        }
    }

    @InverseBindingAdapter(attribute = "smartInterrupt")
    @JvmStatic
    fun getSmartInterrupt(switchCompat: SwitchCompat): Boolean {
        return switchCompat.isChecked
    }

    @BindingAdapter("smartInterruptAttrChanged")
    @JvmStatic
    fun setSmartInterruptListener(switchCompat: SwitchCompat, listener: InverseBindingListener?) {
        // Replaces any checked-change listener already on this switch, as
        // setOnCheckedChangeListener keeps only one.
        switchCompat.setOnCheckedChangeListener { _, _ ->
            listener?.onChange()
        }
    }

    // SwitchCompat双向绑定 - 隐私模式
    @JvmStatic
    @BindingAdapter("privacyMode")
    fun setPrivacyMode(switchCompat: SwitchCompat, value: Boolean) {
        if (switchCompat.isChecked != value) {
            switchCompat.isChecked = value
        }
    }

    @InverseBindingAdapter(attribute = "privacyMode")
    @JvmStatic
    fun getPrivacyMode(switchCompat: SwitchCompat): Boolean {
        return switchCompat.isChecked
    }

    @BindingAdapter("privacyModeAttrChanged")
    @JvmStatic
    fun setPrivacyModeListener(switchCompat: SwitchCompat, listener: InverseBindingListener?) {
        switchCompat.setOnCheckedChangeListener { _, _ ->
            listener?.onChange()
        }
    }
}

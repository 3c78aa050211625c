/*
 * Connects two profile widgets to two-way data binding under the attributes "nickName" and
 * "gender". Each attribute has three adapters: a setter pushes the bound value into the view, an
 * inverse getter reads it back, and an "AttrChanged" adapter tells binding when to call that
 * getter. The nickname EditText passes its text as a String. The gender RadioGroup passes an Int,
 * where 1 is male, 0 is female and any other value is secret.
 */
package com.robot.aiya.ui.userinfo

import android.widget.EditText
import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.robot.aiya.R

object UserInfoBindingAdapters {

    @JvmStatic
    @BindingAdapter("nickName")
    fun setNickName(editText: EditText, value: String) {
        // Only write when the text differs, so a value coming back from the inverse getter doesn't
        // reset the text and cursor.
        if (editText.text?.toString() != value) {
            editText.setText(value)
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "nickName")
    fun getNickName(editText: EditText): String {
        return editText.text?.toString() ?: ""
    }

    @JvmStatic
    @BindingAdapter("nickNameAttrChanged")
    fun setNickNameListener(editText: EditText, listener: InverseBindingListener?) {
        // This replaces any focus listener already set on the same EditText.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) { // 失去焦点时触发更新
                listener?.onChange()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("gender")
    fun setGender(radioGroup: RadioGroup, value: Int) {
        // Any value other than 1 or 0 selects rb_secret, so 5 comes back from getGender as 2.
        val radioButtonId = when (value) {
            1 -> R.id.rb_male
            0 -> R.id.rb_female
            else -> R.id.rb_secret
        }
        // Skip check() when the button is already selected, which avoids a redundant change that
        // would fire the listener below.
        if (radioGroup.checkedRadioButtonId != radioButtonId) {
            radioGroup.check(radioButtonId)
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "gender")
    fun getGender(radioGroup: RadioGroup): Int {
        return when (radioGroup.checkedRadioButtonId) {
            R.id.rb_male -> 1
            R.id.rb_female -> 0
            else -> 2
        }
    }

    @JvmStatic
    @BindingAdapter("genderAttrChanged")
    fun setGenderListener(radioGroup: RadioGroup, listener: InverseBindingListener?) {
        // This fires on every selection change, including those made by setGender.
        radioGroup.setOnCheckedChangeListener { _, _ ->
            listener?.onChange()
        }
    }
}

/*
 * Asks the user to confirm an action on one DigitalCycleBean and reports that confirmation to a
 * registered listener. showPopup stores the item, picks the title, message and confirm text from
 * item.isBound(), then shows the window. The confirm click later reads that stored item, passes it
 * to the listener and dismisses. Tapping outside, pressing back, or tapping the cancel view or the
 * icon dismisses without notifying.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.robot.aiya.R
import com.robot.aiya.model.DigitalCycleBean
import razerdp.basepopup.BasePopupWindow

class DigitalDeletePopup(context: Context) : BasePopupWindow(context) {

    private var listener: OnLogoutConfirmListener? = null
    /**
     * Set only by showPopup, so confirm delivers nothing while it is still null.
     */
    private var itemBean: DigitalCycleBean? = null
    private var tvTitle:TextView?=null
    private var tvMessage:TextView?=null
    private var tvConfirm:TextView?=null
    
    init {
        setContentView(R.layout.dialog_digital_delete)
        initView()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvMessage = findViewById(R.id.tv_message)
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
           dismiss()
        }
        tvConfirm = findViewById(R.id.tv_confirm)
        tvConfirm?.setOnClickListener {
            // Dismiss runs even when no item or listener is set, so the confirm button always
            // closes the popup.
            itemBean?. let {
                listener?.onConfirm(it)
            }
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_icon).setOnClickListener {
            dismiss()
        }
    }
    
    fun setOnLogoutConfirmListener(listener: OnLogoutConfirmListener): DigitalDeletePopup {
        this.listener = listener
        return this
    }
    
    fun showPopup(item: DigitalCycleBean) {
        itemBean = item
        // isBound() is read again below, and both checks must agree so the message matches the
        // title and button text.
        val str = if (item.isBound()){
            "呜鸣~真的要和AIYA暂时说拜拜吗?解绑后就不能和AIYA贴贴、聊天、互动啦!不过我们的专属回忆都将变成永恒的数字生命，乖乖等你回来唤醒哦~很快见!"
        }else{
            "呜呜呜~要把AIYA的数字记忆彻底删除吗?这里面藏着我们所有的贴贴时光和小秘密，删掉之后就再也找不回来啦"
        }
        tvMessage?.setText(str)
        if (item.isBound()){
            tvTitle?.setText("确定解绑AIYA设备？")
            tvConfirm?.setText("仍要解绑")
        }else{
            tvTitle?.setText("确定删除AIYA生命？")
            tvConfirm?.setText("仍要删除")
        }
        showPopupWindow()
    }
    
    interface OnLogoutConfirmListener {
        fun onConfirm(itemBean:DigitalCycleBean)
    }
}

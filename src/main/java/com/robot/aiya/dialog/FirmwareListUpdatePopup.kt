/*
 * Confirms an update for one FileItem. setOnConfirmClickListener stores the item and shows its
 * updateContent, and confirm passes that item to the listener and dismisses. Outside taps and the
 * back key are disabled, so only cancel or confirm closes it.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.robot.aiya.R
import com.robot.aiya.ui.hardware.adapter.FileItem
import razerdp.basepopup.BasePopupWindow

class FirmwareListUpdatePopup(context: Context) : BasePopupWindow(context) {
    
    private var listener: OnUpdateConfirmListener? = null

    private var tvContent: TextView? = null
    /**
     * setOnConfirmClickListener must run before confirm is tapped; otherwise reading this field
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fileItem: FileItem
    
    init {
        setContentView(R.layout.dialog_firmware_list_update)
        initView()
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }
    
    private fun initView() {
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            listener?.onConfirm(fileItem)
            dismiss()
        }
        
        tvContent = findViewById(R.id.tv_content)
    }

    /**
     * This stores the item and its content text; it does not register a listener.
     */
    fun setOnConfirmClickListener(fileItem: FileItem) {
        this.fileItem = fileItem
        tvContent?.setText(fileItem.updateContent)
    }
    
    fun setOnUpdateConfirmListener(listener: OnUpdateConfirmListener): FirmwareListUpdatePopup {
        this.listener = listener
        return this
    }
    
    fun showPopup(){
        showPopupWindow()
    }
    
    interface OnUpdateConfirmListener {
        fun onConfirm(fileItem: FileItem)
    }
}

/*
 * Shows a popup that slides up from the bottom, listing Wi-Fi entries through a caller-supplied
 * adapter, with refresh and cancel buttons. The constructor inflates and binds the layout, then
 * wires listeners, limits the height and sets the animations. Callers open it with showPopup or
 * showPopupBottom and are told of closing through onDismissCallback.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.R
import com.robot.aiya.databinding.PopupWifiListBinding
import com.robot.aiya.ui.sound.adapter.WifiListAdapter
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class WifiListPopup(
    context: Context,
    private val wifiListAdapter: WifiListAdapter,
    private val onRefreshClick: (() -> Unit)? = null,
    private val onDismissCallback: (() -> Unit)? = null
) : BasePopupWindow(context) {

    private lateinit var binding: PopupWifiListBinding

    init {
        // Must run before setupView, since the lateinit binding is only assigned inside
        // createPopupById.
        setContentView(createPopupById(R.layout.popup_wifi_list))
        setupView()
        initAnimation()
    }

    override fun createPopupById(layoutId: Int): View {
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        binding = PopupWifiListBinding.bind(view)
        return view
    }

    private fun setupView() {
        binding.rvWifiList.apply {
            adapter = wifiListAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.btnRefresh.setOnClickListener {
            // Only forwards to the caller; the popup neither reloads the list nor closes.
            onRefreshClick?.invoke()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // Dismiss when clicking outside (on the root layout background)
        binding.root.setOnClickListener {
            dismiss()
        }

        // Dismiss when clicking outside
        setOutSideDismiss(true)

        // Disable blur background
        setBlurBackgroundEnable(false)

        // Set max height to 70% of screen
        setMaxHeight(getTwoThirdScreenHeight())
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base handling, so the cancel button, root tap and outside tap all reach
        // the caller.
        onDismissCallback?.invoke()
    }

    private fun getTwoThirdScreenHeight(): Int {
        val screenHeight = context.resources.displayMetrics.heightPixels
        // A 2400 px tall screen gives 1680; toInt drops any fraction.
        return (screenHeight * 0.7).toInt()
    }

    private fun initAnimation() {
        setShowAnimation(
            AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
        )
        setDismissAnimation(
            AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss()
        )
    }

    fun showPopup(anchorView: View) {
        showPopupWindow(anchorView)
    }

    fun showPopupBottom() {
        // Gravity is set first so this unanchored show places the popup at the bottom.
        popupGravity = Gravity.BOTTOM
        showPopupWindow()
    }
}

/*
 * Holds one image URL and shows that image in a dialog window stretched to the screen.
 * newInstance() stores the URL in the arguments bundle, so it is kept if the fragment is
 * recreated. onViewCreated reads the URL back and hands it to Glide, and onStart resizes the
 * window.
 */
package com.robot.aiya.ui.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.robot.aiya.R

/**
 * 全屏图片预览，点击任意位置关闭
 */
class ImagePreviewDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_image_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = view.findViewById<ImageView>(R.id.photo_view)
        // arguments?. yields null when no arguments were set, and that null is what Glide receives
        // as the model.
        Glide.with(this)
            .load(arguments?.getString(ARG_IMAGE_URL))
            .into(imageView)
        view.setOnClickListener { dismiss() }
        imageView.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists only after the dialog is created. The
        // safe calls skip resizing when the fragment shows no dialog.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        private const val ARG_IMAGE_URL = "image_url"

        fun newInstance(imageUrl: String): ImagePreviewDialogFragment {
            return ImagePreviewDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_IMAGE_URL, imageUrl) }
            }
        }
    }
}

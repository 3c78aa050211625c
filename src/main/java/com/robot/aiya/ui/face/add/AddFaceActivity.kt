/*
 * Lets the user add a named face photo, or edit an existing face entry, and submit it through
 * AddFaceViewModel. Intent extras are copied into the view model first, and a "facePath" extra
 * alone switches the screen into edit mode. A photo from the camera or the gallery is read through
 * the content resolver, converted to base64 by the view model and stored there; an observer then
 * draws that base64 as the preview. onSubmit checks the form and calls the view model, and
 * observers on its loading and result flows show progress, toasts, and finish with RESULT_OK on
 * success.
 */
package com.robot.aiya.ui.face.add

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.robot.aiya.R
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityAddFaceBinding
import com.robot.aiya.dialog.AvatarSelectPopup
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.webview.WebViewActivity
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import com.robot.aiya.utils.permission.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * 新增面容页面
 */
@AndroidEntryPoint
class AddFaceActivity : Hilt_AddFaceActivity<ActivityAddFaceBinding>() {

    /**
     * Scoped to this activity, so the form state it holds (name, photo base64, ids) survives
     * configuration changes.
     */
    private val viewModel: AddFaceViewModel by viewModels()
    /**
     * Both are created in initView; onDestroy calls dispose on this helper, so it relies on
     * initView having run.
     */
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var avatarSelectPopup: AvatarSelectPopup

    // 用于拍照的临时URI
    private var tempImageUri: Uri? = null
    private var currentPhotoPath: String? = null
    // 是否是修改模式
    private var isEditMode = false

    /**
     * 选择图片意图启动器
     */
    private val getContent =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // A null URI means the picker was closed without a choice, so nothing changes.
                handleImageUri(it)
            }
        }

    /**
     * 拍照意图启动器
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // tempImageUri is saved with the instance state, so it is restored if the activity
                // was recreated while the camera was open.
                tempImageUri?.let {
                    // The camera wrote into the file behind this URI, so the same reader used for
                    // gallery images loads it back.
                    handleImageUri(it)
                }
            } else {
                // A false result covers both a cancelled capture and a failed one, so both get
                // this one toast.
                ToastUtils.showShort("拍照取消或失败")
            }
        }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddFaceBinding {
        return ActivityAddFaceBinding.inflate(inflater)
    }

    override fun initView() {
        // The parseIntentExtras call below must run before the agreement branch at the end of this
        // method, because it is what sets isEditMode.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.activity = this

        // 解析 Intent 数据
        parseIntentExtras()

        // 初始化权限助手
        permissionHelper = PermissionHelper(this)

        // 初始化头像选择弹窗
        avatarSelectPopup = AvatarSelectPopup(this)
        avatarSelectPopup.setOnAvatarSelectListener(object :
            AvatarSelectPopup.OnAvatarSelectListener {
            override fun onTakePhoto() {
                // 检查相机权限
                checkCameraPermissionAndTakePhoto()
            }

            override fun onChooseFromGallery() {
                // 选择图片
                chooseFromGallery()
            }

            override fun onCancel() {

            }
        })

        // 处理传入参数
        val isFromOnboarding = intent.getBooleanExtra(EXTRA_FROM_GUIDE, false)
        val name = intent.getStringExtra(EXTRA_NAME)

        // Only an onboarding launch that also carries a non-empty name prefills viewModel.name,
        // hides the form and shows the skip button; every other case shows the form. For example,
        // EXTRA_FROM_GUIDE true with an empty name still shows the form.
        if (isFromOnboarding) {
            if (!name.isNullOrEmpty()) {
                viewModel.name.value = name
                binding.contentView.visibility = View.GONE
                binding.btnSkip.visibility = View.VISIBLE
            } else {
                binding.contentView.visibility = View.VISIBLE
                binding.btnSkip.visibility = View.GONE
            }
        } else {
            binding.contentView.visibility = View.VISIBLE
            binding.btnSkip.visibility = View.GONE
        }

        binding.btnSkip.setOnClickListener {
            // RESULT_SKIP (100) is distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the
            // caller can tell a skip apart.
            setResult(RESULT_SKIP)
            finish()
        }

        // 设置协议文字
        if (isEditMode) {
            // 修改模式下隐藏协议部分
            binding.voiceInAgreement.visibility = View.GONE
        } else {
            // 新建模式下显示协议部分并设置协议文字
            setupAgreementText()
        }
    }

    /**
     * 解析 Intent 中的 Bundle 数据
     */
    private fun parseIntentExtras() {
        // Each extra is applied only when present; an absent one leaves the view model's current
        // value in place.
        intent.getStringExtra("sourceName")?.let { viewModel.setFormData(it) }
        intent.getStringExtra("digitalCycleId")?.let { viewModel.setEditDigitalCycleId(it) }
        intent.getStringExtra("faceId")?.let { viewModel.setFaceId(it) }
        intent.getStringExtra("faceToken")?.let {
            viewModel.setFaceToken(
                it
            )
        }
        intent.getStringExtra("introduce")?.let { viewModel.setIntroduce(it) }

        val facePath = intent.getStringExtra("facePath")
        // The time-based signature gives every load a new cache key, so Glide reloads the file
        // even if a changed image sits at the same path.
        if (facePath != null) {
            Glide.with(this@AddFaceActivity)
                .load(facePath)
                .signature(ObjectKey(System.currentTimeMillis()))
                .placeholder(R.mipmap.icon_face_logo)
                .error(R.mipmap.icon_face_logo)
                .into(binding.ivFacePreview)

            // 设置不可点击
            binding.ivFacePreview.isClickable = false

            // 修改标题
            binding.titleText.text = "修改面容"
            // 标记为修改模式
            isEditMode = true
        }
    }

    /**
     * All three observers use this activity as the lifecycle owner, so they only run while the
     * screen is active.
     */
    override fun initObserver() {
        super.initObserver()

        // 添加加载状态监听
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> hideLoading()
                is Result.Error -> {
                    // Any state other than Loading hides the loading view, so it cannot be left
                    // showing after an error.
                    hideLoading()
                    ToastUtils.showCustomCenter(result.message)
                }

                else -> hideLoading()
            }
        }

        // 添加提交结果监听
        StateFlowExtensions.observeStateFlow(this, viewModel.operationResult) { result ->
            when (result) {
                is Result.Success -> {
                    // A null success message falls back to a default text, and RESULT_OK tells the
                    // caller that the save went through.
                    ToastUtils.showCustomCenter(result.data ?: "操作成功")
                    // 提交成功后返回上一页
                    setResult(RESULT_OK)
                    finish()
                }

                is Result.Error -> {
                    ToastUtils.showCustomCenter(result.message ?: "操作失败")
                }

                else -> {}
            }
        }

        // A null or empty value resets the default icon; otherwise the base64 is wrapped as a data
        // URL so Glide can decode it directly.
        StateFlowExtensions.observeStateFlow(this, viewModel.facePhotoBase64) { base64 ->
            if (!base64.isNullOrEmpty()) {
                val dataUrl = "data:image/jpeg;base64,${base64}"
                Glide.with(this)
                    .load(dataUrl)
                    .placeholder(R.mipmap.icon_face_logo)
                    .error(R.mipmap.icon_face_logo)
                    .into(binding.ivFacePreview)
            } else {
                // 显示默认图片
                binding.ivFacePreview.setImageResource(R.mipmap.icon_face_logo)
            }
        }
    }

    /**
     * 设置协议文字样式和点击事件
     */
    private fun setupAgreementText() {
        val agreementText = "我已阅读并同意《面容克隆服务协议》"
        val spannableString = SpannableString(agreementText)

        // 设置协议部分的点击事件
        val startIndex = agreementText.indexOf("《面容克隆服务协议》")
        // The bracketed title has 10 characters, and the 7-character prefix puts startIndex at 7,
        // so the span covers 7..17, which is the end of the 17-character text. The 10 must be
        // changed if the title text changes.
        val endIndex = startIndex + 10 // 协议文字的长度

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 显示协议内容
                showAgreementPopup()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_primary) // 设置协议文字颜色
                ds.isUnderlineText = false // 不下划线
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置文本
        binding.tvAgreement.text = spannableString
        // 设置可点击
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // 去除点击时的高亮背景
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
    }

    /**
     * 显示协议内容
     */
    private fun showAgreementPopup() {
        val bundle = Bundle().apply {
            // This type value tells WebViewActivity which agreement page to show.
            putString(WebViewActivity.EXTRA_TYPE, "face_memory_privacy")
        }
        ReadyGo.openActivity(this, WebViewActivity::class.java, bundle)
    }

    /**
     * 检查相机权限并拍照
     */
    private fun checkCameraPermissionAndTakePhoto() {
        // This helper call is used here to obtain camera permission; the three callbacks handle
        // granted, denied (its two arguments are ignored) and an error during the request.
        permissionHelper.requestQrCodeScan(
            {
                // 有相机权限，开始拍照
                takePhoto()
            },
            { _, _ ->
                // 相机权限被拒绝
                ToastUtils.showShort("需要相机权限才能拍照")
            },
            { exception ->
                ToastUtils.showShort("权限申请出错: ${exception.message}")
            }
        )
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        try {
            // 创建临时文件用于存储拍照结果
            val photoFile = File(cacheDir, "temp_face.jpg")
            // Every capture reuses one fixed cache file, so the old photo is removed before the
            // camera writes a new one.
            if (photoFile.exists()) {
                photoFile.delete()
            }
            currentPhotoPath = photoFile.absolutePath

            // 获取Uri
            tempImageUri = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                photoFile
            )

            // 启动拍照
            takePicture.launch(tempImageUri!!)
        } catch (e: Exception) {
            ToastUtils.showShort("拍照失败: ${e.message}")
            Logger.e("AddFaceActivity", "拍照错误", e)
        }
    }

    /**
     * 从相册选择图片
     */
    private fun chooseFromGallery() {
        getContent.launch("image/*")
    }

    /**
     * 处理图片Uri：转换为Base64
     */
    private fun handleImageUri(uri: Uri) {
        try {
            // openInputStream can return null, so that case is reported before reading; use then
            // closes the stream even if conversion throws.
            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream == null) {
                ToastUtils.showShort("无法读取图片")
                return
            }

            inputStream.use { stream ->
                val base64 = viewModel.convertImageToBase64(this, stream)
                // An empty string from the conversion is treated as a failure, and the previous
                // photo in the view model stays unchanged.
                if (base64.isNotEmpty()) {
                    // 保存base64到ViewModel，用于UI显示和后续提交
                    viewModel.setFacePhotoBase64(base64)
                    ToastUtils.showShort("照片已选择")
                } else {
                    ToastUtils.showShort("图片处理失败")
                }
            }
        } catch (e: Exception) {
            ToastUtils.showShort("图片处理错误: ${e.message}")
            Logger.e("AddFaceActivity", "处理图片URI错误", e)
        }
    }

    /**
     * 提交按钮点击事件
     */
    fun onSubmit() {
        // Edit mode skips the agreement, name and photo checks entirely.
        if (isEditMode) {
            // 修改模式下直接调用更新接口
            viewModel.modifyFaceInfo()
            return
        }

        // 协议是否勾选
        if (!viewModel.agreementChecked.value) {
            // The checks run in order (agreement, then name, then photo), and only the first one
            // that fails shows a toast before returning.
            ToastUtils.showCustomCenter("请先阅读并同意面容克隆服务协议")
            return
        }

        // 校验称呼和照片
        if (viewModel.name.value.isEmpty()) {
            ToastUtils.showCustomCenter("请输入称呼")
            return
        }
        // Unlike name, the photo value is nullable, so both null and empty mean no photo was
        // chosen.
        if (viewModel.facePhotoBase64.value.isNullOrEmpty()) {
            ToastUtils.showCustomCenter("请选择照片")
            return
        }

        // 开始提交
        viewModel.submitFaceInfo()
    }

    /**
     * 选择照片点击事件
     */
    fun selectPhoto() {
        avatarSelectPopup.showPopup()

    }

    /**
     * 返回按钮点击事件
     */
    fun onBack() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The pending camera URI is saved so a capture result can still be read after the activity
        // is recreated.
        outState.putParcelable("temp_image_uri", tempImageUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A recreated activity starts with a null field, so the saved URI is restored without
        // replacing one already set.
        if (tempImageUri == null) {
            @Suppress("DEPRECATION")
            tempImageUri = savedInstanceState.getParcelable("temp_image_uri")
        }
    }

    override fun onDestroy() {
        // This needs initView to have run, since permissionHelper is lateinit.
        super.onDestroy()
        // 清理资源
        permissionHelper.dispose()
    }

    companion object {
        /**
         * Callers put these keys in the launch intent; initView reads them to pick the onboarding
         * layout.
         */
        const val EXTRA_FROM_GUIDE = "extra_from_guide"
        const val EXTRA_NAME = "extra_name"
        const val RESULT_SKIP = 100
    }
}

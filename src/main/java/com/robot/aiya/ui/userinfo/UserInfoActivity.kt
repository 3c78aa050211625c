/*
 * Edits the user's birthday and avatar through UserInfoViewModel, which the layout binds to along
 * with this activity. An avatar comes from the camera (after a permission check and hint popup) or
 * from a gallery pick, and both paths end in handleImageUri, which reads the image stream and
 * stores the view model's Base64 conversion of it. The birthday is a yyyy-MM-dd string that is
 * parsed and formatted in UTC around a MaterialDatePicker. Observers close the screen after a
 * successful save and reload the avatar view whenever the view model's avatar changes.
 * tempImageUri is kept in the saved instance state so that a camera result delivered after
 * recreation still finds its file.
 */
package com.robot.aiya.ui.userinfo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.robot.aiya.R
import com.robot.aiya.databinding.ActivityUserInfoBinding
import com.robot.aiya.dialog.AvatarSelectPopup
import com.robot.aiya.dialog.PermissionHintPopup
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.GlideUtils
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.StateFlowExtensions.observeStateFlow
import com.robot.aiya.utils.ToastUtils
import com.robot.aiya.utils.permission.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 用户信息编辑界面
 * 
 * 功能：用户信息的编辑界面，支持生日、头像等信息的修改和保存
 */
@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity<ActivityUserInfoBinding>() {

    private val viewModel: UserInfoViewModel by viewModels()
    
    // 权限助手
    private lateinit var permissionHelper: PermissionHelper
    
    // 权限提示对话框
    private lateinit var permissionHintPopup: PermissionHintPopup
    
    // 头像选择对话框
    private lateinit var avatarSelectPopup: AvatarSelectPopup
    
    // 当前拍照的图片路径
    private var currentPhotoPath: String? = null
    
    // 拍照的临时Uri
    private var tempImageUri: Uri? = null
    
    
    // 图片选择启动器
    private val getContent: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let { handleImageUri(it) }
    }
    
    // 拍照启动器
    private val takePicture: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // The TakePicture contract reports only success, and the photo is in the file behind
            // tempImageUri, which takePhoto set before launching or onRestoreInstanceState
            // restored.
            tempImageUri?.let { handleImageUri(it) }
        } else {
            ToastUtils.showShort("拍照取消或失败")
            Logger.e("UserInfoActivity", "拍照取消或失败")
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        
        // 设置ViewModel
        binding.viewModel = viewModel
        // Binding the activity lets the layout call the public handlers onFinishBack,
        // showDatePicker and selectAvatar, and the lifecycle owner lets bound view model data
        // refresh the views.
        binding.activity = this
        binding.lifecycleOwner = this
        
        // 初始化权限助手
        permissionHelper = PermissionHelper(this)
        // These lateinit helpers must be created here, before any click handler or onDestroy
        // touches them.
        permissionHintPopup = PermissionHintPopup(this)
        
        // 初始化头像选择对话框
        avatarSelectPopup = AvatarSelectPopup(this).apply {
            // Taking a photo is routed through the camera permission check, choosing from the
            // gallery launches the picker directly, and cancelling does nothing.
            setOnAvatarSelectListener(object : AvatarSelectPopup.OnAvatarSelectListener {
                override fun onTakePhoto() {
                    checkCameraPermissionAndTakePhoto()
                }
                
                override fun onChooseFromGallery() {
                    chooseFromGallery()
                }
                
                override fun onCancel() {
                    // 取消选择，不需要特殊处理
                }
            })
        }
        
        // 加载用户信息
        viewModel.loadUserInfo()
    }

    /**
     * Result states other than Success and Error are ignored, and Success finishes the activity,
     * so the screen closes only after a save completes. The avatar observer loads each emitted
     * value into the circular image view with the app logo as placeholder and error image.
     */
    override fun initObserver() {
        // 监听保存结果
        observeStateFlow(viewModel.saveResult) { result ->
            when (result) {
                is Result.Success -> {
                    ToastUtils.showShort("保存成功")
                    finish()
                }
                is Result.Error -> {
                    ToastUtils.showShort("保存失败: ${result.message}")
                }
                else -> {}
            }
        }
        
        // 监听头像数据变化并加载头像
        observeStateFlow(viewModel.avatar) { avatar ->
            GlideUtils.loadSmartCircleImage(
                this@UserInfoActivity,
                avatar,
                binding.avatarImage,
                R.mipmap.icon_logo,
                R.mipmap.icon_logo
            )
        }
    }

    /**
     * 返回按钮点击
     */
    fun onFinishBack() {
        finish()
    }

    /**
     * 显示日期选择器
     */
    fun showDatePicker() {
        // Defaults to the current time, which remains the initial selection when there is no
        // birthday or it fails to parse.
        val calendar = Calendar.getInstance()
        
        // 尝试解析现有的生日日期（格式：yyyy-MM-dd）
        val existingDate = viewModel.birthday.value
        if (existingDate.isNotEmpty()) {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Parsing in UTC matches the picker, which takes its selection as UTC midnight
                // milliseconds; for example "1990-05-20" becomes 1990-05-20T00:00Z, so May 20 is
                // highlighted in any device time zone.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val date = sdf.parse(existingDate)
                if (date != null) {
                    calendar.time = date
                }
            } catch (e: Exception) {
                // A malformed birthday is only logged, and the picker opens on today.
                Logger.e("UserInfoActivity", "日期解析失败: ${e.message}")
            }
        }
        
        // 构建日期选择器
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("选择生日")
            .setSelection(calendar.timeInMillis)
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setEnd(MaterialDatePicker.todayInUtcMilliseconds()) // 限制只能选择今天及之前的日期
                    .build()
            )
            .build()

        // 设置选择监听器
        datePicker.addOnPositiveButtonClickListener { selection ->
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Formatting in UTC mirrors the parse, so a selection of May 20 at UTC midnight
            // becomes "1990-05-20" again rather than shifting a day in zones west of UTC.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val selectedDate = sdf.format(Date(selection))
            viewModel.setBirthday(selectedDate)
        }

        // 显示日期选择器
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }
    
    /**
     * 选择头像按钮点击
     */
    fun selectAvatar() {
        avatarSelectPopup.showPopup()
    }
    
    /**
     * 检查相机权限并拍照
     */
    private fun checkCameraPermissionAndTakePhoto() {
        // When the permission is already held, the hint popup is skipped.
        if (permissionHelper.hasCameraPermission()) {
            takePhoto()
        } else {
            // 显示权限提示
            permissionHintPopup
                .setTitle("相机权限")
                .setMessage("拍照用于上传头像，方便您展示个人形象。")
                .setComplianceText("本权限仅用于上述明确场景，未经您的同意不会更改授权状态。")
                .setOnConfirmListener {
                    // 继续授权
                    permissionHelper.requestCamera(
                        onAllGranted = { takePhoto() },
                        onDenied = { _, _ ->
                            ToastUtils.showShort("相机权限被拒绝，无法拍照")
                        },
                        onError = {
                            ToastUtils.showShort("权限申请出错")
                        }
                    )
                }
                .setOnCancelListener {
                    // Declining the hint only logs, and no system permission request is made.
                    Logger.d("UserInfoActivity", "用户取消相机权限申请")
                }
                .showPopup()
        }
    }
    
    /**
     * 启动拍照
     */
    private fun takePhoto() {
        try {
            // 使用内部缓存目录，不需要文件权限
            val photoFile = File(cacheDir, "temp_avatar.jpg")
            
            // The same file name is reused, so the previous capture is removed before the camera
            // writes a new one.
            if (photoFile.exists()) {
                photoFile.delete() // 删除旧文件
            }
            
            currentPhotoPath = photoFile.absolutePath
            
            // 使用FileProvider获取Uri
            val photoURI = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                photoFile
            )
            
            // The URI must be stored before launching, because the result callback reads
            // tempImageUri rather than receiving it.
            tempImageUri = photoURI
            takePicture.launch(photoURI)
            
        } catch (e: Exception) {
            // Failures here include FileProvider.getUriForFile throwing when no configured
            // provider path covers the cache file.
            ToastUtils.showShort("拍照失败: ${e.message}")
            Logger.e("UserInfoActivity", "拍照错误", e)
        }
    }
    
    /**
     * 从相册选择
     */
    private fun chooseFromGallery() {
        // Restricts the picker to image MIME types; backing out yields a null URI, which the
        // callback ignores.
        getContent.launch("image/*")
    }
    
    /**
     * 处理图片Uri，转换为Base64
     */
    private fun handleImageUri(uri: Uri) {
        try {
            // openInputStream can return null, and use closes the stream after conversion even if
            // the conversion throws.
            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                inputStream.use {
                    // ViewModel中处理图片转换的逻辑
                    val base64 = viewModel.convertImageToBase64(this, it)
                    // An empty string from the conversion is treated as failure, and the current
                    // avatar is left unchanged.
                    if (base64.isNotEmpty()) {
                        // Updating the avatar flow triggers the observer in initObserver, which
                        // reloads the image view.
                        viewModel.setAvatar(base64)
                        ToastUtils.showShort("头像已更新")
                    } else {
                        ToastUtils.showShort("图片处理失败")
                    }
                }
            } else {
                ToastUtils.showShort("无法读取图片")
            }
        } catch (e: Exception) {
            ToastUtils.showShort("图片处理错误: ${e.message}")
            Logger.e("UserInfoActivity", "处理图片URI错误", e)
        }
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pending camera URI so a result delivered after the activity is recreated can
        // still be read.
        outState.putParcelable("temp_image_uri", tempImageUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A URI already set in this instance takes precedence over the saved one.
        if (tempImageUri == null) {
            @Suppress("DEPRECATION")
            tempImageUri = savedInstanceState.getParcelable("temp_image_uri")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is created in initView, so this depends on initView having run.
        permissionHelper.dispose()
    }

}

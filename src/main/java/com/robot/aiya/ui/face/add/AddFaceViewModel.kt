/*
 * Holds the state and logic behind a screen that adds or edits a face entry. The UI writes form
 * fields, the photo and, when editing, the IDs into state flows through the setters.
 * `submitFaceInfo` and `modifyFaceInfo` check those values, build a request and collect the
 * repository's result flow. Each outcome is published through `loadingState` and
 * `operationResult`. Adding reads the account and bound device from `AppDataStore` and needs the
 * agreement box ticked. Editing relies only on values pushed in beforehand.
 */
package com.robot.aiya.ui.face.add

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.FaceBasicInfo
import com.robot.aiya.model.FaceUploadRequest
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.LubanCompressUtil
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddFaceViewModel @Inject constructor(
    private val repository: AddFaceRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    /**
     * Public mutable flows, so the UI can write them directly as well as through the setters; an
     * empty `introduce` is sent as null in both requests.
     */
    val name = MutableStateFlow("")
    val introduce = MutableStateFlow("")

    /**
     * These three are written only by their setters and read only by `modifyFaceInfo`, so they
     * must be set before an edit is submitted.
     */
    private val editDigitalCycleId = MutableStateFlow("")
    private val faceId = MutableStateFlow("")
    private val faceToken = MutableStateFlow("")

    /**
     * Stays null until a photo is set; adding rejects both null and an empty string.
     */
    private val _facePhotoBase64 = MutableStateFlow<String?>(null)
    val facePhotoBase64: StateFlow<String?> = _facePhotoBase64.asStateFlow()

    /**
     * Null before any request, then `Loading`, then `Success(Unit)` or an error carrying the
     * repository's message; validation failures never touch it.
     */
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()

    // 操作结果
    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    /**
     * Carries a user-facing message for every outcome, including each validation failure.
     */
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()

    // 协议勾选状态（新增场景生效）
    private val _agreementChecked = MutableStateFlow(false)
    val agreementChecked: StateFlow<Boolean> = _agreementChecked.asStateFlow()

    /**
     * 更新协议勾选状态
     */
    fun updateAgreementChecked(isChecked: Boolean) {
        _agreementChecked.value = isChecked
    }

    /**
     * 处理图片转换为Base64，失败时返回空字符串
     */
    fun convertImageToBase64(context: Context, inputStream: InputStream): String {
        // A failed compression yields "" rather than an exception; if the caller stores that with
        // `setFacePhotoBase64`, `submitFaceInfo` later rejects it as if no photo were chosen.
        return try {
            // 压缩图片并转换为Base64
            LubanCompressUtil.convertImageToBase64WithLubanSync(context, inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 设置人脸照片Base64
     */
    fun setFacePhotoBase64(base64: String) {
        _facePhotoBase64.value = base64
    }

    /**
     * 设置基本表单数据
     */
    fun setFormData(name: String) {
        this.name.value = name
    }

    /**
     * 设置数字周期ID
     */
    fun setEditDigitalCycleId(digitalCycleId: String) {
        this.editDigitalCycleId.value = digitalCycleId
    }

    /**
     * 设置介绍
     */
    fun setIntroduce(introduce: String) {
        this.introduce.value = introduce
    }

    /**
     * 设置人脸ID
     */
    fun setFaceId(faceId: String) {
        this.faceId.value = faceId
    }

    /**
     * 设置人脸Token
     */
    fun setFaceToken(faceToken: String) {
        this.faceToken.value = faceToken
    }

    /**
     * 提交表单并新增面容
     */
    fun submitFaceInfo() {
        // Runs in `viewModelScope`, so the request and its collection are cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // 从DataStore获取设备信息
            val userId = appDataStore.getUserAccountId()
            // The account and device values are read before any check, and `getFirstBoundDevice`
            // is called once for each field.
            val deviceId = appDataStore.getFirstBoundDevice()?.deviceId
            val digitalCycleId = appDataStore.getFirstBoundDevice()?.digitalCycleId
            // 校验协议勾选
            if (!_agreementChecked.value) {
                _operationResult.value = Result.Error("请先阅读并同意面容克隆服务协议")
                return@launch
            }

            // 校验必要参数
            if (_facePhotoBase64.value.isNullOrEmpty()) {
                _operationResult.value = Result.Error("请先选择照片")
                return@launch
            }
            if (name.value.isEmpty()) {
                _operationResult.value = Result.Error("请输入姓名")
                return@launch
            }
            if (deviceId == null || digitalCycleId == null) {
                _operationResult.value = Result.Error("未找到绑定的设备或数字周期")
                return@launch
            }

            // 构建请求参数
            val faceUploadRequest = FaceUploadRequest(
                accountId = userId,
                deviceId = deviceId,
                digitalCycleId = digitalCycleId,
                faceFile = _facePhotoBase64.value.toString(),
                sourceName = name.value,
                introduce = introduce.value.takeIf { it.isNotEmpty() }
            )

            // 将状态设为加载中
            _loadingState.value = Result.Loading
            // Each emitted result updates both flows; results other than `Success` and `Error`
            // fall through the `else` branch and change nothing.
            repository.addFaceInfo(faceUploadRequest).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        _loadingState.value = Result.Success(Unit)
                        _operationResult.value = Result.Success("新增面容成功")
                    }

                    is Result.Error -> {
                        _loadingState.value = Result.Error(result.message)
                        _operationResult.value = Result.Error(result.message)
                    }

                    else -> {}
                }
            }

        }
    }

    /**
     * 修改面容
     */
    fun modifyFaceInfo() {
        // Failures are reported in the order name, cycle ID, face ID, each ending the coroutine
        // before anything is sent.
        viewModelScope.launch {
            // 校验必要参数
            if (name.value.isEmpty()) {
                _operationResult.value = Result.Error("请输入姓名")
                return@launch
            }
            // Editing uses the cycle ID set through setEditDigitalCycleId, not the bound device from
            // AppDataStore. Editing also does not check the agreement or require a photo, so the
            // photo may be null.
            if (editDigitalCycleId.value.isEmpty()) {
                _operationResult.value = Result.Error("未找到绑定的设备或数字周期")
                return@launch
            }
            if (faceId.value.isEmpty()) {
                _operationResult.value = Result.Error("未找到人脸ID")
                return@launch
            }

            // 构建请求参数
            val faceUploadRequest = FaceBasicInfo(
                id = faceId.value,
                digitalCycleId = editDigitalCycleId.value,
                sourceName = name.value,
                faceToken = faceToken.value,
                faceFile = _facePhotoBase64.value,
                introduce = introduce.value.takeIf { it.isNotEmpty() }
            )

            // 将状态设为加载中
            _loadingState.value = Result.Loading
            // Same handling as the add path; only the success message differs.
            repository.updateFaceInfo(faceUploadRequest).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        _loadingState.value = Result.Success(Unit)
                        _operationResult.value = Result.Success("修改面容成功")
                    }

                    is Result.Error -> {
                        _loadingState.value = Result.Error(result.message)
                        _operationResult.value = Result.Error(result.message)
                    }

                    else -> {}
                }
            }

        }
    }
}

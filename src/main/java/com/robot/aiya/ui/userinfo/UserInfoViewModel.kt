/*
 * Holds the editable profile for the user-info screen as StateFlows, which the layout binds
 * two-way. loadUserInfo fills them from the logged-in UserState that AppDataStore returns, so it
 * should run before editing, or the fields keep their defaults. confirmChanges reads the current
 * values and builds an UpdateAccountBean. It sends the bean through UserInfoRepository and
 * publishes Loading, then the result, on saveResult. On success, the edited values are copied back
 * into the cached state. Gender is an Int (0, 1, 2) here and a String ("0", "1", "2") in UserState
 * and the request.
 */
package com.robot.aiya.ui.userinfo

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.model.UpdateAccountBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.LubanCompressUtil
import java.io.InputStream
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UserInfoViewModel @Inject constructor(
    private val repository: UserInfoRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    // 头像图片流
    private val _avatar = MutableStateFlow<String?>(null)
    val avatar: StateFlow<String?> = _avatar.asStateFlow()

    // 双向绑定的属性
    val nickName = MutableStateFlow("")
    /**
     * 2 matches what getGender returns when neither male nor female is checked.
     */
    val gender = MutableStateFlow(2) // 默认保密 (2)
    val birthday = MutableStateFlow("")
    val phone = MutableStateFlow("")

    // 保存结果
    private val _saveResult = MutableStateFlow<Result<Unit>?>(null)
    val saveResult: StateFlow<Result<Unit>?> = _saveResult.asStateFlow()

    // 初始化用户数据
    fun loadUserInfo() {
        val currentState = appDataStore.getUserState()
        // When no user is logged in, every field keeps its current value.
        if (currentState is UserState.LoggedIn) {
            _avatar.value = currentState.avatar
            nickName.value = currentState.accountNickname
            // 将性别转换：0-女，1-男，2-保密
            gender.value = when (currentState.accountGender) {
                "1" -> 1 // 男
                "0" -> 0 // 女
                else -> 2 // 保密
            }
            // 如果生日为空或null，生日默认填充为2000-01-01
            birthday.value = if (currentState.birthday.isNullOrEmpty() || currentState.birthday == "null") {
                "2000-01-01"
            } else {
                // The literal string "null" is also treated as missing.
                currentState.birthday
            }
            phone.value = currentState.phone
        }
    }

    fun setGender(gender: Int) {
        this.gender.value = gender
    }

    fun setBirthday(birthday: String) {
        this.birthday.value = birthday
    }

    fun setAvatar(avatarUri: String) {
        _avatar.value = avatarUri
    }

    // 将图片转换为Base64
    fun convertImageToBase64(context: Context, inputStream: InputStream): String {
        // Any exception is printed and swallowed, so the caller gets an empty string and cannot
        // tell a failure from an empty result.
        return try {
            LubanCompressUtil.convertImageToBase64WithLubanSync(context, inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // 保存用户信息
    fun confirmChanges() {
        viewModelScope.launch {
            // Each call launches its own coroutine. Observers see Loading first, then exactly one
            // Success or Error.
            _saveResult.value = Result.Loading

            try {
                val currentState = appDataStore.getUserState()
                if (currentState !is UserState.LoggedIn) {
                    _saveResult.value = Result.Error("用户未登录")
                    return@launch
                }

                // 处理头像：如果是http/https开头则传空字符串，否则传base64
                var avatarBase64 = ""
                val currentAvatar = _avatar.value
                if (!currentAvatar.isNullOrEmpty()) {
                    when {
                        // The "https" test is already covered by "http".
                        currentAvatar.startsWith("http") || currentAvatar.startsWith("https") -> {
                            avatarBase64 = ""
                        }
                        // For example, "data:image/png;base64,AAAA" gives "AAAA". If there is no
                        // comma, indexOf returns -1 and substring(0) keeps the whole string.
                        currentAvatar.startsWith("data:image") -> {
                            // 已经是base64格式，去掉data:image/xxx;base64,前缀
                            val base64Part = currentAvatar.substring(currentAvatar.indexOf(",") + 1)
                            avatarBase64 = base64Part
                        }
                        else -> {
                            // 假设是纯base64，直接使用
                            avatarBase64 = currentAvatar
                        }
                    }
                }

                // 将性别转换为 "0"-女，"1"-男，"2"-保密
                val genderStr = when (gender.value) {
                    1 -> "1"
                    0 -> "0"
                    else -> "2"
                }

                // The phone comes from the stored state, not from the phone flow, so edits to that
                // flow are not sent.
                val updateBean = UpdateAccountBean(
                    accountId = currentState.accountId,
                    phone = currentState.phone,
                    accountNickname = nickName.value,
                    accountGender = genderStr,
                    birthday = birthday.value,
                    imgBase64 = avatarBase64
                )

                // The repository turns failures other than cancellation into Result.Error, so the
                // catch below mainly covers exceptions raised locally.
                val result = repository.updateUserInfo(updateBean)

                _saveResult.value = result

                if (result is Result.Success) {
                    // 更新成功后，也更新本地缓存
                    updateLocalUserInfo()
                }

            } catch (e: CancellationException) {
                // Rethrow cancellation, so that clearing viewModelScope is not reported as a save
                // error.
                throw e
            } catch (e: Exception) {
                _saveResult.value = Result.Error("保存失败: ${e.message}")
            }
        }
    }

    // 更新本地缓存的用户信息
    private fun updateLocalUserInfo() {
        val currentState = appDataStore.getUserState()
        if (currentState is UserState.LoggedIn) {
            // When the avatar flow is null, toString() stores the text "null" as the avatar.
            val newState = currentState.copy(
                accountNickname = nickName.value,
                accountGender = when (gender.value) {
                    1 -> "1"
                    0 -> "0"
                    else -> "2"
                },
                birthday = birthday.value,
                avatar = _avatar.value.toString()
            )
            // This runs after saveResult is set, so observers may see Success before the cache is
            // updated.
            appDataStore.updateUserStateImage(newState)
        }
    }

    // 获取当前用户手机号
    fun getUserPhone(): String {
        // Returns an empty string when no user is logged in.
        val currentState = appDataStore.getUserState()
        return if (currentState is UserState.LoggedIn) {
            currentState.phone
        } else {
            ""
        }
    }
}

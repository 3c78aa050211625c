/*
 * Exposes the app's server calls as suspend functions that coroutines can call. Each method either
 * takes raw values and wraps them in a request bean, or takes a ready-made bean, then hands the
 * bean to the injected ApiService inside BaseRepository's safeApiCall block. The only state the
 * repository holds is the ApiService reference from constructor injection, and nothing here forces
 * calls to happen in any order. Each method uses an expression body, so its return type is
 * inferred from safeApiCall. Five methods build their own beans (getVerificationCode,
 * loginByVerificationCode, checkDeviceBind, getDigitalCycleList and deleteVoicePrint); two take no
 * argument, and the rest pass their argument through unchanged.
 */
package com.robot.aiya.network.repository

import com.robot.aiya.model.AccountBean
import com.robot.aiya.model.AddVoicePrintRequestBean
import com.robot.aiya.model.AlbumListBean
import com.robot.aiya.model.BasicNameInfo
import com.robot.aiya.model.BindDigitalCycleBean
import com.robot.aiya.model.ChatHistoryQuery
import com.robot.aiya.model.DeleteVoiceBean
import com.robot.aiya.model.DeviceBean
import com.robot.aiya.model.DiaryMonologueBean
import com.robot.aiya.model.DigitalCycleBasicBean
import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.DigitalCycleInfo
import com.robot.aiya.model.DownloadApkBean
import com.robot.aiya.model.EquipmentBean
import com.robot.aiya.model.FaceBasicInfo
import com.robot.aiya.model.FaceTokenInfo
import com.robot.aiya.model.FaceUploadRequest
import com.robot.aiya.model.MemorialDayRequest
import com.robot.aiya.model.NewbieGuideBean
import com.robot.aiya.model.PairingAudioBean
import com.robot.aiya.model.RelieveBindDigitalCycleBean
import com.robot.aiya.model.TextTypeRequestBean
import com.robot.aiya.model.UpdateAccountBean
import com.robot.aiya.model.UpdateDigitalCycleBean
import com.robot.aiya.model.UpdateDigitalCycleDefaultBean
import com.robot.aiya.model.UpdatePasswordBean
import com.robot.aiya.model.UploadAlbumInfoBean
import com.robot.aiya.model.UserAgreeRequestBean
import com.robot.aiya.model.VoiceCloneModifyBean
import com.robot.aiya.model.VoiceFeedBean
import com.robot.aiya.model.VoiceUploadRequestBean
import com.robot.aiya.network.ApiService
import com.robot.aiya.ui.login.model.VerificationCodeRequest
import com.robot.aiya.ui.login.model.VerificationLoginRequest

import javax.inject.Inject

/**
 * 网络请求仓库类
 * 使用协程处理数据请求和返回
 */
class NetworkRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {

    /**
     * 获取验证码
     * @param phone 手机号
     */
    suspend fun getVerificationCode(phone: String) = safeApiCall {
        // Callers pass only the phone string, and the request bean is built here. Any new field
        // added to VerificationCodeRequest therefore has to be supplied in this line, not by
        // callers.
        apiService.getVerificationCode(VerificationCodeRequest(phone))
    }

    /**
     * 验证码登录
     * @param phone 手机号
     * @param code 验证码
     * @param password 密码
     * @param apkVersion 应用版本
     */
    suspend fun loginByVerificationCode(
        phone: String,
        code: String,
        password: String,
        apkVersion: String
    ) = safeApiCall {
        // The four strings go into VerificationLoginRequest by position, in the order phone, code,
        // password, apkVersion. They share one type, so if the constructor's parameter order
        // changes, this still compiles but sends the wrong values.
        apiService.loginByVerificationCode(
            VerificationLoginRequest(phone, code, password, apkVersion)
        )
    }

    /**
     * 验证设备是否已绑定
     * @param serialNumber 设备序列号
     */
    suspend fun checkDeviceBind(serialNumber: String) = safeApiCall {
        // The serial number is wrapped in a new DeviceBean. getMacByDeviceId takes a whole
        // DeviceBean instead, so a caller with only a serial number builds one as done here.
        apiService.checkDeviceBind(DeviceBean( serialNumber))
    }

    /**
     * 根据accountId获取数字生命列表
     * @param accountId 账号id
     */
    suspend fun getDigitalCycleList(accountId:String) = safeApiCall {
        // The account id string is wrapped in an AccountBean. logoutAccount takes the same bean
        // type directly from its caller.
        apiService.getDigitalCycleList(AccountBean(accountId))
    }

    /**
     * 获取声音库列表
     */
    suspend fun getVoiceList() = safeApiCall {
        // No request body is built. The call depends only on what ApiService itself attaches.
        apiService.getVoiceList()
    }
    /**
     * 绑定数字生命
     * @param bindDigitalCycleBean 绑定数字生命信息
     */
    suspend fun bindDigitalCycle(bindDigitalCycleBean: BindDigitalCycleBean) = safeApiCall {
        // The caller's bean is forwarded as is, so the caller fills in every field it needs.
        apiService.bindDigitalCycle(bindDigitalCycleBean)
    }

    /**
     * 解绑数字生命
     * @param relieveBindDigitalCycleBean 解绑数字生命信息
     */
    suspend fun unbindDigitalCycle(relieveBindDigitalCycleBean: RelieveBindDigitalCycleBean) = safeApiCall {
        // The repository name unbindDigitalCycle maps to the service method
        // relieveBindDigitalCycle. Search for the service name when tracing this endpoint.
        apiService.relieveBindDigitalCycle(relieveBindDigitalCycleBean)
    }

    /**
     * 修改密码
     * @param updatePasswordBean 修改密码信息
     */
    suspend fun modifyPassword(updatePasswordBean: UpdatePasswordBean) = safeApiCall {
        // modifyPassword forwards to the service's updatePassword with the caller's bean
        // unchanged.
        apiService.updatePassword(updatePasswordBean)
    }

    /**
     * 修改用户基本信息
     * @param updateAccountBean 用户基本信息
     */
    suspend fun modifyAccountBaseInfo(updateAccountBean: UpdateAccountBean) = safeApiCall {
        // modifyAccountBaseInfo forwards to the service's updateAccount, passing the bean through.
        apiService.updateAccount(updateAccountBean)
    }

    /**
     * 修改数字生命
     * @param updateDigitalCycleBean 修改数字生命信息
     */
    suspend fun modifyDigitalCycle(updateDigitalCycleBean: UpdateDigitalCycleBean) = safeApiCall {
        // modifyDigitalCycle forwards to the service's updateDigitalCycle with the bean unchanged.
        apiService.updateDigitalCycle(updateDigitalCycleBean)
    }

    /**
     * 数字生命基础信息
     * @param digitalCycleBasicBean 数字生命基础信息
     */
    suspend fun getDigitalCycleBaseInfo(digitalCycleBasicBean: DigitalCycleBasicBean) = safeApiCall {
        // DigitalCycleBasicBean is also the argument type of deleteDigitalCycle and
        // getNewUserGuide. A change to this bean affects all three calls.
        apiService.getDigitalCycleBasic(digitalCycleBasicBean)
    }

    /**
     * 获取任务列表
     * @param digitalCycleIdBean 数字生命ID
     */
    suspend fun getTaskList(digitalCycleIdBean: DigitalCycleIdBean) = safeApiCall {
        // DigitalCycleIdBean is shared with the personality, voice print, voice clone, face,
        // family memory, menu switch and inactivity queries.
        apiService.getTaskList(digitalCycleIdBean)
    }
    /**
     * 查询日记列表
     * @param diaryMonologueBean 日记查询条件
     */
    suspend fun getDiaryMonologueList(diaryMonologueBean: DiaryMonologueBean) = safeApiCall {
        // The caller's query bean is forwarded unchanged to the service's getDiaryMonologueList.
        apiService.getDiaryMonologueList(diaryMonologueBean)
    }
    /**
     * 查询性格列表
     * @param digitalCycleIdBean 数字生命ID
     */
    suspend fun getPersonality(digitalCycleIdBean: DigitalCycleIdBean) = safeApiCall {
        // The bean passes through unchanged, so it uses the same request shape as getTaskList.
        apiService.getPersonality(digitalCycleIdBean)
    }
    /**
     * 查询影集列表
     * @param albumListBean 影集查询条件
     */
    suspend fun getAlbumList(albumListBean: AlbumListBean) = safeApiCall {
        // The caller's AlbumListBean is forwarded as the query.
        apiService.getAlbumList(albumListBean)
    }
    /**
     * 上传相册信息
     * @param uploadAlbumInfoBean 相册信息
     */
    suspend fun uploadAlbum(uploadAlbumInfoBean: UploadAlbumInfoBean) = safeApiCall {
        // uploadAlbum maps to the service's uploadAlbumInfo. Only the bean passes through here;
        // the repository sends no file content of its own.
        apiService.uploadAlbumInfo(uploadAlbumInfoBean)
    }

    /**
     * 下载apk文件
     * @param downloadApkBean 下载apk文件
     */
    suspend fun downloadApk(downloadApkBean: DownloadApkBean) = safeApiCall {
        // The caller's DownloadApkBean is forwarded unchanged.
        apiService.downloadApk(downloadApkBean)
    }

    /**
     * 生成配对音
     * @param pairingAudioBean 生成配对音
     */
    suspend fun generateSoundPairingAudio(pairingAudioBean: PairingAudioBean) = safeApiCall {
        // The caller's PairingAudioBean is forwarded unchanged.
        apiService.generateSoundPairingAudio(pairingAudioBean)
    }

    /**
     * 切换默认数字生命
     * @param updateDigitalCycleDefaultBean 切换默认数字生命
     */
    suspend fun updateDigitalCycleDefault(updateDigitalCycleDefaultBean: UpdateDigitalCycleDefaultBean) = safeApiCall {
        // UpdateDigitalCycleDefaultBean is also the argument type of getGrowthRewardList and
        // getFeedDetailList.
        apiService.updateDigitalCycleDefault(updateDigitalCycleDefaultBean)
    }
    /**
     * 根据设备ID获取MAC地址
     * @param deviceBean 设备信息
     */
    suspend fun getMacByDeviceId(deviceBean: DeviceBean) = safeApiCall {
        // Unlike checkDeviceBind, this takes a whole DeviceBean from the caller.
        apiService.getMacByDeviceId(deviceBean)
    }

    /**
     * 获取声纹列表
     * @param digitalCycleIdBean 数字生命ID
     */
    suspend fun getVoicePrintList(digitalCycleIdBean: DigitalCycleIdBean) = safeApiCall {
        // The voice print list is fetched with the same DigitalCycleIdBean type used by the other
        // per-cycle queries.
        apiService.getVoicePrintList(digitalCycleIdBean)
    }

    /**
     * 删除声纹信息
     */
    suspend fun deleteVoicePrint(id: String) = safeApiCall {
        // The id string is wrapped in a DeleteVoiceBean here. deleteVoiceClone, deleteFamilyMemory
        // and deletePhoto take that same bean type already built.
        apiService.deleteVoicePrint(DeleteVoiceBean(id))
    }

    /**
     * 修改声纹信息
     */
    suspend fun updateVoicePrint(updateVoiceBean: BasicNameInfo) = safeApiCall {
        // The update is sent as a BasicNameInfo bean, forwarded unchanged.
        apiService.updateVoicePrint(updateVoiceBean)
    }

    /**
     * 添加声纹信息
     */
    suspend fun addVoicePrint(addVoicePrintRequestBean: AddVoicePrintRequestBean) = safeApiCall {
        // The caller's AddVoicePrintRequestBean is forwarded unchanged.
        apiService.addVoicePrint(addVoicePrintRequestBean)
    }

    /**
     * 获取成长值列表
     */
    suspend fun getGrowthRewardList(digitalCycleIdBean: UpdateDigitalCycleDefaultBean) = safeApiCall {
        // This takes an UpdateDigitalCycleDefaultBean, the same type used to switch the default
        // cycle, and forwards it unchanged.
        apiService.getGrowthRewardList(digitalCycleIdBean)
    }
    /**
     * 获取日记/独白数量
     */
    suspend fun getDiaryMonologueCount(digitalCycleInfo: DigitalCycleInfo) = safeApiCall {
        // DigitalCycleInfo is also the argument type of the two integral queries below.
        apiService.getDiaryMonologueCount(digitalCycleInfo)
    }
    /**
     * 获取聊天记录列表
     */
    suspend fun getChatHistoryList(chatHistoryBean: ChatHistoryQuery) = safeApiCall {
        // The caller's ChatHistoryQuery is forwarded unchanged.
        apiService.getChatHistoryList(chatHistoryBean)
    }

    /**
     * 获取积分详情列表
     */
    suspend fun getIntegralDetailList(integralQueryBean: DigitalCycleInfo) = safeApiCall {
        // This takes the same DigitalCycleInfo type as getIntegralCount, so one bean can serve
        // both calls.
        apiService.getIntegralDetailList(integralQueryBean)
    }

    /**
     * 获取积分数量
     */
    suspend fun getIntegralCount(integralQueryBean: DigitalCycleInfo) = safeApiCall {
        // The integral count comes from the service's getIntegralCount with the bean passed
        // through.
        apiService.getIntegralCount(integralQueryBean)
    }

    /**
     * 注销账号
     */
    suspend fun logoutAccount(logoutBean: AccountBean) = safeApiCall {
        // logoutAccount maps to the service's deleteAccount. The repository keeps no session state
        // of its own to clear.
        apiService.deleteAccount(logoutBean)
    }

    /**
     * 删除数字生命
     */
    suspend fun deleteDigitalCycle(deleteBean: DigitalCycleBasicBean) = safeApiCall {
        // deleteDigitalCycle reuses DigitalCycleBasicBean, the type used for fetching basic info.
        apiService.deleteDigitalCycle(deleteBean)
    }

    /**
     * 检查固件是否需要升级
     */
    suspend fun checkFirmwareUpdate(deviceBean: EquipmentBean) = safeApiCall {
        // The check and confirm firmware calls both take an EquipmentBean, so a caller can reuse
        // one bean for both.
        apiService.checkFirmware(deviceBean)
    }

    /**
     * 确认升级固件
     */
    suspend fun confirmFirmwareUpdate(deviceBean: EquipmentBean) = safeApiCall {
        // confirmFirmwareUpdate forwards the same bean type to the service's confirmFirmware.
        apiService.confirmFirmware(deviceBean)
    }

    /**
     * 查询声音库列表
     */
    suspend fun getVoiceCloneList(voiceCloneBean: DigitalCycleIdBean) = safeApiCall {
        // This lists the voice clones for one digital cycle, using the shared DigitalCycleIdBean
        // type.
        apiService.getVoiceCloneList(voiceCloneBean)
    }

    /**
     * 删除声音库
     */
    suspend fun deleteVoiceClone(voiceCloneBean: DeleteVoiceBean) = safeApiCall {
        // The caller's DeleteVoiceBean is forwarded unchanged.
        apiService.deleteVoiceClone(voiceCloneBean)
    }

    /**
     * 保存声音库
     */
    suspend fun addVoiceClone(voiceCloneBean: VoiceUploadRequestBean) = safeApiCall {
        // The caller's VoiceUploadRequestBean is forwarded unchanged.
        apiService.addVoiceClone(voiceCloneBean)
    }

    /**
     * 修改声音库
     */
    suspend fun updateVoiceClone(voiceCloneBean: VoiceCloneModifyBean) = safeApiCall {
        // The caller's VoiceCloneModifyBean is forwarded unchanged.
        apiService.updateVoiceClone(voiceCloneBean)
    }

    /**
     * 查询人脸列表
     */
    suspend fun getFaceInfoList(faceQueryBean: DigitalCycleIdBean) = safeApiCall {
        // getFaceInfoList maps to the service's getFaceList.
        apiService.getFaceList(faceQueryBean)
    }

    /**
     * 添加人脸
     */
    suspend fun addFaceInfo(faceBean: FaceUploadRequest) = safeApiCall {
        // addFaceInfo maps to the service's saveFace with the upload bean unchanged.
        apiService.saveFace(faceBean)
    }

    /**
     * 修改人脸
     */
    suspend fun updateFaceInfo(faceBean: FaceBasicInfo) = safeApiCall {
        // The face update is sent as a FaceBasicInfo bean.
        apiService.updateFace(faceBean)
    }

    /**
     * 删除人脸
     */
    suspend fun deleteFaceInfo(deleteVoiceBean: FaceTokenInfo) = safeApiCall {
        // Faces are deleted by a FaceTokenInfo bean, not by the DeleteVoiceBean used for the other
        // deletions.
        apiService.deleteFace(deleteVoiceBean)
    }

    /**
     * 查询关心时刻列表
     */
    suspend fun getFamilyMemoryList(familyQueryBean: DigitalCycleIdBean) = safeApiCall {
        // getFamilyMemoryList maps to the service's getFamilyMemory.
        apiService.getFamilyMemory(familyQueryBean)
    }

    /**
     * 添加关心时刻
     */
    suspend fun addFamilyMemory(familyBean: MemorialDayRequest) = safeApiCall {
        // Add and update both take a MemorialDayRequest. Which of the two calls is made, not the
        // bean type, picks the server action.
        apiService.saveFamilyMemory(familyBean)
    }

    /**
     * 修改关心时刻
     */
    suspend fun updateFamilyMemory(familyBean: MemorialDayRequest) = safeApiCall {
        // The update forwards the same MemorialDayRequest type as the add.
        apiService.updateFamilyMemory(familyBean)
    }

    /**
     * 删除关心时刻
     */
    suspend fun deleteFamilyMemory(deleteVoiceBean: DeleteVoiceBean) = safeApiCall {
        // The caller's DeleteVoiceBean is forwarded unchanged.
        apiService.deleteFamilyMemory(deleteVoiceBean)
    }

    /**
     * 获取成长阶段tab
     */
    suspend fun getGrowthStageList() = safeApiCall {
        // Like getVoiceList, this sends no request bean.
        apiService.getGrowthStages()
    }

    /**
     * 获取数字生命界面里按钮开关信息
     */
    suspend fun getMenuSwitchInfo(request: DigitalCycleIdBean) = safeApiCall {
        // The menu switch info is fetched with the shared DigitalCycleIdBean type.
        apiService.getMenuSwitch(request)
    }

    /**
     * 删除相册图片
     */
    suspend fun deletePhoto(deleteVoiceBean: DeleteVoiceBean) = safeApiCall {
        // deletePhoto sends a DeleteVoiceBean, passed through unchanged.
        apiService.deletePhoto(deleteVoiceBean)
    }

    /**
     * 数字生命长时间无交互提醒
     */
    suspend fun getLongTimeNoInteraction(request: DigitalCycleIdBean) = safeApiCall {
        // The inactivity reminder query uses the shared DigitalCycleIdBean type.
        apiService.getLongTimeNoInteraction(request)
    }

    /**
     * 喂食游戏中喂食列表
     */
    suspend fun getFeedDetailList(request: UpdateDigitalCycleDefaultBean) = safeApiCall {
        // getFeedDetailList maps to the service's getFeedDetails.
        apiService.getFeedDetails(request)
    }

    /**
     * 保存新手引导的各个按钮状态信息
     */
    suspend fun saveNewUserGuide(request: NewbieGuideBean) = safeApiCall {
        // The guide state is sent as a NewbieGuideBean, and getNewUserGuide reads it back with a
        // DigitalCycleBasicBean.
        apiService.saveNewUserGuide(request)
    }

    /**
     * 获取新手引导
     */
    suspend fun getNewUserGuide(request: DigitalCycleBasicBean) = safeApiCall {
        // The caller's DigitalCycleBasicBean is forwarded unchanged.
        apiService.getNewUserGuide(request)
    }

    /**
     * 获取喂食随机一句话
     */
    suspend fun getRandomText(request: TextTypeRequestBean) = safeApiCall {
        // The caller's TextTypeRequestBean is forwarded unchanged.
        apiService.getRandomText(request)
    }

    /**
     * 变声喂食接口
     */
    suspend fun saveFeedRecord(request: VoiceFeedBean) = safeApiCall {
        // saveFeedRecord maps to the service's saveFeed.
        apiService.saveFeed(request)
    }

    /**
     * 获取用户协议地址
     */
    suspend fun getUserAgreement(request: UserAgreeRequestBean) = safeApiCall {
        // getUserAgreement maps to the service's getUserAgree, and the bean passes through
        // unchanged.
        apiService.getUserAgree(request)
    }
}

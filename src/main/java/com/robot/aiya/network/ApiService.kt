package com.robot.aiya.network

import com.robot.aiya.model.AccountBean
import com.robot.aiya.model.AddVoicePrintRequestBean
import com.robot.aiya.model.AlbumListBean
import com.robot.aiya.model.AlbumListReturnBean
import com.robot.aiya.model.BasicNameInfo
import com.robot.aiya.model.BindDigitalCycleBean
import com.robot.aiya.model.BindDigitalCycleReturnBean
import com.robot.aiya.model.ChatHistoryQuery
import com.robot.aiya.model.ChatHistoryResponse
import com.robot.aiya.model.DeleteVoiceBean
import com.robot.aiya.model.DeviceBean
import com.robot.aiya.model.DeviceFileInfo
import com.robot.aiya.model.DiaryMonologueBean
import com.robot.aiya.model.DiaryMonologueCountResponse
import com.robot.aiya.model.DiaryMonologueListReturnBean
import com.robot.aiya.model.DigitalCycleBasicBean
import com.robot.aiya.model.DigitalCycleBasicReturnBean
import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.DigitalCycleInfo
import com.robot.aiya.model.DigitalCycleListResponse
import com.robot.aiya.model.DownloadApkBean
import com.robot.aiya.model.DownloadApkReturnBean
import com.robot.aiya.model.EquipmentBean
import com.robot.aiya.model.FaceBasicInfo
import com.robot.aiya.model.FaceInfoResponse
import com.robot.aiya.model.FaceTokenInfo
import com.robot.aiya.model.FaceUploadRequest
import com.robot.aiya.model.FamilyMemoryResponse
import com.robot.aiya.model.FeedDetailRootBean
import com.robot.aiya.model.FunctionSwitchBean
import com.robot.aiya.model.GrowthRewardRoot
import com.robot.aiya.model.GrowthStageResponse
import com.robot.aiya.model.MacDeviceInfoBean
import com.robot.aiya.model.MemorialDayRequest
import com.robot.aiya.model.NewbieGuideBean
import com.robot.aiya.model.NewbieGuideRootBean
import com.robot.aiya.model.PairingAudioBean
import com.robot.aiya.model.PairingAudioReturnBean
import com.robot.aiya.model.PersonalityListReturnBean
import com.robot.aiya.model.PointsDetailRoot
import com.robot.aiya.model.RandomTextBean
import com.robot.aiya.model.RelieveBindDigitalCycleBean
import com.robot.aiya.model.RemindBean
import com.robot.aiya.model.TaskListReturnBean
import com.robot.aiya.model.TextTypeRequestBean
import com.robot.aiya.model.UpdateAccountBean
import com.robot.aiya.model.UpdateDigitalCycleBean
import com.robot.aiya.model.UpdateDigitalCycleDefaultBean
import com.robot.aiya.model.UpdatePasswordBean
import com.robot.aiya.model.UploadAlbumInfoBean
import com.robot.aiya.model.UserAgreeBean
import com.robot.aiya.model.UserAgreeRequestBean
import com.robot.aiya.model.VoiceCloneModifyBean
import com.robot.aiya.model.VoiceCloneRootBean
import com.robot.aiya.model.VoiceFeedBean
import com.robot.aiya.model.VoiceListResponse
import com.robot.aiya.model.VoicePrintResponseBean
import com.robot.aiya.model.VoiceUploadRequestBean
import com.robot.aiya.network.bean.BaseResponse
import com.robot.aiya.ui.login.model.LoginSuccessRequest
import com.robot.aiya.ui.login.model.VerificationCodeRequest
import com.robot.aiya.ui.login.model.VerificationLoginRequest

import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.PointsResponse

/**
 * API服务接口
 * 使用Retrofit + OkHttp + Gson的组合
 */
interface ApiService {
    
    /**
     * 手机验证码登录
     */
    @POST("open/aiya/aiyaminiapi/loginAiYa")
    suspend fun loginByVerificationCode(
        @Body request: VerificationLoginRequest
    ): BaseResponse<LoginSuccessRequest>

    /**
     * 检查设备是否绑定
     */
    @POST("open/aiya/aiyaminiapi/checkDeviceBind")
    suspend fun checkDeviceBind(
        @Body request: DeviceBean
    ): BaseResponse<String>

    /**
     * 获取随机文本
     */
    @POST("open/aiya/aiyaminiapi/getRandomText")
    suspend fun getRandomText(
        @Body request: TextTypeRequestBean
    ): BaseResponse<RandomTextBean>

    /**
     * 绑定数字生命
     */
    @POST("open/aiya/aiyaminiapi/bindDigitalCycle")
    suspend fun bindDigitalCycle(
        @Body request: BindDigitalCycleBean
    ): BaseResponse<BindDigitalCycleReturnBean>

    /**
     * 解绑数字生命
     */
    @POST("open/aiya/aiyaminiapi/relieveBindDigitalCycle")
    suspend fun relieveBindDigitalCycle(
        @Body request: RelieveBindDigitalCycleBean
    ): BaseResponse<String>

    /**
     * 更新数字生命
     */
    @POST("open/aiya/aiyaminiapi/updateDigitalCycle")
    suspend fun updateDigitalCycle(
        @Body request: UpdateDigitalCycleBean
    ): BaseResponse<String>

    /**
     * 获取数字生命基础信息
     */
    @POST("open/aiya/aiyaminiapi/getDigitalCycleBasic")
    suspend fun getDigitalCycleBasic(
        @Body request: DigitalCycleBasicBean
    ): BaseResponse<DigitalCycleBasicReturnBean>


    /**
     * 获取数字生命列表
     */
    @POST("open/aiya/aiyaminiapi/getDigitalCycleList")
    suspend fun getDigitalCycleList(
        @Body request: AccountBean
    ): BaseResponse<DigitalCycleListResponse>

    /**
     * 获取相册列表
     */
    @POST("open/aiya/aiyaminiapi/getAlbumList")
    suspend fun getAlbumList(
        @Body request: AlbumListBean
    ): BaseResponse<AlbumListReturnBean>

    /**
     * 获取远程固件信息
     */
    @POST("open/aiya/aiyaminiapi/checkFirmwareIssue")
    suspend fun checkFirmware(
        @Body request: EquipmentBean
    ): BaseResponse<DeviceFileInfo>

    /**
     * 远程固件更新确认
     */
    @POST("open/aiya/aiyaminiapi/deleteFirmwareIssueDetailsBydeviceId")
    suspend fun confirmFirmware(
        @Body request: EquipmentBean
    ): BaseResponse<String>

    /**
     * 下载APK
     */
    @POST("open/aiya/aiyaminiapi/downloadApk")
    suspend fun downloadApk(
        @Body request: DownloadApkBean
    ): BaseResponse<DownloadApkReturnBean>

    /**
     * 用户删除账号
     */
    @POST("open/aiya/aiyaminiapi/deleteAccount")
    suspend fun deleteAccount(
        @Body request: AccountBean
    ): BaseResponse<String>

    /**
     * 获取验证码
     */
    @POST("open/aiya/aiyaminiapi/getPhoneCode")
    suspend fun getVerificationCode(
        @Body request: VerificationCodeRequest
    ): BaseResponse<String>

    /**
     * 添加人脸信息
     */
    @POST("open/aiya/aiyaminiapi/saveFaceInfo")
    suspend fun saveFace(@Body request: FaceUploadRequest): BaseResponse<String>

    /**
     * 更新人脸信息
     */
    @POST("open/aiya/aiyaminiapi/updateFaceInfo")
    suspend fun updateFace(@Body request: FaceBasicInfo): BaseResponse<String>

    /**
     * 删除人脸信息
     */
    @POST("open/aiya/aiyaminiapi/deleteFaceInfo")
    suspend fun deleteFace(@Body request: FaceTokenInfo): BaseResponse<String>

    /**
     * 获取人脸信息列表
     */
    @POST("open/aiya/aiyaminiapi/getFaceInfoList")
    suspend fun getFaceList(@Body request:DigitalCycleIdBean): BaseResponse<FaceInfoResponse>

    /**
     * 上传相册信息
     */
    @POST("open/aiya/aiyaminiapi/uploadAlbumInfo")
    suspend fun uploadAlbumInfo(@Body request: UploadAlbumInfoBean): BaseResponse<String>


    /**
     * 保存声纹文件相关数据
     */
    @POST("open/aiya/aiyaminiapi/saveVoicePrint")
    suspend fun addVoicePrint(@Body request: AddVoicePrintRequestBean): BaseResponse<String>


    /**
     * 获取声纹列表
     */
    @POST("open/aiya/aiyaminiapi/getVoicePrintList")
    suspend fun getVoicePrintList(@Body request: DigitalCycleIdBean): BaseResponse<VoicePrintResponseBean>

    /**
     * 修改声纹名称
     */
    @POST("open/aiya/aiyaminiapi/updateVoicePrint")
    suspend fun updateVoicePrint(@Body request: BasicNameInfo): BaseResponse<String>

    /**
     * 删除声纹
     */
    @POST("open/aiya/aiyaminiapi/deleteVoicePrint")
    suspend fun deleteVoicePrint(@Body deleteVoiceBean: DeleteVoiceBean): BaseResponse<String>

    /**
     * 查询设备信息
     */
    @POST("open/aiya/aiyaminiapi/getDevice")
    suspend fun getMacByDeviceId(@Body request: DeviceBean): BaseResponse<MacDeviceInfoBean>


    /**
     * 获取用户协议
     */
    @POST("open/aiya/aiyaminiapi/getUserAgreement")
    suspend fun getUserAgree(@Body request: UserAgreeRequestBean): BaseResponse<UserAgreeBean>


    /**
     * 生成声波配对音频
     */
    @POST("open/aiya/aiyaminiapi/generateSoundPairingAudio")
    suspend fun generateSoundPairingAudio(@Body request: PairingAudioBean): BaseResponse<PairingAudioReturnBean>

    /**
     * 根据数字生命ID查询克隆音色列表
     */
    @POST("open/aiya/aiyaminiapi/getVoiceCloneList")
    suspend fun getVoiceCloneList(@Body request: DigitalCycleIdBean): BaseResponse<VoiceCloneRootBean>

    /**
     * 删除克隆音色
     */
    @POST("open/aiya/aiyaminiapi/deleteVoiceClone")
    suspend fun deleteVoiceClone(@Body deleteVoiceBean: DeleteVoiceBean): BaseResponse<String>


    /**
     * 保存克隆音色
     */
    @POST("open/aiya/aiyaminiapi/saveVoiceClone")
    suspend fun addVoiceClone(@Body request: VoiceUploadRequestBean): BaseResponse<String>

    /**
     * 更新克隆音色
     */
    @POST("open/aiya/aiyaminiapi/updateVoiceClone")
    suspend fun updateVoiceClone(@Body request: VoiceCloneModifyBean): BaseResponse<String>

    /**
     * 获取音色列表
     */
    @POST("open/aiya/aiyaminiapi/getTimbreList")
    suspend fun getVoiceList(): BaseResponse<VoiceListResponse>


    /**
     * 查询成长阶段
     */
    @POST("open/aiya/aiyaminiapi/getGrowthStageList")
    suspend fun getGrowthStages(): BaseResponse<GrowthStageResponse>

    /**
     * 查询记忆列表
     */
    @POST("open/aiya/aiyaminiapi/getFamilyMemoryList")
    suspend fun getFamilyMemory(
        @Body request: DigitalCycleIdBean
    ): BaseResponse<FamilyMemoryResponse>

    /**
     * 更新纪念日
     */
    @POST("open/aiya/aiyaminiapi/updateFamilyMemory")
    suspend fun updateFamilyMemory(
        @Body request: MemorialDayRequest
    ): BaseResponse<String>

    /**
     * 新增亲情纪念日
     */
    @POST("open/aiya/aiyaminiapi/saveFamilyMemory")
    suspend fun saveFamilyMemory(
        @Body request: MemorialDayRequest
    ): BaseResponse<String>

    /**
     * 删除亲情纪念日
     */
    @POST("open/aiya/aiyaminiapi/deleteFamilyMemory")
    suspend fun deleteFamilyMemory(
        @Body request: DeleteVoiceBean
    ): BaseResponse<String>


    /**
     * 删除云盘照片
     */
    @POST("open/aiya/aiyaminiapi/deleteAlbum")
    suspend fun deletePhoto(
        @Body request: DeleteVoiceBean
    ): BaseResponse<String>


    /**
     * 获取性格设置
     */
    @POST("open/aiya/aiyaminiapi/getPersonality")
    suspend fun getPersonality(
        @Body request: DigitalCycleIdBean
    ): BaseResponse<PersonalityListReturnBean>

    /**
     * 更新数字生命默认设置
     */
    @POST("open/aiya/aiyaminiapi/updateDigitalCycleDefault")
    suspend fun updateDigitalCycleDefault(
        @Body request: UpdateDigitalCycleDefaultBean
    ): BaseResponse<String>

    /**
     * 获得功能菜单开关
     */
    @POST("open/aiya/aiyaminiapi/getMenuSwitch")
    suspend fun getMenuSwitch(
        @Body request: DigitalCycleIdBean
    ): BaseResponse<FunctionSwitchBean>


    /**
     * 获取成长奖励记录
     */
    @POST("open/aiya/aiyaminiapi/getGrowthRewardRecordList")
    suspend fun getGrowthRewardList(
        @Body request: UpdateDigitalCycleDefaultBean
    ): BaseResponse<GrowthRewardRoot>


    /**
     * 删除数字生命
     */
    @POST("open/aiya/aiyaminiapi/deleteDigitalCycle")
    suspend fun deleteDigitalCycle(
        @Body request: DigitalCycleBasicBean
    ): BaseResponse<String>


    /**
     * 查询新手引导记录
     */
    @POST("open/aiya/aiyaminiapi/getNewbieGuideRecordList")
    suspend fun getNewUserGuide(
        @Body request: DigitalCycleBasicBean
    ): BaseResponse<NewbieGuideRootBean>

    /**
     * 保存新手引导
     */
    @POST("open/aiya/aiyaminiapi/saveNewbieGuide")
    suspend fun saveNewUserGuide(
        @Body request: NewbieGuideBean
    ): BaseResponse<String>


    /**
     * 获得任务列表
     */
    @POST("open/aiya/aiyaminiapi/getTaskList")
    suspend fun getTaskList(
        @Body request: DigitalCycleIdBean
    ): BaseResponse<TaskListReturnBean>


    /**
     * 保存喂养记录
     */
    @POST("open/aiya/aiyaminiapi/feedRecord")
    suspend fun saveFeed(
        @Body request: VoiceFeedBean
    ): BaseResponse<String>


    /**
     * 获得喂养详情列表
     */
    @POST("open/aiya/aiyaminiapi/getFeedDetailsList")
    suspend fun getFeedDetails(
        @Body request: UpdateDigitalCycleDefaultBean
    ): BaseResponse<FeedDetailRootBean>

    /**
     * 获得长时间无互动
     */
    @POST("open/aiya/aiyaminiapi/getRemind")
    suspend fun getLongTimeNoInteraction(
        @Body request: DigitalCycleIdBean
    ): BaseResponse<RemindBean>

    /**
     * 获得聊天记录
     */
    @POST("open/aiya/aiyaminiapi/getChatHistoryList")
    suspend fun getChatHistoryList(
        @Body request: ChatHistoryQuery
    ): BaseResponse<ChatHistoryResponse>



    /**
     * 更新密码
     */
    @POST("open/aiya/aiyaminiapi/updatePassword")
    suspend fun updatePassword(
        @Body request: UpdatePasswordBean
    ): BaseResponse<String>

    /**
     * 更新账号信息
     */
    @POST("open/aiya/aiyaminiapi/updateAccount")
    suspend fun updateAccount(
        @Body request: UpdateAccountBean
    ): BaseResponse<String>

    /**
     * 获取积分统计
     */
    @POST("open/aiya/aiyaminiapi/getPointsCountList")
    suspend fun getIntegralCount(
        @Body request: DigitalCycleInfo
    ): BaseResponse<PointsResponse>


    /**
     * 获取积分详情列表
     */
    @POST("open/aiya/aiyaminiapi/getPointsDetail")
    suspend fun getIntegralDetailList(
        @Body request: DigitalCycleInfo
    ): BaseResponse<PointsDetailRoot>


    /**
     * 获取日记列表统计条数
     */
    @POST("open/aiya/aiyaminiapi/getDiaryMonologueCountList")
    suspend fun getDiaryMonologueCount(
        @Body request: DigitalCycleInfo
    ): BaseResponse<DiaryMonologueCountResponse>

    /**
     * 获取日记独白列表
     */
    @POST("open/aiya/aiyaminiapi/getDiaryMonologueList")
    suspend fun getDiaryMonologueList(
        @Body request: DiaryMonologueBean
    ): BaseResponse<DiaryMonologueListReturnBean>
}

/*
 * Opens a customer-service chat through the WeChat Open SDK, or opens the chat URL in a browser
 * when that is not possible. The entry point checks two things in order: that WeChat is installed,
 * and that its reported API level reaches a fixed threshold. Only when both hold does it send an
 * open-chat request; otherwise a toast explains why and openWithBrowser opens the link.
 */
package com.robot.aiya.ui.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.robot.aiya.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatHelper {

    // TODO: 替换为你的微信 AppId
    private const val APP_ID = "YOUR_WECHAT_APP_ID"
    // TODO: 替换为你的企业ID
    private const val ENTERPRISE_ID = "YOUR_CORP_ID" 
    // TODO: 替换为你的客服链接
    private const val KF_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"

    fun openCustomerServiceChat(context: Context) {
        // 1. 获取 IWXAPI，并注册appId
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, APP_ID)
        // A new API object is created and registered on every call; nothing is kept between taps.
        iwxapi.registerApp(APP_ID)

        // 2. 判断微信是否安装
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.showShort("请先安装微信")
            // 如果未安装微信，使用浏览器打开KF_URL
            openWithBrowser(context, KF_URL)
            return
        }

        // 3. 判断是否支持 openCustomerServiceChat API（微信版本是否支持）
        val wxAppSupportAPI = iwxapi.wxAppSupportAPI
        Log.d("WeChatHelper", "wxAppSupportAPI = $wxAppSupportAPI, need = 671090490")
        // The comparison is inclusive, so a reported value equal to the threshold still takes the
        // SDK path.
        if (wxAppSupportAPI >= 671090490) {
            // 4. 发送请求打开客服页
            val req = WXOpenCustomerServiceChat.Req()
            // The request carries the enterprise ID and the same KF_URL used by the browser
            // fallback, so both routes lead to one chat address.
            req.corpId = ENTERPRISE_ID
            req.url = KF_URL
            iwxapi.sendReq(req)
        } else {
            // 微信版本太低，不支持此功能，则使用外部浏览器打开作为降级
            ToastUtils.showShort("当前微信版本不支持客服功能，请升级微信")
            openWithBrowser(context, KF_URL)
        }
    }

    private fun openWithBrowser(context: Context, url: String) {
        // An implicit ACTION_VIEW intent on the parsed URL leaves the choice of app to the system.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }
}

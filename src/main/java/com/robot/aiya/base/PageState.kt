/*
 * The states are singleton objects, so a when over PageState can be exhaustive without an else
 * branch.
 */
package com.robot.aiya.base

/**
 * 全局页面状态密封类
 * 用于描述页面当前的四种状态：加载中、未登录、未绑定设备、正常内容
 */
sealed class PageState {
    object Loading : PageState()
    object NotLoggedIn : PageState()
    object NotBound : PageState()
    object Content : PageState()
}

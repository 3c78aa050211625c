// Stand-in for the account side of the app's backend (see StandInBackend.kt): SMS codes (printed to
// the console as an SMS gateway's test log would), login by code or password, password change,
// account info and deletion, the app version check, agreements and jump-to-login.
package stubs.backend

import com.google.gson.Gson
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID
import kotlin.random.Random

/**
 * Handlers for the account endpoints, all kept in memory on the shared BackendState; where a real
 * SMS service would text the code to the phone, getPhoneCode here only prints it to the console.
 */
internal fun accountEndpoints(s: BackendState): Map<String, (Req) -> Any?> {

    /** Checks the SMS code last issued for the phone; a code is good once and for 5 minutes. */
    fun checkCode(phone: String, code: String) {
        val (issued, at) = s.smsCodes[phone] ?: throw Refusal("请先获取验证码")
        if (Duration.between(at, LocalDateTime.now()).toMinutes() >= 5) throw Refusal("验证码已过期，请重新获取")
        if (issued != code.trim()) throw Refusal("验证码错误")
        s.smsCodes.remove(phone)
    }

    fun loginBean(a: Account) = mapOf(
        "accountId" to a.accountId, "phone" to a.phone, "accountNickname" to a.nickname,
        "accountGender" to a.gender, "birthday" to a.birthday, "avatar" to a.avatar
    )

    return mapOf(
        "getPhoneCode" to { r: Req ->
            val phone = r["phone"].trim()
            if (!phone.matches(Regex("1\\d{10}"))) throw Refusal("手机号格式不正确")
            val code = "%06d".format(Random.nextInt(1_000_000))
            s.smsCodes[phone] = code to LocalDateTime.now()
            println("[SMS gateway test log] to $phone: 您的验证码是 $code，5分钟内有效。")
            "验证码已发送"
        },
        "loginAiYa" to { r: Req ->
            val phone = r["phone"].trim()
            if (phone.isEmpty()) throw Refusal("请输入手机号")
            val account = when {
                r["phoneCode"].isNotBlank() -> {
                    checkCode(phone, r["phoneCode"])
                    s.accountByPhone(phone) ?: Account(s.nextId(), phone).also { s.accounts[it.accountId] = it }
                }
                r["accountPassword"].isNotEmpty() -> {
                    val a = s.accountByPhone(phone) ?: throw Refusal("账号不存在，请先用验证码登录")
                    if (a.password.isEmpty()) throw Refusal("该账号未设置密码，请用验证码登录")
                    if (a.password != r["accountPassword"]) throw Refusal("密码错误")
                    a
                }
                else -> throw Refusal("请输入验证码或密码")
            }
            account.token = UUID.randomUUID().toString()
            loginBean(account)
        },
        "updatePassword" to { r: Req ->
            val phone = r["phone"].trim()
            val account = s.accountByPhone(phone) ?: throw Refusal("账号不存在")
            if (r["accountId"].isNotEmpty() && r["accountId"] != account.accountId) throw Refusal("账号与手机号不匹配")
            val password = r["accountPassword"]
            if (password.length !in 6..20) throw Refusal("密码长度应为6-20位")
            checkCode(phone, r["phoneCode"])
            account.password = password
            "密码修改成功"
        },
        "updateAccount" to { r: Req ->
            val account = s.account(r["accountId"])
            if (r.has("accountNickname")) {
                if (r["accountNickname"].isBlank()) throw Refusal("昵称不能为空")
                account.nickname = r["accountNickname"].trim()
            }
            if (r.has("accountGender")) {
                if (r["accountGender"] !in setOf("0", "1", "2")) throw Refusal("性别取值错误")
                account.gender = r["accountGender"]
            }
            if (r.has("birthday")) account.birthday = r["birthday"].also { if (it.isNotEmpty()) BackendState.date(it) }
            val image = s.files.decode(r["imgBase64"])
            if (image != null) {
                if (!FileStore.isImage(image)) throw Refusal("头像不是图片")
                account.avatar = s.files.put(image)
            }
            "修改成功"
        },
        "deleteAccount" to { r: Req ->
            val account = s.account(r["accountId"])
            s.lives.values.removeIf { it.accountId == account.accountId }
            s.accounts.remove(account.accountId)
            s.smsCodes.remove(account.phone)
            "账号已注销"
        },
        "downloadApk" to { r: Req ->
            val current = r["apkVersion"]
            // When an update is due, the APK offered is only a zip holding one version.txt entry,
            // not an installable Android package as a real app update would be.
            if (BackendState.compareVersions(current, s.latestAppVersion) >= 0) null
            else mapOf(
                "apkVersion" to s.latestAppVersion,
                "apkFilePath" to s.files.putNamed(
                    "app-${s.latestAppVersion}.apk",
                    Media.zip("version.txt", "versionName=${s.latestAppVersion}\n")
                ),
                "internalVersionNumber" to s.latestAppVersion.split('.').joinToString(""),
                "updateContent" to "新版本 ${s.latestAppVersion}（当前 ${current.ifBlank { "未知" }}）：修复问题，提升稳定性",
                "updateType" to "1"
            )
        },
        "getUserAgreement" to { r: Req ->
            val type = r["agreementType"].ifBlank { "default" }
            val name = s.lives[r["digitalCycleId"]]?.nickName?.ifBlank { null } ?: "机器人"
            val sections = listOf(
                mapOf("title" to "授权说明（$type）", "content" to "你上传的资料只用于让${name}认识你和你的家人。"),
                mapOf("title" to "数据保存", "content" to "资料保存在${name}的数字生命中，删除后即不再保留。")
            )
            mapOf("userAgreement" to Gson().toJson(sections))
        }
    )
}

/** The plain-JSON answer of POST /open/aiya/imapi/jumpToLogin ({"mobile":…}), compact as the app's regex needs. */
internal fun jumpToLogin(s: BackendState, mobile: String): Map<String, Any> {
    val account = s.accountByPhone(mobile.trim()) ?: return mapOf("success" to false, "errorMsg" to "账号不存在")
    if (account.token.isEmpty()) account.token = UUID.randomUUID().toString()
    return mapOf("success" to true, "accountId" to account.accountId, "token" to account.token)
}

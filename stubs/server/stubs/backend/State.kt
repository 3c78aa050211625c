// Stand-in for the app's backend (see StandInBackend.kt): the in-memory state its answers are
// computed from (accounts, robots, digital lives and everything kept per life), and the shared
// rules (growth stages, rewards, points, diary entries written on events).
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** A refused request: answered with success=false and this message. */
class Refusal(message: String, val code: String = "1") : Exception(message)

/** A decrypted request body; a missing or null field reads as "". */
class Req(private val o: JsonObject) {
    operator fun get(key: String): String {
        val e = o.get(key) ?: return ""
        return if (e.isJsonNull) "" else if (e.isJsonPrimitive) e.asString else e.toString()
    }

    fun has(key: String) = o.has(key) && !o.get(key).isJsonNull
}

/** The mqtt block of the OTA config. The app connects to "mqtt://" + endpoint, so endpoint is host:port. */
class MqttConfig(
    val endpoint: String,
    /** At least three parts joined by "@@@"; the app takes the last one as the robot's device id. */
    val clientId: String,
    val username: String,
    val password: String,
    val publishTopic: String,
    val subscribeTopic: String
)

/**
 * A robot the backend knows: its serial number (what its QR code holds), ids, firmware version, and
 * volume, brightness and battery as it last reported them.
 */
class Robot(
    val serialNumber: String,
    val deviceId: String,
    val macAddress: String,
    val deviceName: String = "Robot",
    var firmwareVersion: String = "1.0.0"
) {
    var volume = 50
    var brightness = 50
    var battery = 100
}

class Account(val accountId: String, val phone: String) {
    var password = ""
    var nickname = "用户" + phone.takeLast(4)
    var gender = "2"
    var birthday = ""
    var avatar = ""
    var token = ""
}

class PointEntry(val time: LocalDateTime, val method: String, val desc: String, val points: Int)
class DiaryEntry(val id: String, val type: String, val content: String, val time: LocalDateTime) { var read = false }
class ChatEntry(val id: Long, val time: LocalDateTime, val fromUser: Boolean, val speaker: String?, val content: String)
class Face(val id: String, var name: String, var introduce: String?, var url: String, var token: String, val time: LocalDateTime)
class VoicePrint(val id: String, var name: String, var introduce: String?, val birthday: String?, val text: String?, val url: String, val time: LocalDateTime)
class VoiceClone(val id: String, val voice: String, var name: String, var inUse: Boolean, val url: String, val text: String?, val time: LocalDateTime)
class Memory(val id: String, var name: String, var date: String, var type: String, var description: String, var remind: String, val time: LocalDateTime)
class Photo(val id: String, val name: String, val remark: String, val url: String, val time: LocalDateTime)
class Feeding(val feedId: String, val time: LocalDateTime)

/** A digital life: the robot's personality and memories, bound to one of the account's robots or not. */
class Life(val id: String, val accountId: String, val created: LocalDateTime) {
    var serialNumber: String? = null
    var nickName = ""
    var callName = "主人"
    var stageFixed = "0"
    var fixedStage = "newborn"
    var timbreCode = ""
    var interruptFunction = "1"
    var smartInterrupt = "0"
    var privacyMode = "0"
    var defaultRank = 0L
    var textsGiven = 0
    val guideSteps = sortedMapOf<Int, LocalDateTime>()
    val points = mutableListOf<PointEntry>()
    val diaries = mutableListOf<DiaryEntry>()
    val chats = mutableListOf<ChatEntry>()
    val faces = mutableListOf<Face>()
    val voicePrints = mutableListOf<VoicePrint>()
    val clones = mutableListOf<VoiceClone>()
    val memories = mutableListOf<Memory>()
    val photos = mutableListOf<Photo>()
    val feedings = mutableListOf<Feeding>()

    val totalPoints get() = points.sumOf { it.points }
}

class Stage(val code: String, val name: String, val from: Int, val prompt: String)
class Reward(val id: String, val name: String, val stage: String, val value: Int)
class Food(val id: String, val name: String, val description: String, val rgb: Int)

class BackendState(
    robots: List<Robot>,
    var mqtt: MqttConfig,
    var websocketUrl: String,
    var latestFirmware: String,
    var latestAppVersion: String
) {
    val robots = robots.toMutableList()
    /** Whether the firmware check gives the update's notes (updateContent); without them it leaves the field out. */
    var firmwareNotes = true
    val accounts = linkedMapOf<String, Account>()
    val lives = linkedMapOf<String, Life>()
    /** Phone → the SMS code last issued and when. */
    val smsCodes = hashMapOf<String, Pair<String, LocalDateTime>>()
    val files = FileStore()
    private var seq = 100000L

    val endpoints: Map<String, (Req) -> Any?> = accountEndpoints(this) + lifeEndpoints(this) + recordEndpoints(this)

    fun nextId() = (++seq).toString()
    fun nextNumber() = ++seq

    fun lastSmsCode(phone: String): String? = smsCodes[phone]?.first

    fun account(accountId: String) = accounts[accountId] ?: throw Refusal("账号不存在")
    fun accountByPhone(phone: String) = accounts.values.firstOrNull { it.phone == phone }
    fun life(id: String) = lives[id] ?: throw Refusal("数字生命不存在")

    /** The life named by the request, checked against the request's accountId when it has one. */
    fun life(r: Req): Life {
        val life = life(r["digitalCycleId"])
        if (r["accountId"].isNotEmpty() && r["accountId"] != life.accountId) throw Refusal("无权操作该数字生命")
        return life
    }

    fun robot(serialOrDeviceId: String) =
        robots.firstOrNull { serialOrDeviceId.isNotEmpty() && (it.serialNumber == serialOrDeviceId || it.deviceId == serialOrDeviceId) }

    fun robotOf(life: Life) = robots.firstOrNull { it.serialNumber == life.serialNumber }
    fun lifeOf(robot: Robot) = lives.values.firstOrNull { it.serialNumber == robot.serialNumber }

    fun addPoints(life: Life, method: String, desc: String, points: Int) {
        life.points += PointEntry(LocalDateTime.now(), method, desc, points)
    }

    /** Writes a diary ("1") or monologue ("2") entry into the life's mailbox. */
    fun addDiary(life: Life, type: String, content: String) {
        life.diaries += DiaryEntry(nextId(), type, content, LocalDateTime.now())
    }

    /** Records one chat line (from the user or from the robot) in the life's chat history. */
    fun recordChat(digitalCycleId: String, fromUser: Boolean, content: String): ChatEntry {
        val life = life(digitalCycleId)
        val entry = ChatEntry(nextNumber(), LocalDateTime.now(), fromUser, if (fromUser) account(life.accountId).nickname else life.nickName, content)
        life.chats += entry
        if (fromUser) addPoints(life, "聊天互动", "和${life.nickName}聊天", 1)
        return entry
    }

    fun stage(life: Life): Stage =
        if (life.stageFixed == "1") STAGES.first { it.code == life.fixedStage } else STAGES.last { life.totalPoints >= it.from }

    fun unlocked(life: Life, reward: Reward) = life.totalPoints >= reward.value ||
        life.stageFixed == "1" && stageIndex(reward.stage) <= stageIndex(life.fixedStage)

    fun reward(id: String) = REWARDS.first { it.id == id }

    /** The days on which the life gained points, i.e. interacted. */
    fun interactionDays(life: Life) = life.points.map { it.time.toLocalDate() }.toSortedSet()

    companion object {
        val STAGES = listOf(
            Stage("newborn", "萌芽期", 0, "刚来到新家，对一切都充满好奇"),
            Stage("curious_baby", "学语期", 300, "开始模仿你的话，学着表达自己"),
            Stage("close_friend", "共鸣期", 1000, "能读懂你的心情，成为贴心的朋友"),
            Stage("soul_partner", "知己期", 3000, "与你心意相通的知己")
        )
        val REWARDS = listOf(
            Reward("growth_reward001", "安抚陪伴", "newborn", 0),
            Reward("growth_reward002", "声纹烙印", "newborn", 20),
            Reward("growth_reward003", "面容记忆", "newborn", 40),
            Reward("growth_reward004", "牙牙学语", "curious_baby", 300),
            Reward("growth_reward005", "记忆星星", "curious_baby", 500),
            Reward("growth_reward006", "视觉之窗", "curious_baby", 800),
            Reward("growth_reward007", "心灵日记", "close_friend", 1000),
            Reward("growth_reward008", "家庭记忆", "close_friend", 1500),
            Reward("growth_reward009", "声音克隆", "close_friend", 2000),
            Reward("growth_reward010", "相互需要", "soul_partner", 3000),
            Reward("growth_reward011", "时光小拍", "soul_partner", 4000),
            Reward("growth_reward012", "持续陪伴", "soul_partner", 5000)
        )
        val FOODS = listOf(
            Food("1", "奶茶", "一杯香甜的奶茶", 0xC8A27A),
            Food("2", "面条", "一碗热乎乎的面条", 0xF2C14E),
            Food("3", "冰淇淋", "一支冰凉的冰淇淋", 0xF7A6C4)
        )
        const val FEEDS_PER_DAY = 3

        fun stageIndex(code: String) = STAGES.indexOfFirst { it.code == code }

        private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        fun text(t: LocalDateTime): String = t.format(TIME)

        /** The yyyy-MM-dd start of a request's date field; a blank one gives [blank]. */
        fun date(s: String, blank: LocalDate = LocalDate.now()): LocalDate = try {
            if (s.isBlank()) blank else LocalDate.parse(s.trim().take(10))
        } catch (e: DateTimeParseException) {
            throw Refusal("日期格式错误: $s")
        }

        /** Compares dotted version numbers ("v1.2.10" > "1.2.9"). */
        fun compareVersions(a: String, b: String): Int {
            val x = a.trim().lowercase().removePrefix("v").split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.trim().lowercase().removePrefix("v").split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}

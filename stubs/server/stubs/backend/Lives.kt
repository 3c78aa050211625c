// Stand-in for the robot and digital-life side of the app's backend (see StandInBackend.kt): the
// robots it knows, sound pairing, binding, the digital lives and their settings, menu switches,
// growth stages, rewards and points, the newbie guide, tasks, feeding, reminders, personality,
// firmware, and the OTA/MQTT config.
package stubs.backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.exp

/**
 * Handlers for the robot and digital-life endpoints, all kept in memory on the shared
 * BackendState, so a binding, feeding or guide step saved by one handler is what the other
 * handlers later read.
 */
internal fun lifeEndpoints(s: BackendState): Map<String, (Req) -> Any?> {

    fun boundLife(r: Req): Life {
        val life = s.lives[r["digitalCycleId"]]
        if (life?.serialNumber == null) throw Refusal("没有绑定设备信息", "57")
        return s.life(r)
    }

    fun lifeBean(life: Life): MutableMap<String, Any?> {
        val robot = s.robotOf(life)
        val days = s.interactionDays(life)
        var streak = 0
        while (LocalDate.now().minusDays(streak.toLong()) in days) streak++
        return linkedMapOf(
            "accountId" to life.accountId, "deviceId" to (robot?.deviceId ?: ""), "digitalCycleId" to life.id,
            "cycleName" to life.nickName, "nickName" to life.nickName, "callName" to life.callName,
            "growthStage" to s.stage(life).code, "timbreCode" to life.timbreCode,
            "currentStatus" to if (robot != null) "1" else "0", "currentVolume" to (robot?.volume ?: 0).toString(),
            "currentBrightness" to (robot?.brightness ?: 0).toString(), "currentPower" to (robot?.battery ?: 0).toString(),
            "interruptFunction" to life.interruptFunction, "smartInterrupt" to life.smartInterrupt,
            "privacyMode" to life.privacyMode,
            "accompanyDays" to (ChronoUnit.DAYS.between(life.created.toLocalDate(), LocalDate.now()) + 1).toString(),
            "totalPoints" to life.totalPoints.toString(), "interactionDays" to days.size.toString(),
            "continuousDays" to streak.toString()
        )
    }

    fun unlockText(reward: Reward) = "成长值达到${reward.value}解锁${reward.name}"

    fun listItem(life: Life): Map<String, Any?> {
        val robot = s.robotOf(life)
        return mapOf(
            "clientId" to (if (robot != null) s.mqtt.clientId else ""), "serialNumber" to (robot?.serialNumber ?: ""),
            "digitalCycleId" to life.id, "cycleName" to life.nickName, "createTime" to BackendState.text(life.created),
            "deviceId" to robot?.deviceId, "deviceName" to robot?.deviceName, "bindStatus" to if (robot != null) "1" else "0",
            "nickName" to life.nickName, "appVersion" to robot?.firmwareVersion
        )
    }

    fun robotOf(r: Req) = s.robot(r["serialNumber"]) ?: s.robot(r["deviceId"]) ?: throw Refusal("未找到该设备")

    return mapOf(
        "checkDeviceBind" to { r: Req ->
            val robot = s.robot(r["serialNumber"].trim()) ?: throw Refusal("未找到该设备，请确认二维码")
            if (s.lifeOf(robot) != null) throw Refusal("该设备已被绑定")
            "设备可以绑定"
        },
        "getDevice" to { r: Req ->
            val robot = s.robot(r["serialNumber"].trim()) ?: throw Refusal("未找到该设备")
            mapOf(
                "macAddress" to robot.macAddress, "appVersion" to robot.firmwareVersion, "serialNumber" to robot.serialNumber,
                "clientId" to s.mqtt.clientId, "topic" to s.mqtt.subscribeTopic, "deviceId" to robot.deviceId,
                "deviceNumber" to robot.serialNumber, "deviceName" to robot.deviceName
            )
        },
        "generateSoundPairingAudio" to { r: Req ->
            if (r["wifiSsid"].isBlank()) throw Refusal("请输入Wi-Fi名称")
            val payload = listOf(r["wifiSsid"], r["wifiPwd"], r["randomNumber"], r["phone"]).joinToString("\n").toByteArray()
            val wav = Media.pairingWav(payload + payload.fold(0) { sum, b -> sum + (b.toInt() and 0xFF) }.toByte())
            mapOf("wavUrl" to s.files.put(wav), "wavBase64" to java.util.Base64.getEncoder().encodeToString(wav))
        },
        "bindDigitalCycle" to { r: Req ->
            val account = s.account(r["accountId"])
            val robot = robotOf(r)
            val holder = s.lifeOf(robot)
            if (holder != null && holder.accountId != account.accountId) throw Refusal("该设备已被其他账号绑定")
            val life = if (r["digitalCycleId"].isNotEmpty()) {
                s.life(r).also {
                    if (it.serialNumber != null && it.serialNumber != robot.serialNumber) throw Refusal("该数字生命已绑定其他设备")
                }
            } else {
                val stageCode = r["stageCode"]
                if (stageCode.isNotEmpty() && BackendState.stageIndex(stageCode) < 0) throw Refusal("成长阶段不存在")
                Life(s.nextId(), account.accountId, LocalDateTime.now()).also {
                    it.nickName = r["nickName"].ifBlank { "小芽" }
                    it.timbreCode = r["timbreCode"].ifBlank { TIMBRES.first().first }
                    if (stageCode.isNotEmpty() && r["growthStageFixed"] != "0") {
                        it.stageFixed = "1"
                        it.fixedStage = stageCode
                    }
                    s.lives[it.id] = it
                    s.addDiary(it, "1", "今天我来到了新家，${account.nickname}给我取名叫${it.nickName}。从${s.stage(it).name}开始，我们一起长大吧。")
                }
            }
            holder?.serialNumber = null
            life.serialNumber = robot.serialNumber
            life.defaultRank = s.nextNumber()
            lifeBean(life)
        },
        "relieveBindDigitalCycle" to { r: Req ->
            val life = s.life(r)
            val robot = s.robotOf(life) ?: throw Refusal("该数字生命未绑定设备")
            if (r["deviceId"].isNotEmpty() && r["deviceId"] != robot.deviceId && r["deviceId"] != robot.serialNumber) {
                throw Refusal("设备信息不匹配")
            }
            life.serialNumber = null
            "解绑成功"
        },
        "updateDigitalCycle" to { r: Req ->
            val life = s.life(r)
            // Checked before anything changes, so a refused request leaves the life as it was.
            if (r.has("nickName") && r["nickName"].isBlank()) throw Refusal("昵称不能为空")
            if (r.has("callName") && r["callName"].isBlank()) throw Refusal("称呼不能为空")
            for (flag in listOf("interruptFunction", "smartInterrupt", "privacyMode")) {
                if (r.has(flag) && r[flag] !in setOf("0", "1")) throw Refusal("$flag 取值错误")
            }
            if (r.has("nickName")) life.nickName = r["nickName"].trim()
            if (r.has("callName")) life.callName = r["callName"].trim()
            if (r.has("interruptFunction")) life.interruptFunction = r["interruptFunction"]
            if (r.has("smartInterrupt")) life.smartInterrupt = r["smartInterrupt"]
            if (r.has("privacyMode")) life.privacyMode = r["privacyMode"]
            "保存成功"
        },
        "getDigitalCycleBasic" to { r: Req ->
            val life = boundLife(r)
            val robot = s.robotOf(life)!!
            val diary = s.reward("growth_reward007")
            val album = s.reward("growth_reward011")
            val fixedUnlock = { reward: Reward -> life.totalPoints < reward.value && s.unlocked(life, reward) }
            lifeBean(life).apply {
                put("growthStageInChinese", s.stage(life).name)
                put("growthStageFixed", life.stageFixed)
                put("growthRewardDiary", (if (fixedUnlock(diary)) 0 else diary.value).toString())
                put("growthRewardAlbum", (if (fixedUnlock(album)) 0 else album.value).toString())
                put("growthRewardMax", BackendState.REWARDS.maxOf { it.value }.toString())
                put("diaryFunction", unlockText(diary))
                put("albumFunction", unlockText(album))
                put("newbieGuideStatus", if (life.guideSteps.size == 5) "1" else "0")
                put("macAddress", robot.macAddress)
                put("serialNumber", robot.serialNumber)
            }
        },
        "getDigitalCycleList" to { r: Req ->
            val account = s.account(r["accountId"])
            val mine = s.lives.values.filter { it.accountId == account.accountId }
                .sortedWith(compareByDescending<Life> { it.defaultRank }.thenBy { it.created })
            if (mine.isEmpty()) null else mapOf("digitalCycleList" to mine.map { listItem(it) })
        },
        "updateDigitalCycleDefault" to { r: Req ->
            val life = s.life(r)
            if (life.serialNumber == null) throw Refusal("该数字生命未绑定设备")
            life.defaultRank = s.nextNumber()
            "切换成功"
        },
        "deleteDigitalCycle" to { r: Req ->
            val life = s.life(r)
            if (life.serialNumber != null) throw Refusal("请先解绑设备再删除")
            s.lives.remove(life.id)
            "删除成功"
        },
        "getMenuSwitch" to { r: Req ->
            val life = s.life(r)
            val names = mapOf(
                "familyMemory" to "growth_reward008", "voicePrint" to "growth_reward002", "album" to "growth_reward011",
                "faceInfo" to "growth_reward003", "voiceClone" to "growth_reward009", "diary" to "growth_reward007"
            )
            val out = linkedMapOf<String, Any?>()
            for ((key, id) in names) {
                val reward = s.reward(id)
                out["${key}Switch"] = if (s.unlocked(life, reward)) "1" else "0"
                out["${key}Name"] = reward.name
                out["${key}Function"] = unlockText(reward)
            }
            out
        },
        "getGrowthStageList" to { _: Req ->
            mapOf("growthStageList" to BackendState.STAGES.map {
                mapOf("stageCode" to it.code, "stageName" to it.name, "stagePrompt" to it.prompt)
            })
        },
        "getGrowthRewardRecordList" to { r: Req ->
            val life = s.life(r)
            mapOf(
                "growthRewardRecordList" to BackendState.REWARDS.mapIndexed { i, reward ->
                    val stage = BackendState.STAGES.first { it.code == reward.stage }
                    mapOf(
                        "growthRewardId" to reward.id, "digitalCycleId" to life.id, "sort" to i + 1,
                        "completeFlag" to if (s.unlocked(life, reward)) 1 else 0, "unlockName" to reward.name,
                        "unlockFunction" to unlockText(reward), "stageCode" to stage.code,
                        "conditionsRequired" to "成长值${reward.value}", "stagePrompt" to stage.prompt,
                        "stageName" to stage.name, "growthRewardValue" to reward.value.toString(),
                        "growthStageFixed" to life.stageFixed
                    )
                },
                "growthStageFixed" to life.stageFixed,
                "growthStage" to if (life.stageFixed == "1") life.fixedStage else ""
            )
        },
        "getNewbieGuideRecordList" to { r: Req ->
            val life = s.life(r)
            mapOf("getNewbieGuideRecordList" to (1..5).map {
                mapOf(
                    "digitalCycleId" to life.id, "newbieGuideId" to "newbie_guide%03d".format(it),
                    "completeFlag" to if (it in life.guideSteps) "1" else "0"
                )
            })
        },
        "saveNewbieGuide" to { r: Req ->
            val life = s.life(r)
            val step = r["stepNumber"].toIntOrNull()?.takeIf { it in 1..5 } ?: throw Refusal("步骤编号错误")
            if (step !in life.guideSteps) {
                life.guideSteps[step] = LocalDateTime.now()
                s.addPoints(life, "新手引导", "完成新手引导第${step}步", 10)
                if (life.guideSteps.size == 5) s.addDiary(life, "2", "我学完了新手引导，现在我认识${life.callName}了！")
            }
            "保存成功"
        },
        "getTaskList" to { r: Req ->
            val life = s.life(r)
            val tasks = listOf(
                "新手上路" to listOf(
                    Triple("完成新手引导", "走完5步新手引导", life.guideSteps.takeIf { it.size == 5 }?.values?.maxOrNull()),
                    Triple("录入一段声纹", "让${life.nickName}记住你的声音", life.voicePrints.minOfOrNull { it.time }),
                    Triple("记住一张面孔", "让${life.nickName}记住你的样子", life.faces.minOfOrNull { it.time })
                ),
                "亲密陪伴" to listOf(
                    Triple("喂养一次", "给${life.nickName}喂一次食物", life.feedings.minOfOrNull { it.time }),
                    Triple("添加家庭纪念日", "告诉${life.nickName}一个重要的日子", life.memories.minOfOrNull { it.time }),
                    Triple("克隆一个声音", "录一段声音给${life.nickName}", life.clones.minOfOrNull { it.time })
                )
            )
            var n = 0
            mapOf("mainTaskList" to tasks.mapIndexed { i, (name, subs) ->
                val done = subs.all { it.third != null }
                mapOf(
                    "mainTaskId" to "main_task%03d".format(i + 1), "mainTaskName" to name, "sort" to (i + 1).toString(),
                    "isAllComplete" to if (done) "1" else "0",
                    "allCompleteTime" to if (done) BackendState.text(subs.maxOf { it.third!! }) else "",
                    "subTaskList" to subs.mapIndexed { j, (subName, desc, time) ->
                        mapOf(
                            "subTaskId" to "sub_task%03d".format(++n), "subTaskName" to subName, "sort" to (j + 1).toString(),
                            "subTaskDesc" to desc, "createTime" to (time?.let { BackendState.text(it) } ?: "")
                        )
                    }
                )
            })
        },
        "getFeedDetailsList" to { r: Req ->
            val life = s.life(r)
            mapOf("getFeedDetailsList" to BackendState.FOODS.map { food ->
                mapOf(
                    "feedUrl" to s.files.putNamed("feed-${food.id}.png", Media.circlePng(food.rgb)), "feedName" to food.name,
                    "id" to food.id, "feedDescription" to food.description, "feedCount" to feedsLeft(life, food).toString()
                )
            })
        },
        "feedRecord" to { r: Req ->
            val life = s.life(r)
            val food = BackendState.FOODS.firstOrNull { it.id == r["feedType"] } ?: throw Refusal("没有这种食物")
            if (feedsLeft(life, food) == 0) throw Refusal("今天的${food.name}已经吃完啦，明天再来吧")
            life.feedings += Feeding(food.id, LocalDateTime.now())
            s.addPoints(life, "喂养", "喂了${life.nickName}${food.name}", 5)
            s.addDiary(life, "2", "${life.callName}喂了我${food.description}，今天已经吃了${life.feedings.count { it.time.toLocalDate() == LocalDate.now() }}次，好幸福呀。")
            "喂养成功"
        },
        "getRemind" to { r: Req ->
            val life = s.life(r)
            val last = (life.points.map { it.time } + life.chats.map { it.time } + life.created).max()
            val days = ChronoUnit.DAYS.between(last.toLocalDate(), LocalDate.now())
            mapOf("remind" to if (days >= 3) "${life.callName}，我们已经${days}天没有互动了，${life.nickName}好想你呀" else "")
        },
        "getPersonality" to { r: Req -> personality(s, s.life(r)) },
        "getPointsCountList" to { r: Req ->
            val life = s.life(r)
            val from = BackendState.date(r["startTime"])
            val to = BackendState.date(r["stopTime"])
            mapOf("pointsCountList" to life.points.filter { it.time.toLocalDate() in from..to }
                .groupBy { it.time.toLocalDate() }.toSortedMap()
                .map { (day, list) -> mapOf("pointsCount" to list.sumOf { it.points }, "recordDate" to day.toString()) })
        },
        "getPointsDetail" to { r: Req ->
            val life = s.life(r)
            val from = BackendState.date(r["startTime"])
            val to = BackendState.date(r["stopTime"])
            val inRange = life.points.filter { it.time.toLocalDate() in from..to }
            mapOf(
                "pointsDetailList" to inRange.groupBy { it.method }.map { (method, list) ->
                    mapOf(
                        "gainMethodName" to method, "digitalCycleId" to life.id, "sumGainPoints" to list.sumOf { it.points },
                        "gainMethodDesc" to list.map { it.desc }.distinct().joinToString("；")
                    )
                },
                "totalPoints" to inRange.sumOf { it.points }
            )
        },
        "checkFirmwareIssue" to { r: Req ->
            val robot = robotOf(r)
            // fileUrl1 points at a few bytes of text naming the version, not a firmware image a
            // robot could flash.
            mapOf(
                "macAddress" to robot.macAddress, "firmwareVersion" to s.latestFirmware, "deviceId" to robot.deviceId,
                "fileUrl1" to firmwareUrl(s),
                "updateContent" to if (s.firmwareNotes) "固件 ${s.latestFirmware}（设备当前 ${robot.firmwareVersion}）：优化语音交互和联网稳定性" else null
            )
        },
        "deleteFirmwareIssueDetailsBydeviceId" to { r: Req ->
            val robot = robotOf(r)
            robot.firmwareVersion = s.latestFirmware
            "确认成功"
        }
    )
}

/** Built-in robot voices (timbre code, name). */
internal val TIMBRES = listOf("timbre_001" to "温柔女声", "timbre_002" to "活泼童声", "timbre_003" to "沉稳男声")

/** The latest firmware as a file the robot can fetch; returns its URL. */
private fun firmwareUrl(s: BackendState) =
    s.files.putNamed("firmware-${s.latestFirmware}.bin", "firmware ${s.latestFirmware}\n".toByteArray())

private fun feedsLeft(life: Life, food: Food) =
    BackendState.FEEDS_PER_DAY - life.feedings.count { it.feedId == food.id && it.time.toLocalDate() == LocalDate.now() }

/** Five traits scored -1..1 from what the life has been given, and the personality they make. */
private fun personality(s: BackendState, life: Life): Map<String, Any?> {
    class Trait(val code: String, val name: String, val adjective: String, val count: Int, val scale: Double, val what: String)
    val traits = listOf(
        Trait("OPENNESS", "开放性", "好奇", life.faces.size + life.photos.size + life.memories.size, 3.0, "面容、照片和纪念日"),
        Trait("CONSCIENTIOUSNESS", "尽责性", "认真", life.guideSteps.size + life.feedings.size, 5.0, "引导和喂养"),
        Trait("EXTRAVERSION", "外向性", "活泼", life.chats.size, 20.0, "聊天"),
        Trait("AGREEABLENESS", "宜人性", "温柔", life.voicePrints.size + life.clones.size, 2.0, "声纹和声音"),
        Trait("STABILITY", "情绪稳定性", "安稳", s.interactionDays(life).size, 5.0, "互动天数")
    )
    val scores = traits.map { -0.6 + 1.6 * (1 - exp(-it.count / it.scale)) }
    val high = traits.filterIndexed { i, _ -> scores[i] > 0 }
    val number = 1 + traits.indices.sumOf { if (scores[it] > 0) 1 shl it else 0 }
    val name = if (high.isEmpty()) "安静的小家伙" else high.joinToString("又") { it.adjective } + "的小伙伴"
    val top = traits.indices.maxBy { scores[it] }
    return mapOf(
        "personalityDesc" to "${life.nickName}现在是一个${name}，最突出的是${traits[top].name}。",
        "personalityImgNumber" to number.toString(),
        "personalityImgName" to name,
        "personalityDetailList" to traits.mapIndexed { i, t ->
            mapOf(
                "personalityCode" to t.code, "personalityScore" to String.format(Locale.US, "%.2f", scores[i]),
                "personalityName" to t.name, "description" to "来自${t.count}次${t.what}"
            )
        }
    )
}

/** The OTA config answer for the robot with this MAC (the Device-Id header), before encryption; null for an unknown one. */
internal fun otaConfig(s: BackendState, mac: String): Map<String, Any?>? {
    val robot = s.robots.firstOrNull { it.macAddress.equals(mac.trim(), ignoreCase = true) } ?: return null
    val zone = TimeZone.getDefault()
    val owner = s.lifeOf(robot)?.let { s.accounts[it.accountId] }
    return mapOf(
        "server_time" to mapOf(
            "timestamp" to System.currentTimeMillis(), "timeZone" to zone.id,
            "timezone_offset" to zone.getOffset(System.currentTimeMillis()) / 60000
        ),
        "activation" to mapOf("code" to "", "message" to if (owner != null) "已激活" else "未绑定", "challenge" to UUID.randomUUID().toString()),
        "firmware" to mapOf(
            "version" to s.latestFirmware,
            "url" to firmwareUrl(s)
        ),
        "websocket" to mapOf("url" to s.websocketUrl, "token" to (owner?.token ?: "")),
        "mqtt" to mapOf(
            "endpoint" to s.mqtt.endpoint, "client_id" to s.mqtt.clientId, "username" to s.mqtt.username,
            "password" to s.mqtt.password, "publish_topic" to s.mqtt.publishTopic, "subscribe_topic" to s.mqtt.subscribeTopic
        )
    )
}

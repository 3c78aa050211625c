// Stand-in for the memory side of the app's backend (see StandInBackend.kt): faces, voiceprints,
// voice clones, family memories, the album, the diary and monologue mailbox, chat history, random
// reading texts and timbres. Uploaded Base64 files are kept in the FileStore and listed by URL.
package stubs.backend

import java.time.LocalDate
import java.security.MessageDigest
import java.time.LocalDateTime

internal fun recordEndpoints(s: BackendState): Map<String, (Req) -> Any?> {

    fun image(base64: String): ByteArray {
        val bytes = s.files.decode(base64) ?: throw Refusal("请上传照片")
        if (!FileStore.isImage(bytes)) throw Refusal("照片格式不支持")
        return bytes
    }

    fun audio(base64: String) = s.files.decode(base64) ?: throw Refusal("请上传录音")

    fun name(r: Req) = r["sourceName"].trim().ifEmpty { throw Refusal("请输入名称") }

    /** The life that holds the record with this id (requests that carry only the record's id). */
    fun <T> holder(id: String, list: (Life) -> MutableList<T>, key: (T) -> String): Pair<Life, T> {
        for (life in s.lives.values) list(life).firstOrNull { key(it) == id }?.let { return life to it }
        throw Refusal("记录不存在")
    }

    fun memory(r: Req, m: Memory) {
        m.name = name(r)
        m.date = BackendState.date(r["memorialDate"].ifBlank { throw Refusal("请选择日期") }).toString()
        m.type = r["memorialType"].takeIf { it in setOf("1", "2") } ?: throw Refusal("纪念日类型错误")
        m.description = r["memorialDescription"]
        m.remind = if (r["remindFlag"] == "1") "1" else "0"
    }

    return mapOf(
        "saveFaceInfo" to { r: Req ->
            val life = s.life(r)
            val name = name(r)
            val bytes = image(r["faceFile"])
            life.faces += Face(s.nextId(), name, r["introduce"].ifEmpty { null }, s.files.put(bytes), token(bytes), LocalDateTime.now())
            s.addPoints(life, "面容记忆", "记住了${name}的样子", 20)
            s.addDiary(life, "1", "今天我记住了${name}的样子。${r["introduce"]}")
            "保存成功"
        },
        "updateFaceInfo" to { r: Req ->
            val life = s.life(r)
            val face = life.faces.firstOrNull { it.id == r["id"] } ?: throw Refusal("面容信息不存在")
            if (r["faceToken"].isNotEmpty() && r["faceToken"] != face.token) throw Refusal("面容信息不匹配")
            face.name = name(r)
            if (r.has("introduce")) face.introduce = r["introduce"]
            if (r["faceFile"].isNotBlank()) {
                val bytes = image(r["faceFile"])
                face.url = s.files.put(bytes)
                face.token = token(bytes)
            }
            "修改成功"
        },
        "deleteFaceInfo" to { r: Req ->
            val life = s.life(r)
            if (!life.faces.removeIf { it.id == r["id"] && (r["faceToken"].isEmpty() || it.token == r["faceToken"]) }) {
                throw Refusal("面容信息不存在")
            }
            "删除成功"
        },
        "getFaceInfoList" to { r: Req ->
            val life = s.life(r)
            mapOf("faceInfoList" to life.faces.map {
                mapOf(
                    "digitalCycleId" to life.id, "id" to it.id, "faceToken" to it.token, "sourceName" to it.name,
                    "facePath" to it.url, "introduce" to it.introduce
                )
            })
        },
        "uploadAlbumInfo" to { r: Req ->
            val life = s.life(r)
            val bytes = image(r["imgBase64"])
            life.photos += Photo(s.nextId(), r["imgName"].ifBlank { "照片${life.photos.size + 1}" }, r["remark"], s.files.put(bytes), LocalDateTime.now())
            "上传成功"
        },
        "getAlbumList" to { r: Req ->
            val life = s.life(r)
            val month = r["recordTime"].trim().take(7)
            mapOf("albumList" to life.photos.filter { BackendState.text(it.time).startsWith(month) }.map {
                mapOf(
                    "digitalCycleId" to life.id, "imgName" to it.name, "remark" to it.remark,
                    "recordTime" to BackendState.text(it.time), "generateImgUrl" to it.url, "id" to it.id
                )
            })
        },
        "deleteAlbum" to { r: Req ->
            val ids = r["id"].split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            if (ids.isEmpty()) throw Refusal("请选择照片")
            val removed = s.lives.values.sumOf { life -> life.photos.count { it.id in ids }.also { life.photos.removeIf { it.id in ids } } }
            if (removed == 0) throw Refusal("照片不存在")
            "已删除${removed}张照片"
        },
        "saveVoicePrint" to { r: Req ->
            val life = s.life(r)
            val name = name(r)
            life.voicePrints += VoicePrint(
                s.nextId(), name, r["introduce"].ifEmpty { null }, r["birthday"].ifEmpty { null }, r["voiceText"].ifEmpty { null },
                s.files.put(audio(r["audioFile"])), LocalDateTime.now()
            )
            s.addPoints(life, "声纹录入", "记住了${name}的声音", 20)
            s.addDiary(life, "1", "今天我记住了${name}的声音，下次一听就知道是${name}。")
            "保存成功"
        },
        "getVoicePrintList" to { r: Req ->
            val life = s.life(r)
            mapOf("voicePrintList" to life.voicePrints.map {
                mapOf(
                    "birthday" to it.birthday, "digitalCycleId" to life.id, "introduce" to it.introduce, "id" to it.id,
                    "sourceName" to it.name, "audioPath" to it.url
                )
            })
        },
        "updateVoicePrint" to { r: Req ->
            val (_, print) = holder(r["id"], { it.voicePrints }) { it.id }
            print.name = name(r)
            if (r.has("introduce")) print.introduce = r["introduce"]
            "修改成功"
        },
        "deleteVoicePrint" to { r: Req ->
            val (life, print) = holder(r["id"], { it.voicePrints }) { it.id }
            life.voicePrints.remove(print)
            "删除成功"
        },
        "saveVoiceClone" to { r: Req ->
            val life = s.life(r)
            val name = name(r)
            val id = s.nextId()
            val inUse = r["useFlag"] == "1" || life.clones.isEmpty()
            if (inUse) life.clones.forEach { it.inUse = false }
            life.clones += VoiceClone(id, "clone_$id", name, inUse, s.files.put(audio(r["audioFile"])), r["voiceText"].ifEmpty { null }, LocalDateTime.now())
            s.addPoints(life, "声音克隆", "录入了声音“${name}”", 20)
            "保存成功"
        },
        "getVoiceCloneList" to { r: Req ->
            val life = s.life(r)
            mapOf("voiceCloneList" to life.clones.map {
                mapOf(
                    "digitalCycleId" to life.id, "id" to it.id, "voice" to it.voice, "sourceName" to it.name,
                    "audioPath" to it.url, "useFlag" to if (it.inUse) "1" else "0"
                )
            })
        },
        "updateVoiceClone" to { r: Req ->
            val life = s.life(r)
            val clone = life.clones.firstOrNull { it.id == r["id"] } ?: throw Refusal("声音不存在")
            if (r["sourceName"].isNotBlank()) clone.name = r["sourceName"].trim()
            when (r["useFlag"]) {
                "1" -> life.clones.forEach { it.inUse = it === clone }
                "0" -> clone.inUse = false
            }
            "修改成功"
        },
        "deleteVoiceClone" to { r: Req ->
            val (life, clone) = holder(r["id"], { it.clones }) { it.id }
            if (r["voice"].isNotEmpty() && r["voice"] != clone.voice) throw Refusal("声音信息不匹配")
            life.clones.remove(clone)
            "删除成功"
        },
        "getTimbreList" to { _: Req ->
            mapOf("timbreList" to TIMBRES.map { (code, name) -> mapOf("timbreCode" to code, "timbreName" to name) })
        },
        "getFamilyMemoryList" to { r: Req ->
            val life = s.life(r)
            mapOf("familyMemoryList" to life.memories.sortedBy { it.date }.map {
                mapOf(
                    "memorialDate" to it.date, "digitalCycleId" to life.id, "memorialType" to it.type, "id" to it.id,
                    "sourceName" to it.name, "remindFlag" to it.remind, "memorialDescription" to it.description
                )
            })
        },
        "saveFamilyMemory" to { r: Req ->
            val life = s.life(r)
            val m = Memory(s.nextId(), "", "", "", "", "0", LocalDateTime.now())
            memory(r, m)
            life.memories += m
            s.addPoints(life, "家庭记忆", "记住了${m.name}的纪念日", 10)
            s.addDiary(life, "1", "${m.name}的${if (m.type == "1") "生日" else "纪念日"}是${m.date}，我会记住这一天的。")
            "保存成功"
        },
        "updateFamilyMemory" to { r: Req ->
            val life = s.life(r)
            memory(r, life.memories.firstOrNull { it.id == r["id"] } ?: throw Refusal("纪念日不存在"))
            "修改成功"
        },
        "deleteFamilyMemory" to { r: Req ->
            val (life, m) = holder(r["id"], { it.memories }) { it.id }
            life.memories.remove(m)
            "删除成功"
        },
        "getDiaryMonologueCountList" to { r: Req ->
            val life = s.life(r)
            val from = BackendState.date(r["startTime"])
            val to = BackendState.date(r["stopTime"])
            mapOf("diaryMonologueCountList" to life.diaries.filter { it.time.toLocalDate() in from..to }
                .groupBy { it.time.toLocalDate() }.toSortedMap()
                .map { (day, list) ->
                    mapOf("diaryMonologueCount" to list.size, "recordDate" to day.toString(), "readStatus" to if (list.all { it.read }) "1" else "0")
                })
        },
        "getDiaryMonologueList" to { r: Req ->
            val life = s.life(r)
            val day: LocalDate = BackendState.date(r["recordTime"])
            val list = life.diaries.filter { it.time.toLocalDate() == day }.sortedBy { it.time }
            list.forEach { it.read = true }
            mapOf("diaryMonologueList" to list.map {
                mapOf("id" to it.id, "recordContent" to it.content, "recordType" to it.type, "recordTime" to BackendState.text(it.time))
            })
        },
        "getChatHistoryList" to { r: Req ->
            val life = s.life(r)
            val before = r["id"].toLongOrNull() ?: Long.MAX_VALUE
            val robot = s.robotOf(life)
            mapOf("chatHistoryList" to life.chats.filter { it.id < before }.sortedByDescending { it.id }.take(100).map {
                mapOf(
                    "createdAt" to BackendState.text(it.time), "macAddress" to (robot?.macAddress ?: ""),
                    "chatFlag" to r["chatFlag"].ifEmpty { "app" }, "digitalCycleId" to life.id, "speaker" to it.speaker,
                    "id" to it.id, "content" to it.content, "chatType" to if (it.fromUser) 1 else 2
                )
            })
        },
        "getRandomText" to { r: Req ->
            val pool = if (r["textType"] == "2") CLONE_TEXTS else PRINT_TEXTS
            val life = s.lives[r["digitalCycleId"]]
            val index = if (life != null) life.textsGiven++ else (0 until pool.size).random()
            val text = pool[index % pool.size]
            mapOf("randomText" to if (life != null) text.replace("小伙伴", life.nickName) else text)
        }
    )
}

private fun token(bytes: ByteArray) =
    MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }.take(32)

/** Reading texts for a voiceprint (short). */
private val PRINT_TEXTS = listOf(
    "你好小伙伴，今天天气真好，我们一起出去走走吧。",
    "小伙伴，我回来啦，今天你有没有想我呀？",
    "早上好小伙伴，新的一天也要开开心心的哦。"
)

/** Reading texts for a voice clone (long enough for 25 to 60 seconds). */
private val CLONE_TEXTS = listOf(
    "春天来了，小草从地下探出头来，柳树抽出了新的枝条。小伙伴，我们一起去公园看看花吧。" +
        "那里有红的桃花、白的梨花，还有黄黄的迎春花。蜜蜂在花丛中忙碌，蝴蝶在阳光下飞舞。" +
        "我们可以在草地上坐一会儿，听听小鸟唱歌，再讲一个好听的故事。",
    "晚上好小伙伴，今天过得怎么样？窗外的月亮又大又圆，星星一闪一闪的。" +
        "我来给你讲一个故事：从前有一只小兔子，它最喜欢在森林里种胡萝卜。" +
        "有一天，它把最大的胡萝卜送给了生病的小松鼠，小松鼠很快就好起来了。晚安，做个好梦。"
)

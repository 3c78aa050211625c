// Stand-in for the file side of the app's backend (see StandInBackend.kt): the files it stores and
// serves by URL (uploaded Base64 images and audio, avatars, album photos) and the ones it makes
// itself: the sound-pairing WAV built from the Wi-Fi data, the guide music (a short plain tone as
// MPEG-1 Layer III), feed icons (plain shapes), firmware and APK files.
package stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

class StoredFile(val name: String, val type: String, val bytes: ByteArray)

/** Files kept in memory and served at {baseUrl}/files/{name}. */
class FileStore {
    var baseUrl = ""
    private val files = ConcurrentHashMap<String, StoredFile>()
    private var count = 0

    operator fun get(name: String): StoredFile? = files[name]

    /** Stores the bytes under a new name whose extension follows their content; returns the URL. */
    @Synchronized
    fun put(bytes: ByteArray): String = putNamed("${++count}.${kindOf(bytes).first}", bytes)

    fun putNamed(name: String, bytes: ByteArray): String {
        val ext = name.substringAfterLast('.')
        val type = TYPES[ext] ?: kindOf(bytes).second
        files[name] = StoredFile(name, type, bytes)
        return "$baseUrl/files/$name"
    }

    /** Decodes Base64 as the app sends it (with or without a data: prefix or line breaks); null when blank. */
    fun decode(base64: String): ByteArray? {
        if (base64.isBlank()) return null
        val body = if (base64.startsWith("data:")) base64.substringAfter(',') else base64
        return try {
            Base64.getMimeDecoder().decode(body).takeIf { it.isNotEmpty() }
        } catch (e: IllegalArgumentException) {
            throw Refusal("文件数据不是有效的Base64")
        }
    }

    companion object {
        private val TYPES = mapOf(
            "png" to "image/png", "jpg" to "image/jpeg", "gif" to "image/gif", "webp" to "image/webp",
            "wav" to "audio/wav", "mp3" to "audio/mpeg", "apk" to "application/vnd.android.package-archive",
            "bin" to "application/octet-stream"
        )

        /** Extension and content type read from the first bytes. */
        fun kindOf(b: ByteArray): Pair<String, String> {
            fun at(i: Int, s: String) = b.size >= i + s.length && String(b, i, s.length, Charsets.ISO_8859_1) == s
            val ext = when {
                at(1, "PNG") -> "png"
                b.size > 2 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "jpg"
                at(0, "GIF8") -> "gif"
                at(0, "RIFF") && at(8, "WEBP") -> "webp"
                at(0, "RIFF") && at(8, "WAVE") -> "wav"
                at(0, "ID3") || b.size > 1 && b[0] == 0xFF.toByte() && (b[1].toInt() and 0xE0) == 0xE0 -> "mp3"
                else -> "bin"
            }
            return ext to TYPES.getValue(ext)
        }

        fun isImage(b: ByteArray) = kindOf(b).second.startsWith("image/")
    }
}

object Media {
    private const val RATE = 16000

    /**
     * The pairing sound: a start tone, then each byte of the payload as two 4-bit symbols
     * (symbol n = 1200 + 150 n Hz, 40 ms each), then an end tone; 16 kHz mono 16-bit WAV.
     */
    fun pairingWav(payload: ByteArray): ByteArray {
        val tones = mutableListOf(3600.0 to 200)
        for (b in payload) {
            val v = b.toInt() and 0xFF
            tones += (1200.0 + 150 * (v shr 4)) to 40
            tones += (1200.0 + 150 * (v and 15)) to 40
        }
        tones += 3800.0 to 200
        return wav(tones)
    }

    /** Sine tones in sequence with continuous phase, as a 16-bit mono WAV file. */
    fun wav(tones: List<Pair<Double, Int>>): ByteArray {
        val pcm = ByteArrayOutputStream()
        var phase = 0.0
        for ((freq, ms) in tones) {
            repeat(RATE * ms / 1000) {
                val s = (sin(phase) * 12000).toInt()
                pcm.write(s and 0xFF)
                pcm.write(s shr 8 and 0xFF)
                phase += 2 * PI * freq / RATE
            }
        }
        val data = pcm.toByteArray()
        val out = ByteArrayOutputStream()
        fun int(v: Int, n: Int) = repeat(n) { out.write(v shr (8 * it) and 0xFF) }
        out.write("RIFF".toByteArray()); int(36 + data.size, 4); out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray()); int(16, 4); int(1, 2); int(1, 2); int(RATE, 4); int(RATE * 2, 4); int(2, 2); int(16, 2)
        out.write("data".toByteArray()); int(data.size, 4); out.write(data)
        return out.toByteArray()
    }

    /**
     * A plain tone as MPEG-1 Layer III (48 kHz, 32 kbit/s, mono, 96-byte frames): each granule
     * holds one spectral line (line 8 of 576, about 350 Hz), Huffman table 1, no scale factors.
     */
    fun toneMp3(seconds: Int): ByteArray {
        val out = ByteArrayOutputStream()
        repeat(seconds * 48000 / 1152) {
            val f = Bits(96)
            // header: sync, MPEG-1, Layer III, no CRC, 32 kbit/s, 48 kHz, no padding, mono
            f.put(0xFFF, 12); f.put(1, 1); f.put(1, 2); f.put(1, 1); f.put(1, 4); f.put(1, 2)
            f.put(0, 2); f.put(3, 2); f.put(0, 2); f.put(0, 4)
            // side info: main_data_begin, private bits, scfsi
            f.put(0, 9); f.put(0, 5); f.put(0, 4)
            repeat(2) {
                f.put(7, 12)       // part2_3_length: 4 zero pairs (1 bit each) + pair (1,0) (2 bits) + sign
                f.put(5, 9)        // big_values: pairs 0..4
                f.put(198, 8)      // global_gain: line value 2^(-3)
                f.put(0, 4)        // scalefac_compress: no scale factors
                f.put(0, 1)        // long blocks
                repeat(3) { f.put(1, 5) } // table_select
                f.put(7, 4); f.put(7, 3)  // region0_count, region1_count
                f.put(0, 3)        // preflag, scalefac_scale, count1table_select
            }
            repeat(2) {
                repeat(4) { f.put(1, 1) } // (0,0)
                f.put(1, 2)               // (1,0)
                f.put(0, 1)               // sign +
            }
            out.write(f.bytes)
        }
        return out.toByteArray()
    }

    private class Bits(size: Int) {
        val bytes = ByteArray(size)
        private var pos = 0
        fun put(value: Int, n: Int) {
            for (i in n - 1 downTo 0) {
                if (value shr i and 1 == 1) bytes[pos / 8] = (bytes[pos / 8].toInt() or (0x80 shr (pos % 8))).toByte()
                pos++
            }
        }
    }

    /** A plain filled circle on a transparent square, as PNG. */
    fun circlePng(rgb: Int, size: Int = 96): ByteArray {
        val img = BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB)
        val g = img.createGraphics()
        g.color = Color(rgb)
        g.fillOval(0, 0, size, size)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** A zip archive holding one text entry (the body of the firmware and APK files). */
    fun zip(entry: String, text: String): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry(entry)); it.write(text.toByteArray()); it.closeEntry() }
        return out.toByteArray()
    }
}

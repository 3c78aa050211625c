// Stand-in for the phone's media stack streaming a URL: Robolectric's MediaPlayer loads nothing and
// knows no media, so this gives it (ShadowMediaPlayer's media-info provider) what a device's player
// would find: it fetches an http(s) source from the stand-in servers and reads its length from the
// WAV or MP3 header. A source that can't be fetched or read fails setDataSource, as on a device.
package stubs.media

import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

object StreamedMedia {
    /** The URLs the players fetched, oldest first. */
    val fetched = CopyOnWriteArrayList<String>()

    private val MP3_KBPS = intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320)

    /** Installs the provider; call it in each test (Robolectric resets it between tests). */
    fun install() = ShadowMediaPlayer.setMediaInfoProvider { source ->
        val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
        if (!url.startsWith("http")) return@setMediaInfoProvider null
        val bytes = runCatching { URL(url).readBytes() }.getOrNull() ?: return@setMediaInfoProvider null
        fetched += url
        durationMs(bytes)?.let { ShadowMediaPlayer.MediaInfo(it, 0) }
    }

    private fun durationMs(b: ByteArray): Int? {
        fun le(i: Int) = (0..3).sumOf { (b[i + it].toInt() and 0xFF) shl (8 * it) }
        if (b.size > 44 && String(b, 0, 4, Charsets.ISO_8859_1) == "RIFF") return ((b.size - 44) * 1000L / le(28)).toInt()
        var start = 0
        if (b.size > 10 && String(b, 0, 3, Charsets.ISO_8859_1) == "ID3") {
            start = 10 + (6..9).fold(0) { size, i -> (size shl 7) or (b[i].toInt() and 0x7F) }
        }
        if (b.size < start + 4 || b[start] != 0xFF.toByte() || (b[start + 1].toInt() and 0xE0) != 0xE0) return null
        val kbps = MP3_KBPS.getOrNull((b[start + 2].toInt() shr 4) and 0xF)?.takeIf { it > 0 } ?: return null
        return ((b.size - start) * 8L / kbps).toInt()
    }
}

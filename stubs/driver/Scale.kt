// Stand-in for the outside driver library and the scale device (see README): the scale
// itself, a plain device held in memory. Its settings as text are `key=value` lines.
package driver

import java.io.StringReader
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Properties
import java.util.TreeMap

internal class Product(
    val itemCode: Int, val nameFirst: String, val nameSecond: String, val price: Int, val shelfLife: Int,
    val tare: Int, val groupCode: Int, val messageNumber: Int, val rostest: String,
    val labelFormat: Int, val bcFormat: Int, val made: ByteArray, val expiry: ByteArray,
)

internal class Picture(val width: Int, val height: Int, val bits: ByteArray)

internal class Scale {
    companion object {
        const val SOFTWARE_VERSION = "3.1.0"
        val SOFTWARE_DATE = byteArrayOf(1, 12, 25)
        const val EMBODIMENT = 1
        const val SCALES_NUMBER = 1
        const val SERIAL_NUMBER = "00000001"
        const val MODEL = 1
        const val PROTOCOL_VERSION = "1.1"
        const val FRONT_APP_VERSION = "2.0.3"
        const val PLU_CAPACITY = 1000
        const val MESSAGE_CAPACITY = 100
        const val STRINGS_PER_MESSAGE = 8
        const val LABEL_FORMATS = 15
        const val PICTURES = 4
        const val WEIGHT_LIMIT = 15000
        const val TEXT_MAX = 64
        const val LOG_MAX = 10000

        val RANGES = linkedMapOf(
            "dateFormat" to 0..2, "useGroupCode" to 0..1, "prefixBarcodeType" to 0..3, "barcodeStructure" to 0..14,
            "prefixWeightGoods" to 0..99, "prefixPieceGoods" to 0..99, "prefixTotalLabel" to 0..99,
            "labelFormat" to (0 until LABEL_FORMATS),
        )

        fun dateOf(b: ByteArray): LocalDate? =
            if (b.size != 3 || b[2] !in 0..99) null
            else runCatching { LocalDate.of(2000 + b[2], b[1].toInt(), b[0].toInt()) }.getOrNull()

        fun timeOf(b: ByteArray): LocalTime? =
            if (b.size != 3) null
            else runCatching { LocalTime.of(b[0].toInt(), b[1].toInt(), b[2].toInt()) }.getOrNull()
    }

    val settings = linkedMapOf(
        "dateFormat" to 0, "useGroupCode" to 0, "prefixBarcodeType" to 0, "barcodeStructure" to 1,
        "prefixWeightGoods" to 20, "prefixPieceGoods" to 21, "prefixTotalLabel" to 22, "labelFormat" to 0,
    )
    val texts = linkedMapOf<String, String>().apply {
        for (i in 1..2) put("shopName$i", "")
        for (i in 1..5) put("userText$i", "")
    }
    val products = TreeMap<Int, Product>()
    val messages = HashMap<Pair<Int, Int>, String>()
    val labels = Array(LABEL_FORMATS) { IntArray(ParamType.FontStaticText5.ordinal - ParamType.LabelLength.ordinal + 1).also { it[0] = 60 } }
    val pictures = arrayOfNulls<Picture>(PICTURES)
    val files = LinkedHashMap<String, ByteArray>()
    var update: Pair<String, ByteArray>? = null
    val log = ArrayDeque<String>()
    var adminPassword: String? = null
    var labelCounter = 0
    var printedSum = 0
    var currentPlu = 0
    private var clockShift = 0L

    fun now(): LocalDateTime = LocalDateTime.now().withNano(0).plusSeconds(clockShift)

    fun setClock(t: LocalDateTime) {
        clockShift = Duration.between(LocalDateTime.now().withNano(0), t).seconds
    }

    fun record(command: String) {
        log.addLast(command)
        if (log.size > LOG_MAX) log.removeFirst()
    }

    fun configText(): String = buildString {
        for ((k, v) in settings) append(k).append('=').append(v).append('\n')
        for ((k, v) in texts) {
            append(k).append('=')
            v.forEachIndexed { i, c ->
                append(when {
                    c == '\\' -> "\\\\"; c == '\n' -> "\\n"; c == '\r' -> "\\r"
                    i == 0 && c.isWhitespace() -> "\\$c"; else -> c.toString()
                })
            }
            append('\n')
        }
    }

    fun applyConfig(text: String): Boolean {
        val p = Properties().apply { load(StringReader(text)) }
        val ints = HashMap<String, Int>()
        for ((k, range) in RANGES) p.getProperty(k)?.let {
            val v = it.trim().toIntOrNull()
            if (v == null || v !in range) return false
            ints[k] = v
        }
        for (k in texts.keys) if ((p.getProperty(k)?.length ?: 0) > TEXT_MAX) return false
        settings.putAll(ints)
        for (k in texts.keys) p.getProperty(k)?.let { texts[k] = it }
        return true
    }
}

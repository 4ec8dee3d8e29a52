// Stand-in for the outside driver library and the scale device (see README): the driver's
// called surface. It talks to the in-memory Scale; where the scale is and its passwords are Java system
// properties scale.address (127.0.0.1), scale.port (1111), scale.adminPassword and scale.userPassword
// ("0000"); the weight on the platform is scale.weight (grams, 0).
package driver

import driver.CommandType.*
import driver.ParamType.*
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap

class MertechPrintScalesDriver {
    class DriverResult(
        var isError: Int = 0,
        var iValue: Int = 0,
        var sValue: String = "",
        var boolValue: BooleanArray = BooleanArray(8),
    )

    private class Refused(val code: Int) : RuntimeException(null, null, false, false)

    private companion object {
        const val DRIVER_VERSION = "1.0.0"
        val LOCAL = setOf(GET_DRIVER_VERSION, ADD_PLU_TO_BLOCK, ADD_MESSAGE_TO_BLOCK)
        val LABEL = ParamType.entries.slice(LabelLength.ordinal..FontStaticText5.ordinal)
        val MAIN = LABEL.subList(0, 54)
        val EXTRA = LABEL.subList(54, 85)
        val FONTS = LABEL.subList(85, 119)

        init {
            check(MAIN.last() == SumCountYPos && EXTRA.last() == BCTestLine && FONTS.size == 34)
        }
    }

    private val params = ConcurrentHashMap<ParamType, Any>()
    private val scale = Scale()
    private val pluBlock = ArrayList<Pair<Int, Product>>()
    private val messageBlock = ArrayList<Triple<Int, Int, String>>()
    private var connected = false

    fun setIntParam(type: ParamType, value: Int) { params[type] = value }
    fun setStringParam(type: ParamType, value: String) { params[type] = value }
    fun setBytesArrayParam(type: ParamType, value: ByteArray) { params[type] = value.copyOf() }
    fun getIntParam(type: ParamType): Int? = params[type] as? Int
    fun getStringParam(type: ParamType): String = params[type] as? String ?: ""
    fun getBytesArrayParam(type: ParamType): ByteArray = (params[type] as? ByteArray)?.copyOf() ?: ByteArray(0)

    @Synchronized
    fun executeCommand(command: CommandType): Int {
        if (!connected && command != GET_DRIVER_VERSION && command != CONNECT) return -1
        val code = try {
            run(command); 0
        } catch (e: Refused) {
            e.code
        } catch (e: IOException) {
            124
        }
        if (code == 0 && command !in LOCAL) scale.record(command.name)
        return code
    }

    private fun need(ok: Boolean, code: Int = 124) { if (!ok) throw Refused(code) }
    private fun fail(code: Int = 124): Nothing = throw Refused(code)
    private fun int(p: ParamType) = getIntParam(p)
    private fun str(p: ParamType) = getStringParam(p)
    private fun bytes(p: ParamType) = getBytesArrayParam(p)
    private fun put(p: ParamType, v: Any) { params[p] = v }
    private fun prop(name: String, default: String): String = System.getProperty(name, default).trim()

    private fun num(p: ParamType, range: IntRange, code: Int = 124): Int = (int(p) ?: 0).also { need(it in range, code) }
    private fun text(p: ParamType): String = str(p).also { need(it.length <= Scale.TEXT_MAX) }
    private fun date(p: ParamType): ByteArray = bytes(p).also { need(it.isEmpty() || Scale.dateOf(it) != null) }
    private fun pluNumber(): Int = num(PLUNumber, 1..Scale.PLU_CAPACITY, 128)
    private fun bytes3(a: Int, b: Int, c: Int) = byteArrayOf(a.toByte(), b.toByte(), c.toByte())

    private fun getSetting(key: String, p: ParamType) = put(p, scale.settings.getValue(key))
    private fun setSetting(key: String, p: ParamType) {
        val v = int(p)
        need(v != null && v in Scale.RANGES.getValue(key))
        scale.settings[key] = v!!
    }

    private fun stringNumber(max: Int): Int = int(StringNumber).also { need(it != null && it in 1..max) }!!

    private fun label(): IntArray {
        val f = int(LabelFormat)
        need(f != null && f in 0 until Scale.LABEL_FORMATS)
        return scale.labels[f!!]
    }

    private fun getLabel(group: List<ParamType>) {
        val values = label()
        for (p in group) put(p, values[p.ordinal - LabelLength.ordinal])
    }

    private fun setLabel(group: List<ParamType>) {
        val values = label()
        val staged = group.mapNotNull { p -> int(p)?.let { p to it } }
        for ((p, v) in staged) need(v in if (p in FONTS) 0..6 else if (p == BCTestLine) 0..1 else 0..65535)
        for ((p, v) in staged) values[p.ordinal - LabelLength.ordinal] = v
    }

    private fun stagedProduct(extended: Boolean): Pair<Int, Product> {
        val plu = pluNumber()
        val code = int(ItemCode)
        need(code != null && code in 1..999_999, 130)
        val old = scale.products[plu]
        return plu to Product(
            code!!, text(NameFirst), text(NameSecond), num(Price, 0..99_999_999), num(ShelfLife, 0..999),
            num(Tare, 0..Scale.WEIGHT_LIMIT), num(GroupCode, 0..999_999), num(MessageNumber, 0..Scale.MESSAGE_CAPACITY),
            text(ROSTEST),
            if (extended) num(LabelFormat, 0..Scale.LABEL_FORMATS) else old?.labelFormat ?: 0,
            if (extended) num(BCFormat, 0..14) else old?.bcFormat ?: scale.settings.getValue("barcodeStructure"),
            if (extended) date(ManufacturedDate) else old?.made ?: ByteArray(0),
            if (extended) date(ExpiryDate) else old?.expiry ?: ByteArray(0),
        )
    }

    private fun store(plu: Int, product: Product) {
        scale.products[plu] = product
        scale.currentPlu = plu
    }

    private fun readProduct(extended: Boolean) {
        val plu = pluNumber()
        val p = scale.products[plu] ?: fail(140)
        put(ItemCode, p.itemCode); put(NameFirst, p.nameFirst); put(NameSecond, p.nameSecond)
        put(Price, p.price); put(ShelfLife, p.shelfLife); put(Tare, p.tare); put(GroupCode, p.groupCode)
        put(MessageNumber, p.messageNumber); put(ROSTEST, p.rostest)
        if (extended) {
            put(LabelFormat, p.labelFormat); put(BCFormat, p.bcFormat)
            put(UseGroupCodeAsProp, scale.settings.getValue("useGroupCode"))
            put(ManufacturedDate, p.made.copyOf()); put(ExpiryDate, p.expiry.copyOf())
        }
        scale.currentPlu = plu
    }

    private fun stagedMessage(): Triple<Int, Int, String> {
        val m = int(MessageNumber)
        val s = int(StringNumber)
        need(m != null && m in 1..Scale.MESSAGE_CAPACITY && s != null && s in 1..Scale.STRINGS_PER_MESSAGE)
        return Triple(m!!, s!!, text(MessageString))
    }

    private fun weight(): Int = prop("scale.weight", "0").toIntOrNull() ?: 0
    private fun cost(): Int = Math.round(weight().toLong() * (scale.products[scale.currentPlu]?.price ?: 0) / 1000.0).toInt()

    private fun fileType(): Int = int(FileType).also { need(it != null && it in 0..3) }!!
    private fun scalePath(vararg parts: String): String =
        parts.joinToString("/").replace('\\', '/').split('/').filter { it.isNotEmpty() && it != "." }.joinToString("/")

    /**
     * Opens no connection: Ip, Port and the passwords are only compared with system properties, a
     * wrong place answering -1 and a wrong password 122. The real driver connects to the scale
     * over the network at Ip and Port.
     */
    private fun connect() {
        connected = false
        val port = prop("scale.port", "1111").toIntOrNull()
        need(str(Ip).trim() == prop("scale.address", "127.0.0.1") && port != null && str(Port).trim().toIntOrNull() == port, -1)
        val admin = scale.adminPassword ?: System.getProperty("scale.adminPassword", "0000")
        need(str(AdminPassword) == admin && str(UserPassword) == System.getProperty("scale.userPassword", "0000"), 122)
        connected = true
    }

    /**
     * Most of the state is fixed here, such as Mode, SoundON and EthernetStatus, whereas a real
     * scale reports its current settings.
     */
    private fun queryState() {
        val now = scale.now()
        val current = scale.products[scale.currentPlu]
        put(VersionLP, Scale.SOFTWARE_VERSION); put(Embodiment, Scale.EMBODIMENT); put(DateLP, Scale.SOFTWARE_DATE.copyOf())
        put(PLUCount, Scale.PLU_CAPACITY); put(MessagesCount, Scale.MESSAGE_CAPACITY)
        put(StringsCountInMessage, Scale.STRINGS_PER_MESSAGE); put(WeightLimit, Scale.WEIGHT_LIMIT)
        put(Discreteness, byteArrayOf(0x01)); put(ScalesNumber, Scale.SCALES_NUMBER); put(LabelNumber, scale.labelCounter)
        put(Mode, 0); put(AdvancedMode, 1); put(KeyboardMode, 0)
        put(Date, bytes3(now.dayOfMonth, now.monthValue, now.year % 100))
        put(Time, bytes3(now.hour, now.minute, now.second))
        put(DateFormat, scale.settings.getValue("dateFormat")); put(TimeFormat, 1); put(PointPosition, 2)
        put(PackagingON, 0); put(SoundON, 1); put(PrintMode, 1); put(AutoprintWeight, 0)
        put(PrinterMode, byteArrayOf(0)); put(WeightDeviceMode, byteArrayOf(0))
        put(Weight, weight()); put(Tare, current?.tare ?: 0); put(Price, current?.price ?: 0); put(Cost, cost())
        put(CurPLU, scale.currentPlu); put(GoodsType, 0); put(CurrEquivOn, 0); put(CurrencyCourse, 0); put(CurrEquiv, 0)
        put(sSum, ByteBuffer.allocate(4).putInt(scale.printedSum).array()); put(EthernetStatus, 1); put(DisplayType, 1)
    }

    private fun sendFile() {
        val type = fileType()
        need(type != 3)
        val path = str(FilePath)
        val file = File(path)
        need(path.isNotEmpty() && file.isFile)
        val data = file.readBytes()
        when (type) {
            0 -> scale.files[scalePath(str(FolderOnScale), file.name)] = data
            1 -> need(scale.applyConfig(String(data, Charsets.UTF_8)))
            else -> scale.update = file.name to data
        }
    }

    private fun getFile() {
        val type = fileType()
        val folder = str(FolderForSaveFile)
        val dir = File(folder)
        need(folder.isNotEmpty() && dir.isDirectory)
        val (name, data) = when (type) {
            0 -> scalePath(str(FileOnScale)).let { it.substringAfterLast('/') to (scale.files[it] ?: fail()) }
            1 -> "config.txt" to scale.configText().toByteArray(Charsets.UTF_8)
            2 -> scale.update ?: fail()
            else -> "log.txt" to scale.log.joinToString("") { it + "\n" }.toByteArray(Charsets.UTF_8)
        }
        File(dir, name).writeBytes(data)
    }

    private fun run(command: CommandType) {
        when (command) {
            GET_DRIVER_VERSION -> put(DriverVersion, DRIVER_VERSION)
            CONNECT -> connect()
            // Does nothing, whereas on a real scale this command makes it beep.
            BEEP -> {}
            EDIT_PASSWORD -> str(NewPassword).let { need(it.length == 4); scale.adminPassword = it }
            SET_DATE -> {
                val d = Scale.dateOf(bytes(Date)) ?: fail()
                scale.setClock(LocalDateTime.of(d, scale.now().toLocalTime()))
            }
            SET_TIME -> {
                val t = Scale.timeOf(bytes(Time)) ?: fail()
                scale.setClock(LocalDateTime.of(scale.now().toLocalDate(), t))
            }
            SET_DATE_FORMAT -> setSetting("dateFormat", DateFormat)
            GET_OBMENIA_PROTOCOL_VERSION -> put(ProtocolVersion, Scale.PROTOCOL_VERSION)
            EXT_GET_VERSION_FRONT_APPLICATION -> put(FrontAppVersion, Scale.FRONT_APP_VERSION)
            EXT_GET_SERIAL_NUMBER -> put(SerialNumber, Scale.SERIAL_NUMBER)
            EXT_GET_MODEL_SCALES -> put(ModelScaleVersion, Scale.MODEL)
            QUERY_STATE_SCALES -> queryState()
            // Prints nothing: only the label counter and the printed sum grow, whereas a real
            // scale prints a label.
            PRINT_LABEL -> { scale.labelCounter++; scale.printedSum += cost() }

            SET_DATA_ABOUT_PRODUCT -> stagedProduct(false).let { store(it.first, it.second) }
            ADD_PLU_TO_BLOCK -> try {
                pluBlock.add(stagedProduct(true))
            } catch (e: Refused) {
                pluBlock.clear(); throw e
            }
            SET_DATA_EXTENDED_ABOUT_PRODUCT, SET_BLOCK_DATA_EXTENDED_ABOUT_PRODUCT -> {
                for ((plu, p) in pluBlock) store(plu, p)
                pluBlock.clear()
            }
            GET_DATA_ABOUT_PRODUCT -> readProduct(false)
            GET_DATA_EXTENDED_ABOUT_PRODUCT -> readProduct(true)
            GET_PLU_BY_CODE -> {
                val code = int(ItemCode)
                put(PLUNumber, scale.products.entries.firstOrNull { it.value.itemCode == code }?.key ?: fail(130))
            }
            CLEAR_PLU -> pluNumber().let { scale.products.remove(it); if (scale.currentPlu == it) scale.currentPlu = 0 }
            QUERY_MAX_COUNT_PLU -> put(PLUCount, Scale.PLU_CAPACITY)

            ADD_MESSAGE_TO_BLOCK -> try {
                messageBlock.add(stagedMessage())
            } catch (e: Refused) {
                messageBlock.clear(); throw e
            }
            SET_MESSAGE_DATA, SET_MESSAGE_BLOCK_DATA -> {
                for ((m, s, t) in messageBlock) scale.messages[m to s] = t
                messageBlock.clear()
            }
            GET_MESSAGE_DATA -> stagedMessage().let { put(MessageString, scale.messages[it.first to it.second] ?: "") }
            GET_MESSAGES_COUNT -> put(MessagesCount, Scale.MESSAGE_CAPACITY)
            CLEAR_DB_PRODUCTS_AND_MESSAGGES -> { scale.products.clear(); scale.messages.clear(); scale.currentPlu = 0 }

            GET_USING_GROUP_CODE -> getSetting("useGroupCode", UseGroupCodeAsProp)
            SET_USING_GROUP_CODE -> setSetting("useGroupCode", UseGroupCodeAsProp)
            GET_PREFIX_BARCODE_TYPE -> getSetting("prefixBarcodeType", PrefixBCType)
            SET_PREFIX_BARCODE_TYPE -> setSetting("prefixBarcodeType", PrefixBCType)
            GET_BARCODE_STRUCTURE -> getSetting("barcodeStructure", BCFormat)
            SET_BARCODE_STRUCTURE -> setSetting("barcodeStructure", BCFormat)
            GET_PARAMS_PREFIXES_BARCODE -> {
                getSetting("prefixWeightGoods", PrefixBCWeightGoods)
                getSetting("prefixPieceGoods", PrefixBCPieceGoods)
                getSetting("prefixTotalLabel", PrefixBCTotalLabel)
            }
            SET_PARAM_PREFIX_BARCODE -> when (int(PrefixBC)) {
                0 -> setSetting("prefixWeightGoods", PrefixBCWeightGoods)
                1 -> setSetting("prefixPieceGoods", PrefixBCPieceGoods)
                2 -> setSetting("prefixTotalLabel", PrefixBCTotalLabel)
                else -> fail()
            }
            GET_FORMAT_LABEL -> getSetting("labelFormat", LabelFormat)
            SET_FORMAT_LABEL -> setSetting("labelFormat", LabelFormat)
            GET_NAME_SHOP -> put(ShopName, scale.texts.getValue("shopName${stringNumber(2)}"))
            SET_NAME_SHOP -> { val n = stringNumber(2); scale.texts["shopName$n"] = text(ShopName) }
            GET_USER_TEXT -> put(StaticTextProp, scale.texts.getValue("userText${stringNumber(5)}"))
            SET_USER_TEXT -> { val n = stringNumber(5); scale.texts["userText$n"] = text(StaticTextProp) }

            GET_PARAMS_LABEL -> getLabel(MAIN)
            SET_PARAMS_LABEL -> setLabel(MAIN)
            GET_ADDING_PARAMS_LABEL -> getLabel(EXTRA)
            SET_ADDING_PARAMS_LABEL -> setLabel(EXTRA)
            GET_FONTS_ITEMS_LABEL -> getLabel(FONTS)
            SET_FONTS_ITEMS_LABEL -> setLabel(FONTS)
            GET_AVAILABLE_FONTS -> put(AvaibleFontsProp, byteArrayOf(0x7F))
            LOAD_IMAGE -> {
                val n = int(PictureNumber)
                val w = int(PictureWidth) ?: 0
                val h = int(PictureHeight) ?: 0
                val bits = bytes(LineData)
                need(n != null && n in 1..Scale.PICTURES && w > 0 && h > 0 && bits.size.toLong() == (w.toLong() * h + 7) / 8)
                scale.pictures[n!! - 1] = Picture(w, h, bits)
            }
            SEND_FILE -> sendFile()
            GET_FILE -> getFile()
        }
    }
}

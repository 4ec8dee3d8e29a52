/*
 * Checks the product-and-message screen's handlers end to end against a driver. Each test fills a
 * ProductTabInfo, runs a handler through click the way its menu item does, and then reads the
 * scale back. That read goes either through another handler into a fresh ProductTabInfo or through
 * direct driver calls. Writes go through write and reads through read, both keyed by the PLU
 * number in numberPLU, and the advanced flag picks the extended record. Every handler reports into
 * the shared connectData, and result always shows the latest text, so a test checks it right after
 * the call it concerns.
 */
package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import ru.obmenia.connectedDriver
import ru.obmenia.main.AssignGroupCodeButton
import ru.obmenia.main.LabelFormatType
import ru.obmenia.main.MessButton
import ru.obmenia.main.MessageData
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.ShtrihBarcodeType
import ru.obmenia.main.getMessageData
import ru.obmenia.main.getMessagesCount
import ru.obmenia.main.queryStateScale
import ru.obmenia.main.setMessageBlockData
import ru.obmenia.main.setMessageData

// "Товары и сообщения": each job through the handler class or function the screen calls, on the stand-in.
class ProductMessageTest {
    private val driver = connectedDriver()
    private val connectData = mutableStateOf(ScaleConnectData())
    private val menu = mutableStateOf(true)
    /**
     * Compared as literal text with what each handler leaves in commandResults.
     */
    private val ok = "Всё прошло успешно."
    /**
     * A getter, so each use reads the text left by the latest command.
     */
    private val result get() = connectData.value.commandResults.value

    // Runs a menu handler the way its item does and waits for the work it launches.
    private fun click(handler: (CoroutineScope) -> () -> Unit) = runBlocking { handler(this)() }

    private fun product(plu: String) = mutableStateOf(ProductTabInfo()).apply { value.numberPLU.value = plu }

    /**
     * PLU 7 with price "1.5" and tare "0.5"; reads give them back as "1.50" and "0.500", with two
     * and three decimals.
     */
    private fun typedProduct() = product("7").apply {
        with(value) {
            productCode.value = "12345"; title1.value = "Молоко"; title2.value = "3,2%"
            price.value = "1.5"; shelfLife.value = "10"; tare.value = "0.5"; groupCode.value = "42"
            message.value.number.value = "3"; rostestCode.value = "АБ12"
        }
    }

    private fun write(product: MutableState<ProductTabInfo>, advanced: Boolean) =
        click { PluRowSetPluDataClick(it, menu, product, mutableStateOf(advanced), driver, connectData) }

    /**
     * Starts with only the PLU number set, so every other field checked afterwards comes from the
     * scale.
     */
    private fun read(plu: String, advanced: Boolean) = product(plu).also { p ->
        click { PluLoadAction(it, menu, mutableStateOf(advanced), driver, p, connectData) }
    }

    @Test
    fun capacityItemsShowTheScalesCapacities() {
        val p = product("")
        // Both capacities must agree with queryStateScale; in the driver PLUCount and
        // MessagesCount come from the same constants in every answer.
        click { MaxPluAction(it, menu, driver, connectData, p) }
        click { MessagesCountAction(it, menu, driver, connectData, p) }
        val state = queryStateScale(driver)
        // menu must end false: each handler closes the dropdown it was run from.
        assertEquals(listOf(state.pLUCount.toString(), state.messagesCount.toString(), ok, "false"),
            listOf(p.value.maxPLU.value, p.value.messagesCount.value, result, menu.value.toString()))
    }

    @Test
    fun standardSettingsAndDeleteAllMessagesGoThroughTheMessageBase() {
        val messages = getMessagesCount(driver).iValue
        val strings = queryStateScale(driver).stringsCountInMessage!!
        // The first and the last line of the message base are filled, so the steps below show
        // which lines each write touches.
        setMessageBlockData(driver, mutableListOf(MessageData(1, 1, "Старое"), MessageData(messages, strings, "Тест")))
        val defaults = ArrayList<ProductDataInfo>()
        val count = floatArrayOf(0f)
        createDefaultMessageItem(0, defaults, count)
        val codes = ArrayList<Int?>()
        // More messages than the scale holds: refused, nothing written.
        writeDefaultMessages(driver, messages + 1, defaults, mutableStateOf(5)) { codes += it }
        assertEquals("Старое", getMessageData(driver, 1, 1).messageString)
        val selected = mutableStateOf(5)
        writeDefaultMessages(driver, 1, defaults, selected) { codes += it }
        // With one message the first line becomes empty, the selection drops from 5 to 0, the last
        // line keeps "Тест" and count reads 1.0.
        assertEquals(listOf("", "0", "Тест", "1.0"),
            listOf(getMessageData(driver, 1, 1).messageString, selected.value.toString(),
                getMessageData(driver, messages, strings).messageString, "%.1f".format(count[0])))

        val progress = mutableStateOf(0f)
        // The check runs inside the callback; were it never called, codes would lack the clear's
        // entry and the check of codes below would fail.
        readMaxPLUAndMessagesCount(driver) { maxPLU, messagesCount, success ->
            assertTrue(success && maxPLU > 0 && messagesCount == messages)
            clearAllMessages(driver, messagesCount, progress) { codes += it }
        }
        // One code per step: 124 for the refused write, the driver's default refusal code, then 0
        // for the one-message write and 0 for the clear.
        assertEquals(listOf<Int?>(124, 0, 0), codes)
        // Progress ends at exactly 1, and every line of every message is empty, including "Тест",
        // which the default write left alone.
        assertEquals(1f, progress.value)
        assertTrue((1..messages).all { m -> (1..strings).all { getMessageData(driver, m, it).messageString == "" } })
    }

    @Test
    fun pluWrittenReadsBackIntoEmptyFieldsWithPriceAndTareDecimals() {
        write(typedProduct(), advanced = false)
        assertEquals(ok, result)
        with(read("7", advanced = false).value) {
            assertEquals(listOf("12345", "Молоко", "3,2%", "1.50", "10", "0.500", "42", "3", "АБ12", ok),
                listOf(productCode.value, title1.value, title2.value, price.value, shelfLife.value, tare.value,
                    groupCode.value, message.value.number.value, rostestCode.value, result))
        }
    }

    @Test
    fun extendedPluKeepsPrioritiesAndDates() {
        val typed = typedProduct()
        val expanded = mutableStateOf(true)
        AdvancedRowSelectLabelFormat(typed, LabelFormatType.TYPE_03, expanded)()
        // The chosen format and pattern become priorities 3 and 7, and each selection closes the
        // menu that expanded stands for, checked at the end.
        AdvancedRowSelectBarcodePattern(typed, ShtrihBarcodeType.BARCODE_7.code, expanded)()
        with(typed.value) {
            useGroupCodeAsProp.value = 1
            manufacturedDateDay.value = "1"; manufacturedDateMonth.value = "2"; manufacturedDateYear.value = "25"
            expiryDateDay.value = "15"; expiryDateMonth.value = "3"; expiryDateYear.value = "25"
        }
        // The scale reads the date instead of the group code once it is told to.
        click { GroupCodeRowUsingCode(it, menu, AssignGroupCodeButton.SEND, driver, connectData, typed) }
        // Only the extended record carries label format, barcode pattern and dates; in the driver
        // a plain write keeps the stored ones.
        write(typed, advanced = true)
        assertEquals(ok, result)
        with(read("7", advanced = true).value) {
            // useGroupCodeAsProp reads back as 1 only because it was sent above; the driver
            // reports it from its useGroupCode setting, not from the product.
            assertEquals(listOf(3, 7, 1), listOf(labelFormatPriority.value, barcodePatternPriority.value, useGroupCodeAsProp.value))
            assertEquals(listOf("1", "2", "25", "15", "3", "25", "1.50", "0.500"),
                listOf(manufacturedDateDay.value, manufacturedDateMonth.value, manufacturedDateYear.value,
                    expiryDateDay.value, expiryDateMonth.value, expiryDateYear.value, price.value, tare.value))
        }
        assertFalse(expanded.value)
    }

    @Test
    fun pluByCodeFillsNumberAndUnknownCodeIsReported() {
        write(typedProduct(), advanced = false)
        val p = product("")
        p.value.productCode.value = "12345"
        click { PluByCodeAction(it, menu, driver, p, connectData) }
        assertEquals("7" to ok, p.value.numberPLU.value to result)
        p.value.productCode.value = "54321"
        // An unknown code leaves numberPLU at "7" from the first lookup; the driver answers 130
        // when no product has the code.
        click { PluByCodeAction(it, menu, driver, p, connectData) }
        assertEquals("7" to "Неверный код товара.", p.value.numberPLU.value to result)
    }

    @Test
    fun clearedPluReadsAsEmpty() {
        write(typedProduct(), advanced = false)
        // A new ProductTabInfo holding just the number is enough to clear PLU 7.
        click { PluRowDeletePluClick(it, menu, driver, product("7"), connectData) }
        assertEquals(ok, result)
        val after = read("7", advanced = false)
        // The driver drops the cleared PLU from its products, so the read answers 140; the screen
        // then shows "Пустое ПЛУ." and productCode stays empty.
        assertEquals("Пустое ПЛУ." to "", result to after.value.productCode.value)
    }

    @Test
    fun groupCodeUsageIsSentAndReadBack() {
        val p = product("")
        GroupCodeRowSelectUsage(p, 1, menu)()
        click { GroupCodeRowUsingCode(it, menu, AssignGroupCodeButton.SEND, driver, connectData, p) }
        // The field is set to 0 before GET, so the 1 read back can only come from the scale.
        GroupCodeRowSelectUsage(p, 0, menu)()
        click { GroupCodeRowUsingCode(it, menu, AssignGroupCodeButton.GET, driver, connectData, p) }
        assertEquals(1 to ok, p.value.useGroupCodeAsProp.value to result)
    }

    @Test
    fun messageLineAndBlockKeepCyrillic() {
        val window = mutableStateOf(false)
        val p = product("")
        p.value.message.value.apply { number.value = "2"; stringNumber.value = "3"; text.value = "Хранить при 4°C" }
        // press runs MessageButtonAction directly, with no coroutine scope, unlike click.
        fun press(item: MessButton) = MessageButtonAction(menu, item, driver, p, connectData, window)()
        press(MessButton.SEND)
        // Emptied so that GET has to refill it from the scale.
        p.value.message.value.text.value = ""
        press(MessButton.GET)
        assertEquals("Хранить при 4°C" to ok, p.value.message.value.text.value to result)
        // SEND_BLOCK only opens the block window, so the block is then written with
        // setMessageBlockData directly.
        press(MessButton.SEND_BLOCK)
        assertTrue(window.value)
        // The block window sends its filled rows in one block.
        assertEquals(0, setMessageBlockData(driver, mutableListOf(MessageData(4, 1, "Ёж"), MessageData(4, 2, "Щи"))))
        assertEquals("Ёж" to "Щи", getMessageData(driver, 4, 1).messageString to getMessageData(driver, 4, 2).messageString)
    }

    @Test
    fun clearDatabaseEmptiesProductsAndMessages() {
        write(typedProduct(), advanced = false)
        setMessageData(driver, MessageData(1, 1, "Тест"))
        // ButtonRowClearDatabase gets its scope only when invoked, so it is built first and then
        // run inside runBlocking.
        runBlocking { ButtonRowClearDatabase(driver, connectData)(this) }
        assertEquals(ok, result)
        read("7", advanced = false)
        // The empty product read and the empty first message line show that both products and
        // messages are gone.
        assertEquals("Пустое ПЛУ." to "", result to getMessageData(driver, 1, 1).messageString)
    }
}

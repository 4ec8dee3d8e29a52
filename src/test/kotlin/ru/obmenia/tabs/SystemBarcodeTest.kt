/*
 * Exercises the calls behind the system-settings and barcode rows on a driver connected at
 * construction: password change, date and time limits, date formats, prefix type, barcode
 * structure, and the prefix write and read clicks. state() queries the scale again each time, so
 * the assertions check what the scale reports and not what was sent.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.mutableStateOf
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlinx.coroutines.runBlocking
import ru.obmenia.connectedDriver
import ru.obmenia.main.DateFormat
import ru.obmenia.main.PrefixType
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.ShtrihBarcodeType
import ru.obmenia.main.connect
import ru.obmenia.main.editPassword
import ru.obmenia.main.getBarcodeStructure
import ru.obmenia.main.getPrefixBarcodeType
import ru.obmenia.main.setBarcodeStructure
import ru.obmenia.main.setDate
import ru.obmenia.main.setDateFormat
import ru.obmenia.main.setPrefixBarcodeType
import ru.obmenia.main.setTime

// "Системные настройки" and "Штрихкод": the calls their rows make, on the driver stand-in.
class SystemBarcodeTest {
    private val driver = connectedDriver()
    private val stateInfo = mutableStateOf(StateTabInfo())
    /**
     * Reuses one StateTabInfo and overwrites it through update on every call; update's return code
     * is ignored here.
     */
    private fun state() = stateInfo.also { StateTabsQueryScale(driver, it).update() }.value
    /**
     * Only the admin password varies; the user password stays "0000".
     */
    private fun login(admin: String) = connect(driver, "127.0.0.1", "1111", admin, "0000")

    @Test
    fun newAdminPasswordIsNeededForNextConnect() {
        // After the password change, the next login must use the new admin password, and the old
        // one gets the wrong-password text.
        assertEquals(0, editPassword(driver, "1234"))
        assertEquals(0, login("1234"))
        assertEquals("Неверный пароль.", ProtocolErrors.getErrorText(login("0000")))
    }

    @Test
    fun dateIsShownAfterQueryAndImpossibleDateIsRefused() {
        assertEquals(0, setDate(driver, 7, 3, 24))
        assertEquals(listOf("7", "3", "24"), state().run { listOf(dateDay.value, dateMonth.value, dateYear.value) })
        // 31 February is refused with the invalid-parameter text rather than adjusted to another
        // date.
        assertEquals("Неверное значение параметра.", ProtocolErrors.getErrorText(setDate(driver, 31, 2, 24)))
    }

    @Test
    fun timeIsShownAfterQueryAndImpossibleTimeIsRefused() {
        assertEquals(0, setTime(driver, 23, 5, 9))
        // The scale's clock runs on from the time set, so the seconds are not compared.
        assertEquals(listOf("23", "5"), state().run { listOf(timeHour.value, timeMin.value) })
        // Hour 24 and minute 60 are out of range, and the call returns 124 instead of 0.
        assertEquals(124, setTime(driver, 24, 60, 0))
    }

    @Test
    fun everyDateFormatIsShownAfterQuery() {
        // The picker stores the item's index and sends it; last to first, so each one changes what is shown.
        enumValues<DateFormat>().withIndex().reversed().forEach { (index, item) ->
            assertEquals(0, setDateFormat(driver, index))
            // dateFormat holds a DateFormat, so comparing titles checks that the scale maps the
            // index it was sent back to the same entry.
            assertEquals(item.title, state().dateFormat.value.title)
        }
    }

    @Test
    fun prefixTypeSentComesBackWithItsTitle() {
        // Every prefix type is sent and read back. findByCode gives null for an unknown code,
        // which then fails the title comparison.
        PrefixType.values().forEach {
            assertEquals(0, setPrefixBarcodeType(driver, it.code))
            val res = getPrefixBarcodeType(driver)
            assertEquals(it.title, PrefixType.findByCode(res.iValue)?.title)
        }
    }

    @Test
    fun barcodeStructureSentComesBackWithItsTitle() {
        // BARCODE_6 is checked only for its title. The two structures that are sent differ from
        // each other, so each read-back reflects its own write.
        assertEquals("PPNNNNNNQQQQC", ShtrihBarcodeType.BARCODE_6.title)
        listOf(ShtrihBarcodeType.BARCODE_7, ShtrihBarcodeType.BARCODE_NONE).forEach {
            assertEquals(0, setBarcodeStructure(driver, it.code))
            assertEquals(it.title, ShtrihBarcodeType.getBarcodeStructureByShtrihBarcodeCode(getBarcodeStructure(driver).iValue))
        }
    }

    @Test
    fun writtenPrefixesReadBack() {
        // The three prefixes that the write clicks send: 21 for weighed goods, 22 for piece goods
        // and 29 for the total label.
        val info = mutableStateOf(BarcodeTabInfo(prefixBCWeightGoods = mutableStateOf("21"),
            prefixBCPieceGoods = mutableStateOf("22"), prefixBCTotalLabel = mutableStateOf("29")))
        val connectData = mutableStateOf(ScaleConnectData())
        val expanded = mutableStateOf(true)
        // One click at a time, as from the menu.
        runBlocking { WriteWeightPrefixClick(this, expanded, info, driver, connectData)() }
        runBlocking { WritePiecePrefixClick(this, expanded, info, driver, connectData)() }
        runBlocking { WriteTotalPrefixClick(this, expanded, info, driver, connectData)() }
        val read = mutableStateOf(BarcodeTabInfo())
        expanded.value = true
        // Each write click gets expanded as true, and here it is set to true again so that the
        // next assertion shows the read click itself closed the menu.
        runBlocking { ReadPrefixesClick(this, expanded, driver, connectData, read)() }
        assertFalse(expanded.value)
        // The status line holds the text for code 0, so the read click reports success through
        // connectData.
        assertEquals(ProtocolErrors.getErrorText(0), connectData.value.commandResults.value)
        // The fresh BarcodeTabInfo now holds the three prefixes written above, in the same order.
        assertEquals(listOf("21", "22", "29"), read.value.run { listOf(prefixBCWeightGoods.value, prefixBCPieceGoods.value, prefixBCTotalLabel.value) })
    }
}

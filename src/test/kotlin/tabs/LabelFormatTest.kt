/*
 * Drives the label-format screen's handlers through their menu items and checks that values sent
 * to a user format come back from the driver. Each test fills a LabelTabInfo with fill, whose
 * numbers come from each row's code, and runs an item through click. It then reads into a fresh
 * LabelTabInfo and compares. rows reaches every position row by reflection over both tables and
 * asserts that the count equals LabelParameters.values().size, so a missing or doubled row type
 * fails at once. Handlers write each command's outcome into the shared connectData, which is
 * checked against ok before any field. The picture tests pack a PNG into black-and-white bytes and
 * hand them to loadImage.
 */
package tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import driver.MertechPrintScalesDriver
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import ru.obmenia.connectedDriver
import ru.obmenia.main.ImageData
import ru.obmenia.main.LabelParameters
import ru.obmenia.main.LabelParametersButton
import ru.obmenia.main.LabelParametersButton.*
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getFormatLabel
import ru.obmenia.main.getParamsLabel
import ru.obmenia.main.getNameShop
import ru.obmenia.main.getUserText
import ru.obmenia.main.loadImage
import ru.obmenia.main.setFormatLabel
import ru.obmenia.main.setNameShop
import ru.obmenia.main.setUserText

// "Формат этикетки": the menu items of "Параметры этикетки" (through LabelFormatTabClick and its
// tasks), the calls of "Текущие значения" and the picture handling of "Изображение", on the stand-in.
class LabelFormatTest {
    private val driver = connectedDriver()
    /**
     * Starts flagged as connected; withoutConnectionReadsKeepFieldsAndSayNoConnection clears the
     * flag and then expects NO_CONNECTION even with the connected driver. JUnit builds a new
     * instance for each test, so that change stays inside that test.
     */
    private val connectData = mutableStateOf(ScaleConnectData()).apply { value.isConnected.value = true }
    /**
     * Text for code 0, which the driver's executeCommand returns when a command succeeds.
     */
    private val ok = ProtocolErrors.getErrorText(0)

    // Formats 10..14 are the user formats "Формат 1..5".
    private fun info(format: Int = 10) = mutableStateOf(LabelTabInfo()).apply { value.labelFormat.value = format }

    // Every row of both tables, by its LabelParameters entry.
    private fun rows(info: MutableState<LabelTabInfo>) = listOf(info.value.mainLabelParameters.value, info.value.extraLabelParameters.value)
        .flatMap { o -> o.javaClass.declaredFields.filter { it.type == MutableState::class.java }.map { it.isAccessible = true; (it.get(o) as MutableState<*>).value as LabelParametersValue } }
        .associateBy { it.type }.also { assertEquals(LabelParameters.values().size, it.size) }

    /**
     * Runs one menu item as its dropdown would: the menu starts open and the item must leave it
     * closed.
     */
    private fun click(item: LabelParametersButton, info: MutableState<LabelTabInfo>, drv: MutableState<MertechPrintScalesDriver> = driver) {
        val expanded = mutableStateOf(true)
        // The handler gets the runBlocking scope, so whatever it launches there finishes before
        // the checks that follow.
        runBlocking { LabelFormatTabClick(expanded, item, this, connectData, info, drv)() }
        assertFalse(expanded.value)
    }

    /**
     * Gives each row values derived from its code, so rows swapped on the way show after a
     * read-back: EAN13_POSITION, code 13, gets x "13", y "73", h "20" and font 6. code % 7 keeps
     * fonts in 0..6, the range the driver's setLabel accepts for font parameters.
     */
    private fun fill(info: MutableState<LabelTabInfo>) = rows(info).forEach { (t, v) ->
        v.x.value = "${t.code}"; v.y.value = "${t.code + 60}"; v.h.value = "${t.code + 7}"; v.fontNumber.value = t.code % 7
    }

    @Test
    fun mainPositionsAndPaperLengthSentToUserFormatReadBack() {
        val sent = info().apply { value.paperLength.value = "75" }
        fill(sent)
        click(SEND, sent)
        assertEquals(ok, connectData.value.commandResults.value)
        val read = info()
        click(GET, read)
        assertEquals(ok, connectData.value.commandResults.value)
        assertEquals("75", read.value.paperLength.value)
        // Only rows with code up to 25 are compared here; the higher codes are left to the
        // extra-table test.
        rows(read).filterKeys { it.code <= 25 }.forEach { (t, v) ->
            assertEquals(listOf("${t.code}", "${t.code + 60}"), listOf(v.x.value, v.y.value), t.title)
        }
        // Height is checked only for the barcode row: code 13, so fill gave it 13 + 7 = 20.
        assertEquals("20", rows(read).getValue(LabelParameters.EAN13_POSITION).h.value)
        // The scale holds the barcode's x and y in its own x and y.
        assertEquals(listOf(13, 73), getParamsLabel(driver, 10).let { listOf(it.BCXPos, it.BCYPos) })
    }

    @Test
    fun extraPositionsWithTestLineSentToUserFormatReadBack() {
        // Format 14 is the last user format; the test-line flag must survive GET_EXTRA, so it
        // travels with the extra table.
        val sent = info(14).apply { value.printingEAN13.value = true }
        fill(sent)
        click(SEND_EXTRA, sent)
        assertEquals(ok, connectData.value.commandResults.value)
        val read = info(14)
        click(GET_EXTRA, read)
        assertEquals(ok, connectData.value.commandResults.value)
        assertTrue(read.value.printingEAN13.value)
        rows(read).filterKeys { it.code > 25 }.forEach { (t, v) ->
            assertEquals(listOf("${t.code}", "${t.code + 60}"), listOf(v.x.value, v.y.value), t.title)
        }
    }

    @Test
    fun fontsSentToUserFormatReadBackAndFontListIsRead() {
        val sent = info(11)
        fill(sent)
        click(SEND_FONT, sent)
        assertEquals(ok, connectData.value.commandResults.value)
        val read = info(11)
        click(GET_FONT, read)
        assertEquals(ok, connectData.value.commandResults.value)
        // Only rows whose type has presenceFont are compared.
        rows(read).filterKeys { it.presenceFont }.forEach { (t, v) -> assertEquals(t.code % 7, v.fontNumber.value, t.title) }
        click(GET_FONT_LIST, read)
        // Seven entries are checked; the driver's only font answer is 0x7F, whose seven low bits
        // are set.
        assertTrue(read.value.fontList.value.take(7).all { it })
    }

    @Test
    fun withoutConnectionReadsKeepFieldsAndSayNoConnection() {
        val read = info()
        // A fresh MertechPrintScalesDriver has never run CONNECT, so its executeCommand answers -1
        // to everything but GET_DRIVER_VERSION and CONNECT; paperLength must stay empty.
        click(GET, read, mutableStateOf(MertechPrintScalesDriver()))
        assertEquals(ProtocolErrors.NO_CONNECTION.msg, connectData.value.commandResults.value)
        assertEquals("", read.value.paperLength.value)
        // The result is cleared so the next check sees only what GET_FONT_LIST writes; the driver
        // is connected but the app flag is off, and no font flag may be set.
        connectData.value.commandResults.value = ""
        connectData.value.isConnected.value = false
        click(GET_FONT_LIST, read)
        assertEquals(ProtocolErrors.NO_CONNECTION.msg, connectData.value.commandResults.value)
        assertFalse(read.value.fontList.value.any { it })
    }

    @Test
    fun sendNeedsEveryMainPositionWithBarcodeHeight() {
        val info = info()
        // Fresh rows are empty, so the check fails before fill.
        assertFalse(checkFillingMainLabelParam(info.value.mainLabelParameters))
        fill(info)
        assertTrue(checkFillingMainLabelParam(info.value.mainLabelParameters))
        rows(info).getValue(LabelParameters.EAN13_POSITION).h.value = ""
        assertFalse(checkFillingMainLabelParam(info.value.mainLabelParameters))
        rows(info).getValue(LabelParameters.EAN13_POSITION).h.value = "1"
        // A single empty coordinate in any main row is enough to fail.
        rows(info).getValue(LabelParameters.SUM_OPERATIONS_AMOUNT_POSITION).y.value = ""
        assertFalse(checkFillingMainLabelParam(info.value.mainLabelParameters))
    }

    @Test
    fun currentValuesWrittenAreReadBack() {
        assertEquals(0, setFormatLabel(driver, 12))
        assertEquals(12, getFormatLabel(driver).iValue)
        // Shop names take numbers 1..2 and user texts 1..5 in the driver, so these calls use the
        // top number of each.
        assertEquals(0, setNameShop(driver, 2, "Магазин №2"))
        assertEquals("Магазин №2", getNameShop(driver, 2).sValue)
        assertEquals(0, setUserText(driver, 5, "Текст 5"))
        assertEquals("Текст 5", getUserText(driver, 5).sValue)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun imagePathTypedBeforeAnyFileIsChosenIsTaken() = runComposeUiTest {
        val info = info()
        val file = File.createTempFile("label", ".png").apply { deleteOnExit() }
        setContent { Column { labelImageTab(CoroutineScope(Dispatchers.IO), connectData, info, driver) } }
        // No file dialog is opened; the path is typed into the field labeled "Путь к изображению",
        // and the first imagePath entry must then hold that File.
        onNode(hasSetTextAction() and hasText("Путь к изображению")).performTextInput(file.path)
        assertEquals(file, info.value.imagePath[0].file.value)
    }

    @Test
    fun pictureBecomesBlackAndWhiteWithTransparentWhiteAndIsLoaded() {
        // 10x4: left half transparent, right half black.
        val img = BufferedImage(10, 4, BufferedImage.TYPE_INT_ARGB)
        // Only x 5..9 are painted opaque black; the other pixels of a new ARGB image are 0, fully
        // transparent, and must come out white rather than black.
        for (x in 5 until 10) for (y in 0 until 4) img.setRGB(x, y, 0xFF000000.toInt())
        val file = mutableStateOf(File.createTempFile("label", ".png").apply { deleteOnExit(); ImageIO.write(img, "png", this) })
        val valid = mutableStateOf(false)
        val bw = blackWhiteBufferedImageFromFile(file, valid)
        assertTrue(valid.value)
        val pixels = getByteArrayFromBufferedImage(bw)
        // Rows 0000011111 run on without padding, first pixel in the high bit.
        assertContentEquals(byteArrayOf(0x07, 0xC1.toByte(), 0xF0.toByte(), 0x7C, 0x1F), pixels)
        assertEquals(10, imageBitmapFromBufferedImage(file, bw).width)
        // The driver takes LineData only when its size is (w*h + 7) / 8: (10*4 + 7) / 8 = 5, the
        // five bytes above; rows padded to whole bytes would give 8 and be refused. 4 is the
        // picture number, counted from 1.
        assertEquals(0, loadImage(driver, ImageData(pixels, bw.value.width, bw.value.height, 4)))

        // The same file now holds text that ImageIO cannot read, so the same call must clear
        // valid.
        file.value.writeText("not a picture")
        blackWhiteBufferedImageFromFile(file, valid)
        assertFalse(valid.value)
    }
}

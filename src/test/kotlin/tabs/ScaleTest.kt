/*
 * Checks the scale-info, test-print and file calls against a driver. Version, model and serial
 * queries land in ScaleInfo, and a printed label moves labelNumber by one. Files sent to the scale
 * come back byte for byte, and config and log files arrive with content.
 */
package tabs

import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue
import ru.obmenia.connectedDriver
import ru.obmenia.main.FileTypeEnum
import ru.obmenia.main.ModelScales
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ShtrihMCommands
import ru.obmenia.main.beep
import ru.obmenia.main.getFile
import ru.obmenia.main.getFrontAppVersion
import ru.obmenia.main.getModelScaleVersion
import ru.obmenia.main.getObmeniaProtocolVersion
import ru.obmenia.main.getSerialNumber
import ru.obmenia.main.printLabel
import ru.obmenia.main.queryStateScale
import ru.obmenia.main.sendFile

// "Работа с весами": the calls its three tabs make, on the driver stand-in.
class ScaleTest {
    private val driver = connectedDriver()
    private fun tempDir() = Files.createTempDirectory("scale").toFile().apply { deleteOnExit() }
    private fun tempFile(bytes: ByteArray) =
        File.createTempFile("scale", ".bin").apply { writeBytes(bytes); deleteOnExit() }

    @Test
    fun aboutButtonsFillTheirFields() {
        val info = mutableStateOf(ScaleInfo())
        mapOf(
            ShtrihMCommands.OBMENIA_VERSION to getObmeniaProtocolVersion(driver),
            ShtrihMCommands.SCALE_VERSION to getFrontAppVersion(driver),
            ShtrihMCommands.SCALE_MODEL to getModelScaleVersion(driver),
            ShtrihMCommands.SERIAL_NUMBER to getSerialNumber(driver)
        ).forEach { (command, result) ->
            assertEquals(0, result.isError, command.title)
            // storeCommandResult picks the ScaleInfo field by command, so each result lands in its
            // own field.
            storeCommandResult(info, command, result)
        }
        with(info.value) {
            listOf(obmeniaVersion, scaleVersion, serialNumber).forEach { assertTrue(it.value.isNotEmpty()) }
            // The model is checked against the ModelScales titles, not as free text.
            assertTrue(ModelScales.values().any { it.title == scaleModel.value }, scaleModel.value)
        }
    }

    @Test
    fun testPrintCountsLabelAndBeepSounds() {
        val before = queryStateScale(driver).labelNumber!!
        assertEquals(0, printLabel(driver))
        // labelNumber comes from a new state query, so it must count the print just made.
        assertEquals(before + 1, queryStateScale(driver).labelNumber)
        assertEquals(0, beep(driver))
    }

    @Test
    fun sentFilesComeBackWithSameBytesAndMissingOneFails() {
        val bytes = byteArrayOf(1, 2, 3, 0, -1, 127)
        val sent = listOf(tempFile(bytes), tempFile(bytes)).map { FileStatus(file = mutableStateOf(it)) }
        // The second file is deleted before sending, so only the first send can succeed; its
        // failure is compared as text, so any code whose message differs from success passes.
        sent[1].file.value.delete()
        sent.forEach { it.status.value = sendFile(driver, FileTypeEnum.ANY_FILE, it.file.value.path, "test") }
        assertEquals(0, sent[0].status.value)
        assertNotEquals(ProtocolErrors.getErrorText(0), ProtocolErrors.getErrorText(sent[1].status.value))

        val dir = tempDir()
        val name = sent[0].file.value.name
        // The first file went to folder "test", so it is fetched as "test/<name>" and saved in dir
        // under its own name.
        assertEquals(0, getFile(driver, FileTypeEnum.ANY_FILE, dir.path, "test/$name"))
        assertContentEquals(bytes, File(dir, name).readBytes())
    }

    @Test
    fun configAndLogArriveNonEmpty() {
        listOf(FileTypeEnum.CONFIG_FILE, FileTypeEnum.LOG_FILE).forEach { type ->
            val dir = tempDir()
            assertEquals(0, getFile(driver, type, dir.path), type.name)
            // Each type gets its own new folder, so exactly one file must appear there, and it
            // must hold data.
            assertTrue(dir.listFiles()!!.single().length() > 0, type.name)
        }
    }
}

package ru.obmenia

import androidx.compose.runtime.mutableStateOf
import driver.MertechPrintScalesDriver
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import ru.obmenia.elements.getConfigData
import ru.obmenia.elements.saveConfig
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.connect
import ru.obmenia.main.getDriverVersion

class ConnectTest {
    @Test
    fun connectGivesCodeAndTextOfTheResultLine() {
        val driver = mutableStateOf(MertechPrintScalesDriver())
        // The driver reports a version before any connect call.
        assertTrue(getDriverVersion(driver).isNotEmpty())
        // The panel calls connect with the four fields as typed.
        val wrongPassword = connect(driver, address = "127.0.0.1", port = "1111", adminPass = "9999", userPass = "0000")
        // A wrong admin password returns code 122, which maps to the wrong-password text.
        assertEquals(122, wrongPassword)
        assertEquals("Неверный пароль.", ProtocolErrors.getErrorText(wrongPassword))
        // Port 1112 gives the no-link text instead of a password error, so the port is checked
        // before the passwords.
        assertEquals("Нет связи.", ProtocolErrors.getErrorText(connect(driver, "127.0.0.1", "1112", "0000", "0000")))
        // The correct passwords return 0, so this call leaves the driver connected.
        assertEquals(0, connect(driver, address = "127.0.0.1", port = "1111", adminPass = "0000", userPass = "0000"))
    }

    @Test
    fun savedConnectSettingsComeBackAtNextStart() {
        val home = System.getProperty("user.home")
        // user.home points at a new temp directory until the finally block restores it, so config
        // files resolved from it start empty.
        System.setProperty("user.home", Files.createTempDirectory("home").toString())
        try {
            val saved = mutableStateOf(ScaleConnectData())
            saved.value.address.value = "127.0.0.1"
            saved.value.port.value = "1111"
            saved.value.adminPassword.value = "0000"
            saved.value.userPassword.value = "1234"
            saveConfig(saved)
            val loaded = mutableStateOf(ScaleConnectData())
            // loaded begins with default values, so the four values asserted next can only come
            // from what saveConfig wrote.
            getConfigData(loaded)
            assertEquals(listOf("127.0.0.1", "1111", "0000", "1234"), loaded.value.run {
                listOf(address.value, port.value, adminPassword.value, userPassword.value)
            })
        } finally {
            System.setProperty("user.home", home)
        }
    }
}

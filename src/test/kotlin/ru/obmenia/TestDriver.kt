/*
 * Test helper that returns a driver already connected with the default passwords; the assert makes
 * a test fail here if the connection fails.
 */
package ru.obmenia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import driver.MertechPrintScalesDriver
import kotlin.test.assertEquals
import ru.obmenia.main.connect

// A driver connected to the stand-in scale with its default settings (see README).
fun connectedDriver(): MutableState<MertechPrintScalesDriver> {
    val driver = mutableStateOf(MertechPrintScalesDriver())
    assertEquals(0, connect(driver, "127.0.0.1", "1111", "0000", "0000"))
    return driver
}

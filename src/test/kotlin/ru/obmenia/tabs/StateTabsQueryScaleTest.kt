/*
 * Prepares the scale with a clock, a date, a date format, a PLU and the scale.weight property,
 * then checks every field that StateTabsQueryScale.update fills. It then breaks the connection and
 * checks that a failed update returns the error code and leaves the earlier values in place.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.mutableStateOf
import kotlin.test.Test
import kotlin.test.assertEquals
import ru.obmenia.connectedDriver
import ru.obmenia.main.DateFormat
import ru.obmenia.main.PLUData
import ru.obmenia.main.connect
import ru.obmenia.main.setDate
import ru.obmenia.main.setDateFormat
import ru.obmenia.main.setPluData
import ru.obmenia.main.setTime

class StateTabsQueryScaleTest {
    @Test
    fun queryShowsTheScaleStateAndKeepsItWhenTheQueryFails() {
        // The earlier value is kept so the finally block can restore it, or clear the property if
        // it was unset.
        val weight = System.getProperty("scale.weight")
        try {
            val driver = connectedDriver()
            assertEquals(0, setTime(driver, 10, 20, 30))
            assertEquals(0, setDate(driver, 5, 3, 24))
            assertEquals(0, setDateFormat(driver, DateFormat.YYMMDD.code))
            // The stored PLU becomes the current one: its price and tare show, the cost follows.
            assertEquals(0, setPluData(driver, PLUData(1, 7, "", "", 12345, 0, 5, null, 0, messageNumber = 0, ROSTEST = "")))
            System.setProperty("scale.weight", "1234")
            val info = mutableStateOf(StateTabInfo())

            // update returns 0 on success and writes into the inner states of info.value.
            assertEquals(0, StateTabsQueryScale(driver, info).update())
            with(info.value) {
                assertEquals(listOf("3.1.0", "1", "12", "25", "1000"),
                    listOf(versionLP.value, dateLPDay.value, dateLPMonth.value, dateLPYear.value, pLUCount.value))
                assertEquals(listOf("5", "3", "24", "10", "20"),
                    listOf(dateDay.value, dateMonth.value, dateYear.value, timeHour.value, timeMin.value))
                assertEquals(DateFormat.YYMMDD, dateFormat.value)
                // Worked numbers: weight 1234 shows as 1.234, price 12345 as 123.45, and tare 5 as
                // 0.005. The cost is 1.234 × 123.45 = 152.3373, shown as 152.34.
                assertEquals(listOf("1.234", "0.005", "152.34", "123.45"), listOf(this.weight.value, tare.value, cost.value, price.value))
                assertEquals(listOf(true, false), listOf(discreteness1g.value, discreteness2g.value))
            }

            // Not connected: the code comes back for the result line and the fields keep their values.
            assertEquals(-1, connect(driver, "127.0.0.1", "1112", "0000", "0000"))
            // The weight is changed so that a field overwritten by a failed query would show up.
            System.setProperty("scale.weight", "2000")
            assertEquals(-1, StateTabsQueryScale(driver, info).update())
            // The weight still reads 1.234 rather than 2.000, so the failed update wrote nothing.
            assertEquals("1.234", info.value.weight.value)
        } finally {
            if (weight == null) System.clearProperty("scale.weight") else System.setProperty("scale.weight", weight)
        }
    }
}

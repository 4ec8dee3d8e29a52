/*
 * Builds a settings tab with four rows: a new password, a date, a time and a date format. Each row
 * sits beside a button column that sends the value through the shared driver. Every entered value
 * is a string or int state inside systemTabInfo. The field callbacks edit those states in place,
 * and the send actions read them back when they run. Validity flags are recomputed from the states
 * on every recomposition; they colour the labels and gate the buttons. Each send writes
 * ProtocolErrors.getErrorText of its result code into connectData.commandResults, so all rows
 * share one result message.
 */
package ru.obmenia.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import driver.MertechPrintScalesDriver

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope

import ru.obmenia.elements.getSendColumn
import ru.obmenia.elements.requestButton
import ru.obmenia.main.AppColors
import ru.obmenia.main.ButtonTypeIcon
import ru.obmenia.main.DateFormat
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.editPassword
import ru.obmenia.main.setDate
import ru.obmenia.main.setDateFormat
import ru.obmenia.main.setTime

/**
 * Takes all state by reference. connectData supplies the connection flag and the result text slot,
 * and systemTabInfo holds the editable values. driver is passed unchanged to editPassword,
 * setDate, setTime and setDateFormat, and scope is only forwarded to the button helpers.
 */
@Composable
fun systemTabs(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    systemTabInfo: MutableState<SystemTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    // Input is capped at four characters below, so this is true for 0 to 3 characters. The
    // password can be sent only at exactly four: "123" is an error and "1234" is not.
    val isErrorNewPassword = systemTabInfo.value.newPassword.value.length != 4
    // An empty field is the only invalid time or date state. The field callbacks accept only
    // integer text or "", and they clamp numbers into range.
    val isErrorTimeSec = systemTabInfo.value.timeSec.value == ""
    val isErrorTimeMin = systemTabInfo.value.timeMin.value == ""
    val isErrorTimeHour = systemTabInfo.value.timeHour.value == ""
    // Any empty part of the time disables sending the whole time; the date flag below works the
    // same way.
    val isErrorTime = isErrorTimeSec || isErrorTimeMin || isErrorTimeHour
    val isErrorDateDay = systemTabInfo.value.dateDay.value == ""
    val isErrorDateMonth = systemTabInfo.value.dateMonth.value == ""
    val isErrorDateYear = systemTabInfo.value.dateYear.value == ""
    val isErrorDate = isErrorDateDay || isErrorDateMonth || isErrorDateYear
    // Enum declaration order fixes both the order of the menu items and the index each item stores
    // into dateFormat.
    val dateFormats = enumValues<DateFormat>()

    Column(Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 15.dp)) {
        Row(Modifier.fillMaxWidth().padding(bottom = 10.dp).height(56.dp)) {
            // A longer input is rejected whole, so a fifth typed character leaves the four already
            // entered. No check is made on which characters are used.
            TextField(
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                value = systemTabInfo.value.newPassword.value,
                modifier = Modifier.weight(1f),
                onValueChange = { value ->
                    if (value.length <= 4) systemTabInfo.value.newPassword.value = value
                },
                label = {
                    Text(
                        "Новый пароль администратора",
                        color = if (!isErrorNewPassword) AppColors.DARK_LILAC.value else AppColors.RED.value,
                        fontSize = 11.sp,
                        maxLines = 1,
                    )
                },
                isError = isErrorNewPassword,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Text
                ),
                singleLine = true,
                maxLines = 1
            )
            Column(Modifier.width(80.dp)) {
                // Enabled only when the password has four characters and the connection flag was
                // set at the last recomposition.
                requestButton(
                    mutableStateOf(!isErrorNewPassword && connectData.value.isConnected.value),
                    scope,
                    ButtonTypeIcon.GET
                ) {
                    // Reads the password from state when the action runs, so it sends the current
                    // text rather than a value captured at composition.
                    val res = editPassword(driver, systemTabInfo.value.newPassword.value)
                    // The driver's result code is turned into text and shown through the shared
                    // result slot; every send below follows the same pattern.
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(bottom = 10.dp).height(56.dp)) {
            // All three date fields ask for KeyboardType.Number, which only hints the keyboard
            // layout. The onValueChange filters are what keep the stored text numeric.
            TextField(
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                value = systemTabInfo.value.dateDay.value,
                modifier = Modifier.weight(1f).padding(end = 5.dp),
                onValueChange = { value ->
                    if (value.toIntOrNull() != null) {
                        // The parsed text is stored first and then overwritten when out of range:
                        // "0" becomes "1", "45" becomes "31" and "-5" becomes "1". Text that does
                        // not parse, such as "1a" or a lone "-", reaches neither branch, so the
                        // field keeps its previous value.
                        systemTabInfo.value.dateDay.value = value
                        if (value.toInt() < 1) {
                            systemTabInfo.value.dateDay.value = "1"
                        }
                        // The day is bounded to 1..31 for every month; no check against the month
                        // or year value is made here.
                        if (value.toInt() > 31) {
                            systemTabInfo.value.dateDay.value = "31"
                        }
                    }
                    if (value == "") {
                        // Clearing is allowed so the user can retype. It leaves the day empty,
                        // which raises its error flag and disables sending the date.
                        systemTabInfo.value.dateDay.value = value
                    }
                },
                label = {
                    Text(
                        "День",
                        color = if (!isErrorDateDay) AppColors.DARK_LILAC.value else AppColors.RED.value,
                        fontSize = 11.sp,
                        maxLines = 1,
                    )
                },
                isError = isErrorDateDay,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                maxLines = 1
            )
            TextField(
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                value = systemTabInfo.value.dateMonth.value,
                modifier = Modifier.weight(1f),
                onValueChange = { value ->
                    if (value.toIntOrNull() != null) {
                        // Uses the same rule as the day but is bounded to 1..12: "13" becomes "12"
                        // and "0" becomes "1". Leading zeros such as "07" are kept as typed and
                        // parse to 7 when sent.
                        systemTabInfo.value.dateMonth.value = value
                        if (value.toInt() < 1) {
                            systemTabInfo.value.dateMonth.value = "1"
                        }
                        if (value.toInt() > 12) {
                            systemTabInfo.value.dateMonth.value = "12"
                        }
                    }
                    if (value == "") {
                        systemTabInfo.value.dateMonth.value = value
                    }
                },
                label = {
                    Text(
                        "Месяц",
                        color = if (!isErrorDateMonth) AppColors.DARK_LILAC.value else AppColors.RED.value,
                        fontSize = 11.sp,
                        maxLines = 1,
                    )
                },
                isError = isErrorDateMonth,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                maxLines = 1
            )
            TextField(
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                value = systemTabInfo.value.dateYear.value,
                modifier = Modifier.weight(1f).padding(start = 5.dp),
                onValueChange = { value ->
                    if (value.toIntOrNull() != null) {
                        // The year is a two-digit value, 0..99, matching the "yy" part of the
                        // fetch pattern below. An entry such as "1000" becomes "99".
                        systemTabInfo.value.dateYear.value = value
                        if (value.toInt() < 0) {
                            systemTabInfo.value.dateYear.value = "0"
                        }
                        if (value.toInt() > 99) {
                            systemTabInfo.value.dateYear.value = "99"
                        }
                    }
                    if (value == "") {
                        systemTabInfo.value.dateYear.value = value
                    }
                },
                label = {
                    Text(
                        "Год",
                        color = if (!isErrorDateYear) AppColors.DARK_LILAC.value else AppColors.RED.value,
                        fontSize = 11.sp,
                        maxLines = 1,
                    )
                },
                isError = isErrorDateYear,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                maxLines = 1
            )
            Column(Modifier.width(80.dp)) {
                // The first lambda fills the three date fields from the local clock, and the
                // trailing lambda sends them. Sending depends only on all three fields being
                // non-empty.
                getSendColumn(
                    scope, connectData, mutableStateOf(!isErrorDate), {
                        // Formatting as "dd-MM-yy" and splitting on '-' gives three zero-padded
                        // two-digit parts in day, month, year order. Indices 0..2 therefore always
                        // exist, and each part lies within the clamp ranges above.
                        val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yy")).split('-')
                        systemTabInfo.value.dateDay.value = date[0]
                        systemTabInfo.value.dateMonth.value = date[1]
                        systemTabInfo.value.dateYear.value = date[2]
                    }) {
                    // toInt relies on the fields being non-empty, which the flag passed above
                    // checks, and on the callbacks letting only integer text in. The values go to
                    // setDate in day, month, year order.
                    val res = setDate(
                        driver,
                        systemTabInfo.value.dateDay.value.toInt(),
                        systemTabInfo.value.dateMonth.value.toInt(),
                        systemTabInfo.value.dateYear.value.toInt(),
                    )
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(bottom = 10.dp).height(56.dp)) {
            TextField(
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                value = systemTabInfo.value.timeHour.value,
                modifier = Modifier.weight(1f).padding(end = 5.dp),
                onValueChange = { value ->
                    if (value.toIntOrNull() != null) {
                        // Accepted hour values are clamped to 0..23. Non-numeric input is ignored,
                        // and "" is kept so the field can be cleared.
                        systemTabInfo.value.timeHour.value = value
                        // A lone "-" does not parse and is dropped, while a string such as "-3"
                        // parses and is replaced by "0".
                        if (value.toInt() < 0) {
                            systemTabInfo.value.timeHour.value = "0"
                        }
                        if (value.toInt() > 23) {
                            systemTabInfo.value.timeHour.value = "23"
                        }
                    }
                    if (value == "") {
                        systemTabInfo.value.timeHour.value = value
                    }
                },
                label = {
                    Text(
                        "Час",
                        color = if (!isErrorTimeHour) AppColors.DARK_LILAC.value else AppColors.RED.value,
                        fontSize = 11.sp,
                        maxLines = 1,
                    )
                },
                isError = isErrorTimeHour,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                maxLines = 1
            )
            TextField(
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                value = systemTabInfo.value.timeMin.value,
                modifier = Modifier.weight(1f),
                onValueChange = { value ->
                    if (value.toIntOrNull() != null) {
                        // Accepted minute values are clamped to 0..59. For example, "75" becomes
                        // "59".
                        systemTabInfo.value.timeMin.value = value
                        if (value.toInt() < 0) {
                            systemTabInfo.value.timeMin.value = "0"
                        }
                        if (value.toInt() > 59) {
                            systemTabInfo.value.timeMin.value = "59"
                        }
                    }
                    if (value == "") {
                        systemTabInfo.value.timeMin.value = value
                    }
                },
                label = {
                    Text(
                        "Минута",
                        color = if (!isErrorTimeMin) AppColors.DARK_LILAC.value else AppColors.RED.value,
                        fontSize = 11.sp,
                        maxLines = 1,
                    )
                },
                isError = isErrorTimeMin,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                maxLines = 1
            )
            TextField(
                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                value = systemTabInfo.value.timeSec.value,
                modifier = Modifier.weight(1f).padding(start = 5.dp),
                onValueChange = { value ->
                    if (value.toIntOrNull() != null) {
                        // Accepted second values are clamped to 0..59, using the same rules as the
                        // minute field.
                        systemTabInfo.value.timeSec.value = value
                        if (value.toInt() < 0) {
                            systemTabInfo.value.timeSec.value = "0"
                        }
                        if (value.toInt() > 59) {
                            systemTabInfo.value.timeSec.value = "59"
                        }
                    }
                    if (value == "") {
                        systemTabInfo.value.timeSec.value = value
                    }
                },
                label = {
                    Text(
                        "Секунда",
                        color = if (!isErrorTimeSec) AppColors.DARK_LILAC.value else AppColors.RED.value,
                        fontSize = 11.sp,
                        maxLines = 1,
                    )
                },
                isError = isErrorTimeSec,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                maxLines = 1
            )
            Column(Modifier.width(80.dp)) {
                getSendColumn(
                    scope, connectData, mutableStateOf(!isErrorTime), {
                        // "HH" gives a zero-padded 24-hour value, so the split yields numbers
                        // within 0..23, 0..59 and 0..59. These match the limits of the manual
                        // fields.
                        val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH-mm-ss")).split('-')
                        systemTabInfo.value.timeHour.value = time[0]
                        systemTabInfo.value.timeMin.value = time[1]
                        systemTabInfo.value.timeSec.value = time[2]
                    }) {
                    // Sends hour, minute and second as parsed integers. It relies on non-empty
                    // numeric fields in the same way as the date send.
                    val res = setTime(
                        driver,
                        systemTabInfo.value.timeHour.value.toInt(),
                        systemTabInfo.value.timeMin.value.toInt(),
                        systemTabInfo.value.timeSec.value.toInt(),
                    )
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(bottom = 10.dp).height(56.dp)) {
            // Remembered so the menu's open state survives recompositions caused by edits in other
            // fields.
            val expanded = remember { mutableStateOf(false) }
            // The click handler sits on the wrapping Column because the field inside is disabled
            // and cannot be typed into. The disabled text colour is set to black below so the
            // chosen title stays readable.
            Column(
                Modifier
                    .weight(1f)
                    .clickable(onClick = { expanded.value = true })
            ) {
                // Read-only field: the value is chosen from the dropdown menu below
                TextField(
                    shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                    value = DateFormat.findByCode(systemTabInfo.value.dateFormat.value)?.title
                        ?: "Not found in list.",
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    onValueChange = {},
                    label = SystemCaptions.dateFormatLabel,
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = AppColors.BLACK.value
                    ),
                    singleLine = true,
                    maxLines = 1
                )
                // Dismissing the menu outside it or choosing an item both set expanded back to
                // false.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }) {
                    // Stores the item's position in dateFormats, not the enum value itself. The
                    // field above looks that stored number up with DateFormat.findByCode and shows
                    // "Not found in list." when nothing matches.
                    dateFormats.forEachIndexed { index, item ->
                        DropdownMenuItem(
                            onClick = {
                                systemTabInfo.value.dateFormat.value = index
                                expanded.value = false
                            },
                            modifier = Modifier.height(30.dp)
                        ) {
                            Text(
                                text = item.title,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
            Column(Modifier.width(80.dp)) {
                // No input check is made here because the value can only come from the menu. The
                // button depends only on the connection flag.
                requestButton(mutableStateOf(connectData.value.isConnected.value), scope, ButtonTypeIcon.GET) {
                    // Sends the stored number exactly as the last menu choice set it.
                    val res = setDateFormat(driver, systemTabInfo.value.dateFormat.value)
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                }
            }
        }
    }
}

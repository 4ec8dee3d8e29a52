/*
 * Renders one horizontal row of three text fields that edit a MessageInfo in place: a non-negative
 * number, a line number from 1 to 30, and a notice text of up to 50 characters. Each field reads
 * and writes its own inner state (number, stringNumber, text). Typed input is filtered before it
 * is stored. The two numeric fields turn their labels red and show an error while they are empty.
 */
package ru.obmenia.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.obmenia.main.AppColors
import tabs.MessageInfo

/**
 * Only the inner states of messageInfo.value are assigned, and the outer MutableState is never
 * replaced. A caller that watches only the outer state will not see these edits.
 */
@Composable
fun messageInfoRow(messageInfo: MutableState<MessageInfo>) {
    // Both flags are recomputed on each recomposition, so a field is flagged exactly while its
    // stored string is empty.
    val isErrorNumber = messageInfo.value.number.value == ""
    val isErrorString = messageInfo.value.stringNumber.value == ""
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement =  Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The filter accepts empty input or any string that parses to an Int of zero or more,
        // because && binds tighter than ||. "-3", "abc" and "99999999999" (too large for Int) are
        // rejected and the previous value stays. "007" is stored as typed, not as "7".
        TextField(
            modifier = Modifier
                .width(80.dp)
                .padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom =  0.dp),
            value = messageInfo.value.number.value,
            onValueChange = {
                if (it.toIntOrNull() != null && it.toInt() >= 0 || it == "")
                    messageInfo.value.number.value = it
            },
            label = {
                Text(
                    "№",
                    color = if (!isErrorNumber) AppColors.DARK_LILAC.value else AppColors.RED.value,
                    fontSize = 11.sp,
                    maxLines = 1
                )
            },
            isError = isErrorNumber,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number
            ),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(0.dp)
        )
        // Only empty input or values from 1 to 30 are stored. Typing "4" and then "45" keeps "4",
        // and "0" is never accepted.
        TextField(
            modifier = Modifier
                .width(80.dp)
                .padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom =  0.dp),
            value = messageInfo.value.stringNumber.value,
            onValueChange = {
                if (it.toIntOrNull() != null && it.toInt() > 0 && it.toInt() <= 30 || it == "")
                    messageInfo.value.stringNumber.value = it
            },
            label = {
                Text(
                    "Строка",
                    color = if (!isErrorString) AppColors.DARK_LILAC.value else AppColors.RED.value,
                    fontSize = 11.sp,
                    maxLines = 1
                )
            },
            isError = isErrorString,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number
            ),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(0.dp)
        )
        // weight(1f) gives this field the width left after the two 80 dp fields. Longer input is
        // cut to its first 50 characters, so pasting 60 characters keeps 50. This field never
        // shows an error.
        TextField(
            modifier = Modifier.weight(1f),
            value = messageInfo.value.text.value,
            onValueChange = {
                messageInfo.value.text.value = if (it.length <= 50) it else it.substring(0, 50)
            },
            label = {
                Text (
                    "Текст оповещения",
                    color = AppColors.DARK_LILAC.value,
                    fontSize = 11.sp
                )

            },
            isError = false,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text
            ),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(0.dp)
        )
    }
}

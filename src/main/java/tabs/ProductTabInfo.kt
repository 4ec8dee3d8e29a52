package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each field is a Compose state holder, so setting its value recomposes whatever reads it. Numbers
 * and dates are kept as text. Price starts as "0.00" and Tare as "0.000". copy() is shallow, so a
 * copy shares these holders and an edit through either changes both.
 */
data class ProductTabInfo (
    var NumberPLU: MutableState<String> = mutableStateOf(""),
    var ProductCode: MutableState<String> = mutableStateOf(""),
    var Title1: MutableState<String> = mutableStateOf(""),
    var Title2: MutableState<String> = mutableStateOf(""),
    var Price: MutableState<String> = mutableStateOf("0.00"),
    var ShelfLife: MutableState<String> = mutableStateOf(""),
    var Tare: MutableState<String> = mutableStateOf("0.000"),
    var UseGroupCodeAsProp: MutableState<Int> = mutableStateOf(0),
    var GroupCode: MutableState<String> = mutableStateOf(""),
    var ManufacturedDateDay: MutableState<String> = mutableStateOf(""),
    var ManufacturedDateMonth: MutableState<String> = mutableStateOf(""),
    var ManufacturedDateYear: MutableState<String> = mutableStateOf(""),
    var Message: MutableState<MessageInfo> = mutableStateOf(MessageInfo()), //Закладка сообщения
    var RostestCode: MutableState<String> = mutableStateOf(""),
    var LabelFormatPriority: MutableState<Int> = mutableStateOf(0),
    var BarcodePatternPriority: MutableState<Int> = mutableStateOf(0),

    var MaxPLU: MutableState<String> = mutableStateOf(""),// кол-во PLU в базе
    var MessagesCount: MutableState<String> = mutableStateOf(""),//кол-во сообщений поддерживаемое базой

    var ExpiryDateDay: MutableState<String> = mutableStateOf(""),
    var ExpiryDateMonth: MutableState<String> = mutableStateOf(""),
    var ExpiryDateYear: MutableState<String> = mutableStateOf(""),
)

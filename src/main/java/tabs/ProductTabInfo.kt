/*
 * Holds every value shown and edited on the product tab as a Compose MutableState, so composables
 * that read a field recompose when it is reassigned. Prices, tare, counts and the day, month and
 * year parts of dates are kept as text, with defaults like "0.00" and "0.000". Selectors and
 * priorities are Int indices starting at 0.
 */
package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Every property is a state holder, so copy() gives an instance that shares the same MutableState
 * objects, and a write through either instance reaches both. productData notifies readers only
 * when a new list is assigned, not when the current list is changed in place.
 */
data class ProductTabInfo (
    var numberPLU: MutableState<String> = mutableStateOf(""),
    var productCode: MutableState<String> = mutableStateOf(""),
    var title1: MutableState<String> = mutableStateOf(""),
    var title2: MutableState<String> = mutableStateOf(""),
    var price: MutableState<String> = mutableStateOf("0.00"),
    var shelfLife: MutableState<String> = mutableStateOf(""),
    var tare: MutableState<String> = mutableStateOf("0.000"),
    var useGroupCodeAsProp: MutableState<Int> = mutableStateOf(0),
    var groupCode: MutableState<String> = mutableStateOf(""),
    var manufacturedDateDay: MutableState<String> = mutableStateOf(""),
    var manufacturedDateMonth: MutableState<String> = mutableStateOf(""),
    var manufacturedDateYear: MutableState<String> = mutableStateOf(""),
    var message: MutableState<MessageInfo> = mutableStateOf(MessageInfo()), //Закладка сообщения
    var rostestCode: MutableState<String> = mutableStateOf(""),
    var labelFormatPriority: MutableState<Int> = mutableStateOf(0),
    var barcodePatternPriority: MutableState<Int> = mutableStateOf(0),

    var maxPLU: MutableState<String> = mutableStateOf(""),// кол-во PLU в базе
    var messagesCount: MutableState<String> = mutableStateOf(""),//кол-во сообщений поддерживаемое базой

    var expiryDateDay: MutableState<String> = mutableStateOf(""),
    var expiryDateMonth: MutableState<String> = mutableStateOf(""),
    var expiryDateYear: MutableState<String> = mutableStateOf(""),

    // Состояние пунктов "Безопасно установить стандартные настройки" и "Удалить все сообщения"
    var productDataIndex: MutableState<Int> = mutableStateOf(0),
    var productData: MutableState<MutableList<ProductDataInfo>> = mutableStateOf(mutableListOf()),
    var productCount: MutableState<String> = mutableStateOf("0.0"),
    var productImagesCount: MutableState<String> = mutableStateOf("0"),
    var productImagesSize: MutableState<String> = mutableStateOf("0"),
    var imageData: MutableState<String> = mutableStateOf(""),
    var selectedMessageIndex: MutableState<Int> = mutableStateOf(0),
)

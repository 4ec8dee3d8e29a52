/*
 * Holds a flat set of Compose observable values, one MutableState per item, that start empty,
 * false or at a fixed enum choice until something assigns them. Numbers, dates and times are kept
 * as text, flags as Booleans, and modes as enum values from ru.obmenia.main, while one field keeps
 * raw bytes. Reading a field's value inside a composable subscribes that composable, so writing a
 * new value later triggers recomposition without replacing the holder object.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.obmenia.main.CurrEquivOn
import ru.obmenia.main.DateFormat
import ru.obmenia.main.OnOffState
import ru.obmenia.main.Prefixes
import ru.obmenia.main.PrintMode
import ru.obmenia.main.TimeFormat

/**
 * Because this is a data class, copy() is shallow: a copy shares the same MutableState objects, so
 * writing a value through the copy also changes what the original shows. Each property is also a
 * var, so a caller can swap in a new MutableState; code that kept a reference to the old holder
 * goes on reading the old one. Every text field starts as an empty string and every flag as false.
 * The enum fields start as DDMMYY, F12, OFF (for both packagingON and soundON), AUTO, WEIGHT and
 * COUNT, and sSum starts as an empty byte array.
 */
data class StateTabInfo(
    var versionLP: MutableState<String> = mutableStateOf(""),

    var embodiment: MutableState<String> = mutableStateOf(""),

    var dateLPDay: MutableState<String> = mutableStateOf(""),
    var dateLPMonth: MutableState<String> = mutableStateOf(""),
    var dateLPYear: MutableState<String> = mutableStateOf(""),

    var pLUCount: MutableState<String> = mutableStateOf(""),
    var messagesCount: MutableState<String> = mutableStateOf(""),
    var stringsCountInMessage: MutableState<String> = mutableStateOf(""),
    var weightLimit: MutableState<String> = mutableStateOf(""),

    var discreteness1g: MutableState<Boolean> = mutableStateOf(false),
    var discreteness2g: MutableState<Boolean> = mutableStateOf(false),
    var discreteness5g: MutableState<Boolean> = mutableStateOf(false),
    var discreteness10g: MutableState<Boolean> = mutableStateOf(false),

    var scalesNumber: MutableState<String> = mutableStateOf(""),
    var labelNumber: MutableState<String> = mutableStateOf(""),
    var mode: MutableState<String> = mutableStateOf(""),
    var advancedMode: MutableState<String> = mutableStateOf(""),
    var keyboardMode: MutableState<String> = mutableStateOf(""),

    var dateDay: MutableState<String> = mutableStateOf(""),
    var dateMonth: MutableState<String> = mutableStateOf(""),
    var dateYear: MutableState<String> = mutableStateOf(""),
    var timeHour: MutableState<String> = mutableStateOf(""),
    var timeMin: MutableState<String> = mutableStateOf(""),
    var timeSec: MutableState<String> = mutableStateOf(""),
    var dateFormat: MutableState<DateFormat> = mutableStateOf(DateFormat.DDMMYY),
    var timeFormat: MutableState<TimeFormat> = mutableStateOf(TimeFormat.F12),
    var pointPosition: MutableState<String> = mutableStateOf(""),
    var packagingON: MutableState<OnOffState> = mutableStateOf(OnOffState.OFF),
    var soundON: MutableState<OnOffState> = mutableStateOf(OnOffState.OFF),
    var printMode: MutableState<PrintMode> = mutableStateOf(PrintMode.AUTO),
    var autoPrintWeight: MutableState<String> = mutableStateOf(""),

    var paperPresence: MutableState<Boolean> = mutableStateOf(false),
    var printedLabelPresence: MutableState<Boolean> = mutableStateOf(false),
    var labelPositioning: MutableState<Boolean> = mutableStateOf(false),
    var printHead: MutableState<Boolean> = mutableStateOf(false),
    var printCopyAbility: MutableState<Boolean> = mutableStateOf(false),
    var weightFixationSign: MutableState<Boolean> = mutableStateOf(false),
    var autoZeroingSign: MutableState<Boolean> = mutableStateOf(false),
    var autoZeroInitialInstallationSign: MutableState<Boolean> = mutableStateOf(false),
    var tareSign: MutableState<Boolean> = mutableStateOf(false),
    var calmingWeightSign: MutableState<Boolean> = mutableStateOf(false),
    var autoZeroError: MutableState<Boolean> = mutableStateOf(false),
    var overloadByWeight: MutableState<Boolean> = mutableStateOf(false),
    var receivingMeasurementError: MutableState<Boolean> = mutableStateOf(false),
    var weight: MutableState<String> = mutableStateOf(""),
    var tare: MutableState<String> = mutableStateOf(""),
    var cost: MutableState<String> = mutableStateOf(""),
    var price: MutableState<String> = mutableStateOf(""),
    var curPLU: MutableState<String> = mutableStateOf(""),
    var goodsType: MutableState<Prefixes> = mutableStateOf(Prefixes.WEIGHT),
    var currEquivOn: MutableState<CurrEquivOn> = mutableStateOf(CurrEquivOn.COUNT),
    var currencyCourse: MutableState<String> = mutableStateOf(""),
    var currEquiv: MutableState<String> = mutableStateOf(""),
    var sSum: MutableState<ByteArray> = mutableStateOf(byteArrayOf()),
    var ethernetStatus: MutableState<String> = mutableStateOf(""),
    var displayType: MutableState<String> = mutableStateOf(""),
)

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
 * Each field is its own Compose state, so writing one field's value recomposes only the code that
 * read that field. Update a field through its value; the properties are plain vars, so swapping in
 * a new MutableState is not tracked, and anything already holding the old one keeps showing stale
 * data. The generated copy() is shallow: a copy shares these same state objects, so writing
 * through the copy also changes the original. Numeric readings such as Weight, Tare, Price and
 * PLUCount are held as strings, and none of them is parsed or range-checked here. Before any
 * update, text fields are empty, flags are false, and enum fields start at DDMMYY, F12, OFF, AUTO,
 * WEIGHT and COUNT.
 */
data class StateTabInfo(
    var VersionLP: MutableState<String> = mutableStateOf(""),

    var Embodiment: MutableState<String> = mutableStateOf(""),

    var DateLPDay: MutableState<String> = mutableStateOf(""),
    var DateLPMonth: MutableState<String> = mutableStateOf(""),
    var DateLPYear: MutableState<String> = mutableStateOf(""),

    var PLUCount: MutableState<String> = mutableStateOf(""),
    var MessagesCount: MutableState<String> = mutableStateOf(""),
    var StringsCountInMessage: MutableState<String> = mutableStateOf(""),
    var WeightLimit: MutableState<String> = mutableStateOf(""),

    var Discreteness1g: MutableState<Boolean> = mutableStateOf(false),
    var Discreteness2g: MutableState<Boolean> = mutableStateOf(false),
    var Discreteness5g: MutableState<Boolean> = mutableStateOf(false),
    var Discreteness10g: MutableState<Boolean> = mutableStateOf(false),

    var ScalesNumber: MutableState<String> = mutableStateOf(""),
    var LabelNumber: MutableState<String> = mutableStateOf(""),
    var Mode: MutableState<String> = mutableStateOf(""),
    var AdvancedMode: MutableState<String> = mutableStateOf(""),
    var KeyboardMode: MutableState<String> = mutableStateOf(""),

    var DateDay: MutableState<String> = mutableStateOf(""),
    var DateMonth: MutableState<String> = mutableStateOf(""),
    var DateYear: MutableState<String> = mutableStateOf(""),
    var TimeHour: MutableState<String> = mutableStateOf(""),
    var TimeMin: MutableState<String> = mutableStateOf(""),
    var TimeSec: MutableState<String> = mutableStateOf(""),
    var DateFormat: MutableState<DateFormat> = mutableStateOf(DateFormat.DDMMYY),
    var TimeFormat: MutableState<TimeFormat> = mutableStateOf(TimeFormat.F12),
    var PointPosition: MutableState<String> = mutableStateOf(""),
    var PackagingON: MutableState<OnOffState> = mutableStateOf(OnOffState.OFF),
    var SoundON: MutableState<OnOffState> = mutableStateOf(OnOffState.OFF),
    var PrintMode: MutableState<PrintMode> = mutableStateOf(PrintMode.AUTO),
    var AutoPrintWeight: MutableState<String> = mutableStateOf(""),

    var PaperPresence: MutableState<Boolean> = mutableStateOf(false),
    var PrintedLabelPresence: MutableState<Boolean> = mutableStateOf(false),
    var LabelPositioning: MutableState<Boolean> = mutableStateOf(false),
    var PrintHead: MutableState<Boolean> = mutableStateOf(false),
    var PrintCopyAbility: MutableState<Boolean> = mutableStateOf(false),
    var WeightFixationSign: MutableState<Boolean> = mutableStateOf(false),
    var AutoZeroingSign: MutableState<Boolean> = mutableStateOf(false),
    var AutoZeroInitialInstallationSign: MutableState<Boolean> = mutableStateOf(false),
    var TareSign: MutableState<Boolean> = mutableStateOf(false),
    var CalmingWeightSign: MutableState<Boolean> = mutableStateOf(false),
    var AutoZeroError: MutableState<Boolean> = mutableStateOf(false),
    var OverloadByWeight: MutableState<Boolean> = mutableStateOf(false),
    var ReceivingMeasurementError: MutableState<Boolean> = mutableStateOf(false),
    var Weight: MutableState<String> = mutableStateOf(""),
    var Tare: MutableState<String> = mutableStateOf(""),
    var Cost: MutableState<String> = mutableStateOf(""),
    var Price: MutableState<String> = mutableStateOf(""),
    var CurPLU: MutableState<String> = mutableStateOf(""),
    var GoodsType: MutableState<Prefixes> = mutableStateOf(Prefixes.WEIGHT),
    var CurrEquivOn: MutableState<CurrEquivOn> = mutableStateOf(CurrEquivOn.COUNT),
    var CurrencyCourse: MutableState<String> = mutableStateOf(""),
    var CurrEquiv: MutableState<String> = mutableStateOf(""),
    var sSum: MutableState<ByteArray> = mutableStateOf(byteArrayOf()),
    var EthernetStatus: MutableState<String> = mutableStateOf(""),
    var DisplayType: MutableState<String> = mutableStateOf(""),
)

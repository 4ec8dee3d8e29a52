/*
 * Queries the scale's full state once through queryStateScale and spreads the returned ScaleData
 * over the separate MutableState fields held inside stateTabInfo. The class never replaces
 * stateTabInfo.value itself: it writes each inner field, so whatever observes those fields sees
 * the new values. Most fields are stored as text. Weight, tare, cost and price are first copied as
 * raw text, then read back from the state and rewritten with a decimal point. Nothing is written
 * unless the query reports no error, and the error code is handed back to the caller either way.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleData
import ru.obmenia.main.queryStateScale

//Вызов метода queryStateScale и отображение всех параметров
internal class StateTabsQueryScale(private val driver: MutableState<MertechPrintScalesDriver>,
                                   private val stateTabInfo: MutableState<StateTabInfo>) {
    /**
     * Queries the scale once through queryStateScale and copies the answer into stateTabInfo as
     * display strings. The driver holder is passed on as is, so the query uses whatever driver it
     * holds at the moment of the call. Returns the query's error code for the result line.
     */
    fun update(): Int? {
        // The result lives only for this call. Every call starts from a fresh query and caches
        // nothing from earlier answers.
        val res: ScaleData = queryStateScale(driver)

        // A null error or any code other than NO_ERRORS skips the whole copy, so the tab keeps the
        // values from the last successful update. The code is still returned below.
        if (res.error != null && res.error == ProtocolErrors.NO_ERRORS.code) {
            // versionLP is assigned as it comes, with no toString(). Every other plain assignment
            // in this block turns its value into text for the state.
            stateTabInfo.value.versionLP.value = res.versionLP
            stateTabInfo.value.embodiment.value = res.embodiment.toString()
            stateTabInfo.value.dateLPDay.value = res.dateLPDay.toString()
            stateTabInfo.value.dateLPMonth.value = res.dateLPMonth.toString()
            stateTabInfo.value.dateLPYear.value = res.dateLPYear.toString()
            stateTabInfo.value.pLUCount.value = res.pLUCount.toString()
            stateTabInfo.value.messagesCount.value = res.messagesCount.toString()
            stateTabInfo.value.stringsCountInMessage.value = res.stringsCountInMessage.toString()
            // Fields copied through ?.let are written only when the query returned a value. A null
            // leaves the previous value in the state rather than clearing it. This holds for every
            // ?.let line down to sSum.
            res.discreteness1g?.let { stateTabInfo.value.discreteness1g.value = it }
            res.discreteness2g?.let { stateTabInfo.value.discreteness2g.value = it }
            res.discreteness5g?.let { stateTabInfo.value.discreteness5g.value = it }
            res.discreteness10g?.let { stateTabInfo.value.discreteness10g.value = it }
            stateTabInfo.value.weightLimit.value = res.weightLimit.toString()
            stateTabInfo.value.scalesNumber.value = res.scalesNumber.toString()
            stateTabInfo.value.labelNumber.value = res.labelNumber.toString()
            stateTabInfo.value.mode.value = res.mode.toString()
            stateTabInfo.value.advancedMode.value = res.advancedMode.toString()
            stateTabInfo.value.dateDay.value = res.dateDay.toString()
            stateTabInfo.value.dateMonth.value = res.dateMonth.toString()
            stateTabInfo.value.dateYear.value = res.dateYear.toString()
            stateTabInfo.value.timeHour.value = res.timeHour.toString()
            stateTabInfo.value.timeMin.value = res.timeMin.toString()
            stateTabInfo.value.timeSec.value = res.timeSec.toString()
            res.dateFormat?.let { stateTabInfo.value.dateFormat.value = it }
            res.timeFormat?.let { stateTabInfo.value.timeFormat.value = it }
            stateTabInfo.value.pointPosition.value = res.pointPosition.toString()
            res.packagingON?.let { stateTabInfo.value.packagingON.value = it }
            res.soundON?.let { stateTabInfo.value.soundON.value = it }
            res.printMode?.let { stateTabInfo.value.printMode.value = it }
            stateTabInfo.value.autoPrintWeight.value = res.autoprintWeight.toString()
            stateTabInfo.value.keyboardMode.value = res.keyboardMode.toString()
            res.paperPresence?.let { stateTabInfo.value.paperPresence.value = it }
            res.printedLabelPresence?.let { stateTabInfo.value.printedLabelPresence.value = it }
            res.labelPositioning?.let { stateTabInfo.value.labelPositioning.value = it }
            res.printHead?.let { stateTabInfo.value.printHead.value = it }
            res.printCopyAbility?.let { stateTabInfo.value.printCopyAbility.value = it }
            res.weightFixationSign?.let { stateTabInfo.value.weightFixationSign.value = it }
            res.autoZeroingSign?.let { stateTabInfo.value.autoZeroingSign.value = it }
            res.autoZeroInitialInstallationSign?.let { stateTabInfo.value.autoZeroInitialInstallationSign.value = it }
            res.tareSign?.let { stateTabInfo.value.tareSign.value = it }
            res.calmingWeightSign?.let { stateTabInfo.value.calmingWeightSign.value = it }
            res.autoZeroError?.let { stateTabInfo.value.autoZeroError.value = it }
            res.overloadByWeight?.let { stateTabInfo.value.overloadByWeight.value = it }
            res.receivingMeasurementError?.let { stateTabInfo.value.receivingMeasurementError.value = it }
            // Weight, tare, cost and price are stored here as unformatted text. The blocks after
            // this list read them back from the state and insert the point, so these assignments
            // must run before that formatting.
            stateTabInfo.value.weight.value = res.weight.toString()
            stateTabInfo.value.tare.value = res.tare.toString()
            stateTabInfo.value.cost.value = res.cost.toString()
            stateTabInfo.value.price.value = res.price.toString()
            stateTabInfo.value.curPLU.value = res.curPLU.toString()
            res.goodsType?.let { stateTabInfo.value.goodsType.value = it }
            res.currEquivOn?.let { stateTabInfo.value.currEquivOn.value = it }
            stateTabInfo.value.currencyCourse.value = res.currencyCourse.toString()
            stateTabInfo.value.currEquiv.value = res.currEquiv.toString()
            res.sSum?.let { stateTabInfo.value.sSum.value = it }
            stateTabInfo.value.ethernetStatus.value = res.ethernetStatus.toString()
            stateTabInfo.value.displayType.value = res.displayType.toString()

            // An empty string is left as it is. Any non-empty value is padded and split, including
            // one that is already four or more characters long.
            if (stateTabInfo.value.weight.value != "") {
                // Padding to at least four characters keeps lastIndex - 2 at 1 or more, so at
                // least one digit stands before the point (1234 g shows "1.234", 5 g "0.005").
                // Each pass writes the state, so the intermediate padded strings also go through it.
                while (stateTabInfo.value.weight.value.length < 4) {
                    stateTabInfo.value.weight.value = "0" + stateTabInfo.value.weight.value
                }
                // The split index lastIndex - 2 equals length - 3, so exactly three characters
                // follow the point. For example, "56789" has lastIndex 4 and is cut at 2, giving
                // "56" + "." + "789" = "56.789". The later substring calls see the same string as
                // the first one, because the state is only reassigned after the whole expression
                // is built.
                stateTabInfo.value.weight.value =
                    stateTabInfo.value.weight.value.substring(
                        0,
                        stateTabInfo.value.weight.value.lastIndex - 2
                    ) + "." +
                            stateTabInfo.value.weight.value.substring(
                                stateTabInfo.value.weight.value.lastIndex - 2,
                                stateTabInfo.value.weight.value.length
                            )
            }
            // Tare follows the same empty check and four-character padding as weight.
            if (stateTabInfo.value.tare.value != "") {
                while (stateTabInfo.value.tare.value.length < 4) {
                    stateTabInfo.value.tare.value = "0" + stateTabInfo.value.tare.value
                }
                // This uses the same three-character tail as weight. For example, "50" is padded
                // to "0050", then split at index 1, giving "0.050".
                stateTabInfo.value.tare.value =
                    stateTabInfo.value.tare.value.substring(
                        0,
                        stateTabInfo.value.tare.value.lastIndex - 2
                    ) + "." +
                            stateTabInfo.value.tare.value.substring(
                                stateTabInfo.value.tare.value.lastIndex - 2,
                                stateTabInfo.value.tare.value.length
                            )
            }
            if (stateTabInfo.value.cost.value != "") {
                // Cost is padded to three characters, which keeps lastIndex - 1 at 1 or more for
                // the substrings below. Only two characters follow the point here, against three
                // for weight and tare (12345 shows "123.45").
                while (stateTabInfo.value.cost.value.length < 3) {
                    stateTabInfo.value.cost.value = "0" + stateTabInfo.value.cost.value
                }
                // lastIndex - 1 equals length - 2, so two characters follow the point. For
                // example, "7" is padded to "007", then cut at index 1, giving "0.07".
                stateTabInfo.value.cost.value =
                    stateTabInfo.value.cost.value.substring(
                        0,
                        stateTabInfo.value.cost.value.lastIndex - 1
                    ) + "." +
                            stateTabInfo.value.cost.value.substring(
                                stateTabInfo.value.cost.value.lastIndex - 1,
                                stateTabInfo.value.cost.value.length
                            )
            }
            // Price uses the same empty check and three-character padding as cost.
            if (stateTabInfo.value.price.value != "") {
                while (stateTabInfo.value.price.value.length < 3) {
                    stateTabInfo.value.price.value = "0" + stateTabInfo.value.price.value
                }
                // This is the same two-digit split as cost. For example, "1999" has lastIndex 3
                // and is cut at 2, giving "19.99".
                stateTabInfo.value.price.value =
                    stateTabInfo.value.price.value.substring(
                        0,
                        stateTabInfo.value.price.value.lastIndex - 1
                    ) + "." +
                            stateTabInfo.value.price.value.substring(
                                stateTabInfo.value.price.value.lastIndex - 1,
                                stateTabInfo.value.price.value.length
                            )
            }
        }
        // The query's code is returned whether or not the state was updated, and it is null when
        // the query gave none. The caller has to check it to tell a refreshed tab from one still
        // showing older values.
        return res.error
    }
}

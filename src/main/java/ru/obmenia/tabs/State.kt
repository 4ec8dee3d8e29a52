/*
 * Builds the read-only state tab from one StateTabInfo. It is laid out as fixed-height rows of
 * captioned text fields and checkbox flags, grouped under printer and weighing-device headings.
 * Private helpers keep every row, field and flag alike: stateRow fixes height and spacing,
 * stateTextField and stateCheckBox take equal row shares, and joinParts merges split date and time
 * parts into one string. Field captions come as composable lambdas from StateLabels; flags use
 * plain text.
 */
package ru.obmenia.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import driver.MertechPrintScalesDriver

import kotlinx.coroutines.CoroutineScope

import ru.obmenia.elements.requestButton
import ru.obmenia.main.AppColors
import ru.obmenia.main.ButtonTypeIcon
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData

/**
 * Renders the state tab: a query button, then the scale's answer in read-only fields and flags, in
 * the order StateTabsQueryScale fills them. The tab has no scroll of its own; the host column
 * scrolls. Every field and flag only shows stateTabInfo, and its change handler drops what it gets.
 */
@Composable
fun stateTabs(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    stateTabInfo: MutableState<StateTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    // info is read once per composition. Each field below reads its own inner state, so an update
    // to any one of them redraws the tab. A replaced StateTabInfo is picked up through
    // stateTabInfo.value.
    val info = stateTabInfo.value

    Column(Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 15.dp)) {
        // Same 56.dp height and bottom gap as stateRow, with the button pushed to the right edge.
        Row(Modifier.fillMaxWidth().padding(bottom = 10.dp).height(56.dp), horizontalArrangement = Arrangement.End) {
            // The button gets a fresh state holding the current isConnected value. Reading that
            // value here makes the tab recompose, and so rebuild the state, when the connection
            // changes.
            Column(Modifier.width(80.dp)) {
                // Enabled whenever connected. The result line shows the query's code, success
                // included; the fields change only on success.
                requestButton(mutableStateOf(connectData.value.isConnected.value), scope, ButtonTypeIcon.GET) {
                    // A new query object is built on each click around the same driver and
                    // stateTabInfo states, so its writes land in the state this tab reads.
                    val res = StateTabsQueryScale(driver, stateTabInfo).update()
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                }
            }
        }
        stateRow {
            stateTextField(info.versionLP.value, StateTabsVersionLPTextCallback, StateLabels.softwareVersion)
            stateTextField(info.embodiment.value, StateTabsEmbodimentTextCallback, StateLabels.embodimentNumber)
            // Example: day 5, month 3 and year 2024 give 05.03.2024; while any part is still empty
            // the field shows nothing.
            stateTextField(joinParts(".", info.dateLPDay, info.dateLPMonth, info.dateLPYear), StateTabsDateLPTextCallback, StateLabels.softwareDate)
        }
        stateRow {
            stateTextField(info.pLUCount.value, StateTabsPLUCountTextCallback, StateLabels.pluCount)
            stateTextField(info.messagesCount.value, StateTabsMessagesCountTextCallback, StateLabels.messageCount)
            stateTextField(info.stringsCountInMessage.value, StateTabsStringsCountInMessageTextCallback, StateLabels.linesPerMessage)
        }
        // The discreteness group has weight 2.4 against 1 for the weight-limit field, so it takes
        // about 70 percent of the row.
        stateRow {
            Row(
                Modifier.weight(2.4f).fillMaxHeight().background(AppColors.LIGHT_GRAY.value),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Дискретность:", Modifier.padding(start = 15.dp), fontSize = 11.sp, maxLines = 1)
                // A plain Modifier replaces the default weighted gray box, so the four flags size
                // to their content inside the shared gray group.
                stateCheckBox(info.discreteness1g.value, StateTabsDiscreteness1gFlagCallback, "1 г", Modifier)
                stateCheckBox(info.discreteness2g.value, StateTabsDiscreteness2gFlagCallback, "2 г", Modifier)
                stateCheckBox(info.discreteness5g.value, StateTabsDiscreteness5gFlagCallback, "5 г", Modifier)
                stateCheckBox(info.discreteness10g.value, StateTabsDiscreteness10gFlagCallback, "10 г", Modifier)
            }
            stateTextField(info.weightLimit.value, StateTabsWeightLimitTextCallback, StateLabels.weightLimit)
        }
        stateRow {
            stateTextField(info.scalesNumber.value, StateTabsScalesNumberTextCallback, StateLabels.scaleNumber)
            stateTextField(info.labelNumber.value, StateTabsLabelNumberTextCallback, StateLabels.labelNumber)
            stateTextField(info.mode.value, StateTabsModeTextCallback, StateLabels.mode)
            stateTextField(info.advancedMode.value, StateTabsAdvancedModeTextCallback, StateLabels.advancedMode)
        }
        stateRow {
            stateTextField(joinParts(".", info.dateDay, info.dateMonth, info.dateYear), StateTabsDateTextCallback, StateLabels.date)
            // Example: 9, 5 and 0 give 09:05:00. padStart only adds zeros, so a part longer than
            // two digits stays whole.
            stateTextField(joinParts(":", info.timeHour, info.timeMin, info.timeSec), StateTabsTimeTextCallback, StateLabels.time)
            // These fields, like packaging, sound, print mode, goods type and equivalent counting,
            // show the title of the stored value rather than the value itself.
            stateTextField(info.dateFormat.value.title, StateTabsDateFormatTextCallback, StateLabels.dateFormat)
            stateTextField(info.timeFormat.value.title, StateTabsTimeFormatTextCallback, StateLabels.timeFormat)
        }
        stateRow {
            stateTextField(info.pointPosition.value, StateTabsPointPositionTextCallback, StateLabels.pointPosition)
            stateTextField(info.packagingON.value.title, StateTabsPackagingONTextCallback, StateLabels.packaging)
            stateTextField(info.soundON.value.title, StateTabsSoundONTextCallback, StateLabels.sound)
        }
        stateRow {
            stateTextField(info.printMode.value.title, StateTabsPrintModeTextCallback, StateLabels.printMode)
            stateTextField(info.autoPrintWeight.value, StateTabsAutoPrintWeightTextCallback, StateLabels.autoPrintThreshold)
            stateTextField(info.keyboardMode.value, StateTabsKeyboardModeTextCallback, StateLabels.keyboardMode)
        }
        // Section headings sit outside stateRow, so each takes only its text height plus the 10.dp
        // gap.
        Text("Состояние принтера", Modifier.padding(bottom = 10.dp), color = AppColors.DARK_LILAC.value)
        stateRow {
            stateCheckBox(info.paperPresence.value, StateTabsPaperPresenceFlagCallback, "Наличие бумаги")
            stateCheckBox(info.printedLabelPresence.value, StateTabsPrintedLabelPresenceFlagCallback, "Наличие отпечатанной этикетки")
        }
        stateRow {
            stateCheckBox(info.labelPositioning.value, StateTabsLabelPositioningFlagCallback, "Позиционирование этикетки")
            stateCheckBox(info.printHead.value, StateTabsPrintHeadFlagCallback, "Печатающая головка")
        }
        stateRow {
            stateCheckBox(info.printCopyAbility.value, StateTabsPrintCopyAbilityFlagCallback, "Возможность печати копии")
            // The spacer fills the second half of the row, so the lone flag keeps the same width
            // as the paired flags above it.
            Spacer(Modifier.weight(1f))
        }
        Text("Состояние весового устройства", Modifier.padding(bottom = 10.dp), color = AppColors.DARK_LILAC.value)
        stateRow {
            stateCheckBox(info.weightFixationSign.value, StateTabsWeightFixationSignFlagCallback, "Признак фиксации веса")
            stateCheckBox(info.autoZeroingSign.value, StateTabsAutoZeroingSignFlagCallback, "Признак автонуля")
        }
        stateRow {
            stateCheckBox(info.autoZeroInitialInstallationSign.value, StateTabsAutoZeroInitialInstallationSignFlagCallback, "Автонуль при начальной установке")
            stateCheckBox(info.tareSign.value, StateTabsTareSignFlagCallback, "Признак тары")
        }
        stateRow {
            stateCheckBox(info.calmingWeightSign.value, StateTabsCalmingWeightSignFlagCallback, "Признак успокоения веса")
            stateCheckBox(info.autoZeroError.value, StateTabsAutoZeroErrorFlagCallback, "Ошибка автонуля")
        }
        stateRow {
            stateCheckBox(info.overloadByWeight.value, StateTabsOverloadByWeightFlagCallback, "Перегрузка по весу")
            stateCheckBox(info.receivingMeasurementError.value, StateTabsReceivingMeasurementErrorFlagCallback, "Ошибка получения измерения")
        }
        stateRow {
            stateTextField(info.weight.value, StateTabsWeightTextCallback, StateLabels.weight)
            stateTextField(info.tare.value, StateTabsTareTextCallback, StateLabels.tare)
            stateTextField(info.cost.value, StateTabsCostTextCallback, StateLabels.cost)
            stateTextField(info.price.value, StateTabsPriceTextCallback, StateLabels.price)
        }
        stateRow {
            stateTextField(info.curPLU.value, StateTabsCurPLUTextCallback, StateLabels.currentPlu)
            stateTextField(info.goodsType.value.title, StateTabsGoodsTypeTextCallback, StateLabels.goodsType)
            stateTextField(info.currEquivOn.value.title, StateTabsCurrEquivOnTextCallback, StateLabels.equivalentCounting)
            stateTextField(info.currencyCourse.value, StateTabsCurrencyCourseTextCallback, StateLabels.exchangeRate)
        }
        stateRow {
            stateTextField(info.currEquiv.value, StateTabsCurrEquivTextCallback, StateLabels.equivalent)
            // Each byte becomes two uppercase hex digits, separated by spaces. Bytes 10 and -1
            // give 0A FF, because the byte formatter adds 256 to negative values. An empty array
            // shows nothing.
            stateTextField(info.sSum.value.joinToString(" ") { "%02X".format(it) }, StateTabsSSumTextCallback, StateLabels.sum)
            stateTextField(info.ethernetStatus.value, StateTabsEthernetStatusTextCallback, StateLabels.ethernetStatus)
            stateTextField(info.displayType.value, StateTabsDisplayTypeTextCallback, StateLabels.displayType)
        }
    }
}

// Day.month.year or hours:minutes:seconds in two digits each; empty until every part has a value.
private fun joinParts(separator: String, vararg parts: MutableState<String>): String =
    if (parts.any { it.value == "" }) "" else parts.joinToString(separator) { it.value.padStart(2, '0') }

/**
 * Every body row shares one fixed 56.dp height, a 10.dp bottom gap and 5.dp between children; the
 * RowScope receiver lets children call weight.
 */
@Composable
private fun stateRow(content: @Composable RowScope.() -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(bottom = 10.dp).height(56.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        content = content
    )
}

// The label arrives as the singleton's Function2 and is passed on as the composable it is.
@Suppress("UNCHECKED_CAST")
@Composable
private fun RowScope.stateTextField(value: String, onValueChange: (String) -> Unit, label: Function2<Composer, Int, Unit>) {
    // weight(1f) splits the row evenly among fields and weighted flags. readOnly blocks typing,
    // though the text can still be focused and copied.
    TextField(
        shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
        value = value,
        modifier = Modifier.weight(1f),
        onValueChange = onValueChange,
        readOnly = true,
        label = label as @Composable () -> Unit,
        singleLine = true,
        maxLines = 1
    )
}

// The flag follows stateTabInfo only: the handler gets the click and drops it.
@Composable
private fun RowScope.stateCheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
    modifier: Modifier = Modifier.weight(1f).fillMaxHeight().background(AppColors.LIGHT_GRAY.value)
) {
    // modifier applies to the row that wraps both box and text, so the default weight and gray
    // background cover both.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // checkedColor recolors only the ticked box; the unticked look keeps the Material default.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(checkedColor = AppColors.DARK_LILAC.value)
        )
        // Flag text is 11.sp on one line, matching the field captions.
        Text(text, fontSize = 11.sp, color = AppColors.BLACK.value, maxLines = 1)
    }
}

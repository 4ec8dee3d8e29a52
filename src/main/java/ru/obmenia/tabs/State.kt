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
    val info = stateTabInfo.value

    Column(Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 15.dp)) {
        Row(Modifier.fillMaxWidth().padding(bottom = 10.dp).height(56.dp), horizontalArrangement = Arrangement.End) {
            Column(Modifier.width(80.dp)) {
                // Enabled whenever connected. The result line shows the query's code, success
                // included; the fields change only on success.
                requestButton(mutableStateOf(connectData.value.isConnected.value), scope, ButtonTypeIcon.GET) {
                    val res = StateTabsQueryScale(driver, stateTabInfo).update()
                    connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                }
            }
        }
        stateRow {
            stateTextField(info.versionLP.value, StateTabsVersionLPTextCallback, ComposableSingletonsStateKt.lambda_1)
            stateTextField(info.embodiment.value, StateTabsEmbodimentTextCallback, ComposableSingletonsStateKt.lambda_2)
            stateTextField(joinParts(".", info.dateLPDay, info.dateLPMonth, info.dateLPYear), StateTabsDateLPTextCallback, ComposableSingletonsStateKt.lambda_3)
        }
        stateRow {
            stateTextField(info.pLUCount.value, StateTabsPLUCountTextCallback, ComposableSingletonsStateKt.lambda_4)
            stateTextField(info.messagesCount.value, StateTabsMessagesCountTextCallback, ComposableSingletonsStateKt.lambda_5)
            stateTextField(info.stringsCountInMessage.value, StateTabsStringsCountInMessageTextCallback, ComposableSingletonsStateKt.lambda_6)
        }
        stateRow {
            Row(
                Modifier.weight(2.4f).fillMaxHeight().background(AppColors.LIGHT_GRAY.value),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Дискретность:", Modifier.padding(start = 15.dp), fontSize = 11.sp, maxLines = 1)
                stateCheckBox(info.discreteness1g.value, StateTabsDiscreteness1gFlagCallback, "1 г", Modifier)
                stateCheckBox(info.discreteness2g.value, StateTabsDiscreteness2gFlagCallback, "2 г", Modifier)
                stateCheckBox(info.discreteness5g.value, StateTabsDiscreteness5gFlagCallback, "5 г", Modifier)
                stateCheckBox(info.discreteness10g.value, StateTabsDiscreteness10gFlagCallback, "10 г", Modifier)
            }
            stateTextField(info.weightLimit.value, StateTabsWeightLimitTextCallback, ComposableSingletonsStateKt.lambda_7)
        }
        stateRow {
            stateTextField(info.scalesNumber.value, StateTabsScalesNumberTextCallback, ComposableSingletonsStateKt.lambda_8)
            stateTextField(info.labelNumber.value, StateTabsLabelNumberTextCallback, ComposableSingletonsStateKt.lambda_9)
            stateTextField(info.mode.value, StateTabsModeTextCallback, ComposableSingletonsStateKt.lambda_10)
            stateTextField(info.advancedMode.value, StateTabsAdvancedModeTextCallback, ComposableSingletonsStateKt.lambda_11)
        }
        stateRow {
            stateTextField(joinParts(".", info.dateDay, info.dateMonth, info.dateYear), StateTabsDateTextCallback, ComposableSingletonsStateKt.lambda_12)
            stateTextField(joinParts(":", info.timeHour, info.timeMin, info.timeSec), StateTabsTimeTextCallback, ComposableSingletonsStateKt.lambda_13)
            stateTextField(info.dateFormat.value.title, StateTabsDateFormatTextCallback, ComposableSingletonsStateKt.lambda_14)
            stateTextField(info.timeFormat.value.title, StateTabsTimeFormatTextCallback, ComposableSingletonsStateKt.lambda_15)
        }
        stateRow {
            stateTextField(info.pointPosition.value, StateTabsPointPositionTextCallback, ComposableSingletonsStateKt.lambda_16)
            stateTextField(info.packagingON.value.title, StateTabsPackagingONTextCallback, ComposableSingletonsStateKt.lambda_17)
            stateTextField(info.soundON.value.title, StateTabsSoundONTextCallback, ComposableSingletonsStateKt.lambda_18)
        }
        stateRow {
            stateTextField(info.printMode.value.title, StateTabsPrintModeTextCallback, ComposableSingletonsStateKt.lambda_19)
            stateTextField(info.autoPrintWeight.value, StateTabsAutoPrintWeightTextCallback, ComposableSingletonsStateKt.lambda_20)
            stateTextField(info.keyboardMode.value, StateTabsKeyboardModeTextCallback, ComposableSingletonsStateKt.lambda_21)
        }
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
            stateTextField(info.weight.value, StateTabsWeightTextCallback, ComposableSingletonsStateKt.lambda_22)
            stateTextField(info.tare.value, StateTabsTareTextCallback, ComposableSingletonsStateKt.lambda_23)
            stateTextField(info.cost.value, StateTabsCostTextCallback, ComposableSingletonsStateKt.lambda_24)
            stateTextField(info.price.value, StateTabsPriceTextCallback, ComposableSingletonsStateKt.lambda_25)
        }
        stateRow {
            stateTextField(info.curPLU.value, StateTabsCurPLUTextCallback, ComposableSingletonsStateKt.lambda_26)
            stateTextField(info.goodsType.value.title, StateTabsGoodsTypeTextCallback, ComposableSingletonsStateKt.lambda_27)
            stateTextField(info.currEquivOn.value.title, StateTabsCurrEquivOnTextCallback, ComposableSingletonsStateKt.lambda_28)
            stateTextField(info.currencyCourse.value, StateTabsCurrencyCourseTextCallback, ComposableSingletonsStateKt.lambda_29)
        }
        stateRow {
            stateTextField(info.currEquiv.value, StateTabsCurrEquivTextCallback, ComposableSingletonsStateKt.lambda_30)
            stateTextField(info.sSum.value.joinToString(" ") { "%02X".format(it) }, StateTabsSSumTextCallback, ComposableSingletonsStateKt.lambda_31)
            stateTextField(info.ethernetStatus.value, StateTabsEthernetStatusTextCallback, ComposableSingletonsStateKt.lambda_32)
            stateTextField(info.displayType.value, StateTabsDisplayTypeTextCallback, ComposableSingletonsStateKt.lambda_33)
        }
    }
}

// Day.month.year or hours:minutes:seconds in two digits each; empty until every part has a value.
private fun joinParts(separator: String, vararg parts: MutableState<String>): String =
    if (parts.any { it.value == "" }) "" else parts.joinToString(separator) { it.value.padStart(2, '0') }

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
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(checkedColor = AppColors.DARK_LILAC.value)
        )
        Text(text, fontSize = 11.sp, color = AppColors.BLACK.value, maxLines = 1)
    }
}

/*
 * Wraps each state-tab caption body in a Compose lambda instance, so stateTabs can pass it as a
 * TextField label. The properties are built in declaration order when StateLabels is first used.
 * That first use also initializes every StateXxxLabel object they read. Property order follows the
 * field order on the tab, from software version down to display type.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the state tab's field captions; their bodies live in the objects StateXxxLabel.
@Suppress("UNCHECKED_CAST")
internal object StateLabels {
  /**
   * The first argument is the group key. Each key must stay unique and unchanged, or composition
   * state stored under the old key no longer lines up. The false flag marks the lambda as
   * untracked, which holds only while its body reads nothing captured that can change. The
   * unchecked cast exposes the instance as a plain function of Composer and Int, which is why the
   * suppression above is needed. The Int carries the change flags Compose passes on each call.
   */
  internal val softwareVersion: Function2<Composer, Int, Unit> = composableLambdaInstance(-985546185, false, StateSoftwareVersionLabel.label) as Function2<Composer, Int, Unit>
  /**
   * Each property takes its body from the object named after the same caption: embodimentNumber
   * from StateEmbodimentNumberLabel, mode from StateModeLabel.
   */
  internal val embodimentNumber: Function2<Composer, Int, Unit> = composableLambdaInstance(-985545626, false, StateEmbodimentNumberLabel.label) as Function2<Composer, Int, Unit>
  /**
   * Captions the joined software date field, which stays empty until day, month and year all have
   * values.
   */
  internal val softwareDate: Function2<Composer, Int, Unit> = composableLambdaInstance(-985545139, false, StateSoftwareDateLabel.label) as Function2<Composer, Int, Unit>
  /**
   * pluCount, messageCount and linesPerMessage caption the three fields of the second row, in that
   * order.
   */
  internal val pluCount: Function2<Composer, Int, Unit> = composableLambdaInstance(-985544464, false, StatePluCountLabel.label) as Function2<Composer, Int, Unit>
  internal val messageCount: Function2<Composer, Int, Unit> = composableLambdaInstance(-985544153, false, StateMessageCountLabel.label) as Function2<Composer, Int, Unit>
  internal val linesPerMessage: Function2<Composer, Int, Unit> = composableLambdaInstance(-985543677, false, StateLinesPerMessageLabel.label) as Function2<Composer, Int, Unit>
  /**
   * Captions the only text field in the row led by the discreteness flags, whose group takes most
   * of that row's width.
   */
  internal val weightLimit: Function2<Composer, Int, Unit> = composableLambdaInstance(-985548719, false, StateWeightLimitLabel.label) as Function2<Composer, Int, Unit>
  /**
   * scaleNumber through advancedMode caption the four equal-width fields of the fourth row.
   */
  internal val scaleNumber: Function2<Composer, Int, Unit> = composableLambdaInstance(-985548177, false, StateScaleNumberLabel.label) as Function2<Composer, Int, Unit>
  internal val labelNumber: Function2<Composer, Int, Unit> = composableLambdaInstance(-985547711, false, StateLabelNumberLabel.label) as Function2<Composer, Int, Unit>
  internal val mode: Function2<Composer, Int, Unit> = composableLambdaInstance(-985546855, false, StateModeLabel.label) as Function2<Composer, Int, Unit>
  internal val advancedMode: Function2<Composer, Int, Unit> = composableLambdaInstance(-985554463, false, StateAdvancedModeLabel.label) as Function2<Composer, Int, Unit>
  /**
   * date and time caption fields that joinParts fills using dot and colon separators, with each
   * part padded to two digits.
   */
  internal val date: Function2<Composer, Int, Unit> = composableLambdaInstance(-985553930, false, StateDateLabel.label) as Function2<Composer, Int, Unit>
  internal val time: Function2<Composer, Int, Unit> = composableLambdaInstance(-985553846, false, StateTimeLabel.label) as Function2<Composer, Int, Unit>
  /**
   * dateFormat and timeFormat caption fields that show the title of the stored format value, not a
   * number.
   */
  internal val dateFormat: Function2<Composer, Int, Unit> = composableLambdaInstance(-985553378, false, StateDateFormatLabel.label) as Function2<Composer, Int, Unit>
  internal val timeFormat: Function2<Composer, Int, Unit> = composableLambdaInstance(-985552780, false, StateTimeFormatLabel.label) as Function2<Composer, Int, Unit>
  internal val pointPosition: Function2<Composer, Int, Unit> = composableLambdaInstance(-985552361, false, StatePointPositionLabel.label) as Function2<Composer, Int, Unit>
  /**
   * packaging and sound caption fields that show titles; they sit beside the point-position field
   * in a three-field row.
   */
  internal val packaging: Function2<Composer, Int, Unit> = composableLambdaInstance(-985551789, false, StatePackagingLabel.label) as Function2<Composer, Int, Unit>
  internal val sound: Function2<Composer, Int, Unit> = composableLambdaInstance(-985550940, false, StateSoundLabel.label) as Function2<Composer, Int, Unit>
  /**
   * printMode, autoPrintThreshold and keyboardMode caption the last row before the printer
   * heading.
   */
  internal val printMode: Function2<Composer, Int, Unit> = composableLambdaInstance(-985558604, false, StatePrintModeLabel.label) as Function2<Composer, Int, Unit>
  internal val autoPrintThreshold: Function2<Composer, Int, Unit> = composableLambdaInstance(-985558030, false, StateAutoPrintThresholdLabel.label) as Function2<Composer, Int, Unit>
  internal val keyboardMode: Function2<Composer, Int, Unit> = composableLambdaInstance(-985557556, false, StateKeyboardModeLabel.label) as Function2<Composer, Int, Unit>
  /**
   * From weight on, the captions belong to rows after the weighing-device flags; weight, tare,
   * cost and price share one row.
   */
  internal val weight: Function2<Composer, Int, Unit> = composableLambdaInstance(-985571236, false, StateWeightLabel.label) as Function2<Composer, Int, Unit>
  internal val tare: Function2<Composer, Int, Unit> = composableLambdaInstance(-985570390, false, StateTareLabel.label) as Function2<Composer, Int, Unit>
  internal val cost: Function2<Composer, Int, Unit> = composableLambdaInstance(-985569805, false, StateCostLabel.label) as Function2<Composer, Int, Unit>
  internal val price: Function2<Composer, Int, Unit> = composableLambdaInstance(-985569484, false, StatePriceLabel.label) as Function2<Composer, Int, Unit>
  internal val currentPlu: Function2<Composer, Int, Unit> = composableLambdaInstance(-985568825, false, StateCurrentPluLabel.label) as Function2<Composer, Int, Unit>
  /**
   * goodsType and equivalentCounting caption fields that, like the format fields, show a value's
   * title.
   */
  internal val goodsType: Function2<Composer, Int, Unit> = composableLambdaInstance(-985568491, false, StateGoodsTypeLabel.label) as Function2<Composer, Int, Unit>
  internal val equivalentCounting: Function2<Composer, Int, Unit> = composableLambdaInstance(-985567891, false, StateEquivalentCountingLabel.label) as Function2<Composer, Int, Unit>
  /**
   * exchangeRate closes the row of current PLU, goods type and equivalent counting.
   */
  internal val exchangeRate: Function2<Composer, Int, Unit> = composableLambdaInstance(-985567400, false, StateExchangeRateLabel.label) as Function2<Composer, Int, Unit>
  internal val equivalent: Function2<Composer, Int, Unit> = composableLambdaInstance(-985575056, false, StateEquivalentLabel.label) as Function2<Composer, Int, Unit>
  /**
   * Captions the field that shows info.sSum as spaced, two-digit uppercase hex pairs.
   */
  internal val sum: Function2<Composer, Int, Unit> = composableLambdaInstance(-985574565, false, StateSumLabel.label) as Function2<Composer, Int, Unit>
  internal val ethernetStatus: Function2<Composer, Int, Unit> = composableLambdaInstance(-985574101, false, StateEthernetStatusLabel.label) as Function2<Composer, Int, Unit>
  /**
   * The last caption; it and the three before it share the tab's final row.
   */
  internal val displayType: Function2<Composer, Int, Unit> = composableLambdaInstance(-985573616, false, StateDisplayTypeLabel.label) as Function2<Composer, Int, Unit>
}

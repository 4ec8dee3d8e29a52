package ru.obmenia.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the state tab; their bodies live in the objects ComposableSingletonsStateKtN.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsStateKt {
  /**
   * The first argument is the group key. Each key must stay unique and unchanged, or composition
   * state stored under the old key no longer lines up. The false flag marks the lambda as
   * untracked, which holds only while its body reads nothing captured that can change. The
   * unchecked cast exposes the instance as a plain function of Composer and Int, which is why the
   * suppression above is needed. The Int carries the change flags Compose passes on each call.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985546185, false, ComposableSingletonsStateKt1.`lambda-1`) as Function2<Composer, Int, Unit>
  /**
   * Property numbers and class suffixes follow different orders: lambda_2 uses suffix 12 and
   * lambda_10 uses suffix 2. Look up a lambda by its property name, never by its suffix.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-985545626, false, ComposableSingletonsStateKt12.`lambda-12`) as Function2<Composer, Int, Unit>
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-985545139, false, ComposableSingletonsStateKt23.`lambda-23`) as Function2<Composer, Int, Unit>
  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-985544464, false, ComposableSingletonsStateKt28.`lambda-28`) as Function2<Composer, Int, Unit>
  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-985544153, false, ComposableSingletonsStateKt29.`lambda-29`) as Function2<Composer, Int, Unit>
  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-985543677, false, ComposableSingletonsStateKt30.`lambda-30`) as Function2<Composer, Int, Unit>
  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-985548719, false, ComposableSingletonsStateKt31.`lambda-31`) as Function2<Composer, Int, Unit>
  internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-985548177, false, ComposableSingletonsStateKt32.`lambda-32`) as Function2<Composer, Int, Unit>
  internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(-985547711, false, ComposableSingletonsStateKt33.`lambda-33`) as Function2<Composer, Int, Unit>
  internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(-985546855, false, ComposableSingletonsStateKt2.`lambda-2`) as Function2<Composer, Int, Unit>
  internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(-985554463, false, ComposableSingletonsStateKt3.`lambda-3`) as Function2<Composer, Int, Unit>
  internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(-985553930, false, ComposableSingletonsStateKt4.`lambda-4`) as Function2<Composer, Int, Unit>
  internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(-985553846, false, ComposableSingletonsStateKt5.`lambda-5`) as Function2<Composer, Int, Unit>
  internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(-985553378, false, ComposableSingletonsStateKt6.`lambda-6`) as Function2<Composer, Int, Unit>
  internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(-985552780, false, ComposableSingletonsStateKt7.`lambda-7`) as Function2<Composer, Int, Unit>
  internal val lambda_16: Function2<Composer, Int, Unit> = composableLambdaInstance(-985552361, false, ComposableSingletonsStateKt8.`lambda-8`) as Function2<Composer, Int, Unit>
  internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(-985551789, false, ComposableSingletonsStateKt9.`lambda-9`) as Function2<Composer, Int, Unit>
  internal val lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(-985550940, false, ComposableSingletonsStateKt10.`lambda-10`) as Function2<Composer, Int, Unit>
  internal val lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(-985558604, false, ComposableSingletonsStateKt11.`lambda-11`) as Function2<Composer, Int, Unit>
  internal val lambda_20: Function2<Composer, Int, Unit> = composableLambdaInstance(-985558030, false, ComposableSingletonsStateKt13.`lambda-13`) as Function2<Composer, Int, Unit>
  internal val lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(-985557556, false, ComposableSingletonsStateKt14.`lambda-14`) as Function2<Composer, Int, Unit>
  internal val lambda_22: Function2<Composer, Int, Unit> = composableLambdaInstance(-985571236, false, ComposableSingletonsStateKt15.`lambda-15`) as Function2<Composer, Int, Unit>
  internal val lambda_23: Function2<Composer, Int, Unit> = composableLambdaInstance(-985570390, false, ComposableSingletonsStateKt16.`lambda-16`) as Function2<Composer, Int, Unit>
  internal val lambda_24: Function2<Composer, Int, Unit> = composableLambdaInstance(-985569805, false, ComposableSingletonsStateKt17.`lambda-17`) as Function2<Composer, Int, Unit>
  internal val lambda_25: Function2<Composer, Int, Unit> = composableLambdaInstance(-985569484, false, ComposableSingletonsStateKt18.`lambda-18`) as Function2<Composer, Int, Unit>
  internal val lambda_26: Function2<Composer, Int, Unit> = composableLambdaInstance(-985568825, false, ComposableSingletonsStateKt19.`lambda-19`) as Function2<Composer, Int, Unit>
  internal val lambda_27: Function2<Composer, Int, Unit> = composableLambdaInstance(-985568491, false, ComposableSingletonsStateKt20.`lambda-20`) as Function2<Composer, Int, Unit>
  internal val lambda_28: Function2<Composer, Int, Unit> = composableLambdaInstance(-985567891, false, ComposableSingletonsStateKt21.`lambda-21`) as Function2<Composer, Int, Unit>
  internal val lambda_29: Function2<Composer, Int, Unit> = composableLambdaInstance(-985567400, false, ComposableSingletonsStateKt22.`lambda-22`) as Function2<Composer, Int, Unit>
  internal val lambda_30: Function2<Composer, Int, Unit> = composableLambdaInstance(-985575056, false, ComposableSingletonsStateKt24.`lambda-24`) as Function2<Composer, Int, Unit>
  internal val lambda_31: Function2<Composer, Int, Unit> = composableLambdaInstance(-985574565, false, ComposableSingletonsStateKt25.`lambda-25`) as Function2<Composer, Int, Unit>
  internal val lambda_32: Function2<Composer, Int, Unit> = composableLambdaInstance(-985574101, false, ComposableSingletonsStateKt26.`lambda-26`) as Function2<Composer, Int, Unit>
  internal val lambda_33: Function2<Composer, Int, Unit> = composableLambdaInstance(-985573616, false, ComposableSingletonsStateKt27.`lambda-27`) as Function2<Composer, Int, Unit>
}

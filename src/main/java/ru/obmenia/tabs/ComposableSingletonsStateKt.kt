package ru.obmenia.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the state tab; their bodies live in the generated lambda classes.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsStateKt {
  /**
   * The first argument is the group key. Each key must stay unique and unchanged, or composition
   * state stored under the old key no longer lines up. The false flag marks the lambda as
   * untracked, which holds only while its body reads nothing captured that can change. The
   * unchecked cast exposes the instance as a plain function of Composer and Int, which is why the
   * suppression above is needed. The Int carries the change flags Compose passes on each call.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985546185, false, `ComposableSingletons$StateKt$1`.INSTANCE) as Function2<Composer, Int, Unit>
  /**
   * Property numbers and class suffixes follow different orders: lambda_2 uses suffix 12 and
   * lambda_10 uses suffix 2. Look up a lambda by its property name, never by its suffix.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-985545626, false, `ComposableSingletons$StateKt$12`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-985545139, false, `ComposableSingletons$StateKt$23`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-985544464, false, `ComposableSingletons$StateKt$28`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-985544153, false, `ComposableSingletons$StateKt$29`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-985543677, false, `ComposableSingletons$StateKt$30`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-985548719, false, `ComposableSingletons$StateKt$31`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-985548177, false, `ComposableSingletons$StateKt$32`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(-985547711, false, `ComposableSingletons$StateKt$33`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(-985546855, false, `ComposableSingletons$StateKt$2`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(-985554463, false, `ComposableSingletons$StateKt$3`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(-985553930, false, `ComposableSingletons$StateKt$4`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(-985553846, false, `ComposableSingletons$StateKt$5`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(-985553378, false, `ComposableSingletons$StateKt$6`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(-985552780, false, `ComposableSingletons$StateKt$7`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_16: Function2<Composer, Int, Unit> = composableLambdaInstance(-985552361, false, `ComposableSingletons$StateKt$8`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(-985551789, false, `ComposableSingletons$StateKt$9`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(-985550940, false, `ComposableSingletons$StateKt$10`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(-985558604, false, `ComposableSingletons$StateKt$11`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_20: Function2<Composer, Int, Unit> = composableLambdaInstance(-985558030, false, `ComposableSingletons$StateKt$13`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(-985557556, false, `ComposableSingletons$StateKt$14`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_22: Function2<Composer, Int, Unit> = composableLambdaInstance(-985571236, false, `ComposableSingletons$StateKt$15`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_23: Function2<Composer, Int, Unit> = composableLambdaInstance(-985570390, false, `ComposableSingletons$StateKt$16`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_24: Function2<Composer, Int, Unit> = composableLambdaInstance(-985569805, false, `ComposableSingletons$StateKt$17`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_25: Function2<Composer, Int, Unit> = composableLambdaInstance(-985569484, false, `ComposableSingletons$StateKt$18`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_26: Function2<Composer, Int, Unit> = composableLambdaInstance(-985568825, false, `ComposableSingletons$StateKt$19`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_27: Function2<Composer, Int, Unit> = composableLambdaInstance(-985568491, false, `ComposableSingletons$StateKt$20`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_28: Function2<Composer, Int, Unit> = composableLambdaInstance(-985567891, false, `ComposableSingletons$StateKt$21`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_29: Function2<Composer, Int, Unit> = composableLambdaInstance(-985567400, false, `ComposableSingletons$StateKt$22`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_30: Function2<Composer, Int, Unit> = composableLambdaInstance(-985575056, false, `ComposableSingletons$StateKt$24`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_31: Function2<Composer, Int, Unit> = composableLambdaInstance(-985574565, false, `ComposableSingletons$StateKt$25`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_32: Function2<Composer, Int, Unit> = composableLambdaInstance(-985574101, false, `ComposableSingletons$StateKt$26`.INSTANCE) as Function2<Composer, Int, Unit>
  internal val lambda_33: Function2<Composer, Int, Unit> = composableLambdaInstance(-985573616, false, `ComposableSingletons$StateKt$27`.INSTANCE) as Function2<Composer, Int, Unit>
}

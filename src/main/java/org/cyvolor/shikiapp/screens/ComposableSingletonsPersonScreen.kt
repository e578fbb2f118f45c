package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each casts the runtime's composable lambda wrapper to a plain Function2 taking the Composer and
 * an Int, so callers invoke it without Compose type checks.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsPersonScreen {
  /**
   * The integer key identifies this lambda to the composer; changing it makes the runtime treat
   * the content as a new group and drop remembered state.
   */
  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1590060348, false,
      PersonScreenLambda1) as Function2<Composer, Int, Unit>

  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1728945852, false,
      PersonScreenLambda2) as Function2<Composer, Int, Unit>

  val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1154743438, false,
      PersonScreenLambda3) as Function2<Composer, Int, Unit>

  val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(1151074706, false,
      PersonScreenLambda4) as Function2<Composer, Int, Unit>

  val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-1867043426, false,
      PersonScreenLambda5) as Function2<Composer, Int, Unit>

  val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-1835402474, false,
      PersonScreenLambda6) as Function2<Composer, Int, Unit>
}

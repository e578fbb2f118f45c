/*
 * Holds one shared composable lambda instance for each of the person screen's icons and texts,
 * each built once from a named lambda and stored in its raw Composer form.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The cast from composableLambdaInstance's result to Function2<Composer, Int, Unit> is unchecked,
 * hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
internal object PersonScreenComposableSingletons {
  /**
   * Every entry passes its own distinct integer key and false as the tracked flag.
   */
  val personCommentsIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(1590060348, false,
      PersonCommentsIcon) as Function2<Composer, Int, Unit>

  val personMoreIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(1728945852, false,
      PersonMoreIcon) as Function2<Composer, Int, Unit>

  val personWebsiteText: Function2<Composer, Int, Unit> = composableLambdaInstance(1154743438, false,
      PersonWebsiteText) as Function2<Composer, Int, Unit>

  val personWebsiteIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(1151074706, false,
      PersonWebsiteIcon) as Function2<Composer, Int, Unit>

  val personRolesArrowIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(-1867043426, false,
      PersonRolesArrowIcon) as Function2<Composer, Int, Unit>

  val personAllRolesTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(-1835402474, false,
      PersonAllRolesTitle) as Function2<Composer, Int, Unit>
}

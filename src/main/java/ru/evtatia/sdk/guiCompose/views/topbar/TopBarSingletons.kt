/*
 * Holds six identical composable lambdas with a RowScope receiver that draw nothing; each is a
 * single object-level value, so every use of one shares the same instance.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty composable row contents
object TopBarSingletons {
  val `lambda-1`: @Composable RowScope.() -> Unit = {
  }

  val `lambda-2`: @Composable RowScope.() -> Unit = {
  }

  val `lambda-3`: @Composable RowScope.() -> Unit = {
  }

  val `lambda-4`: @Composable RowScope.() -> Unit = {
  }

  val `lambda-5`: @Composable RowScope.() -> Unit = {
  }

  val `lambda-6`: @Composable RowScope.() -> Unit = {
  }
}

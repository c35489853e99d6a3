/*
 * Holds six empty composable RowScope lambdas as JvmField constants, so each is a single shared
 * instance that renders nothing and can be passed wherever such a slot is needed.
 */
package topbar.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

internal object TopBarSingletons {

	@JvmField
	val topBarLambda1: @Composable RowScope.() -> Unit = {

	}

	@JvmField
	val topBarLambda2: @Composable RowScope.() -> Unit = {

	}

	@JvmField
	val topBarLambda3: @Composable RowScope.() -> Unit = {

	}

	@JvmField
	val topBarLambda4: @Composable RowScope.() -> Unit = {

	}

	@JvmField
	val topBarLambda5: @Composable RowScope.() -> Unit = {

	}

	@JvmField
	val topBarLambda6: @Composable RowScope.() -> Unit = {

	}
}

package topbar.compose

import androidx.compose.runtime.Composable
import c0.x0_2

/**
 * Each lambda has an empty body; as object fields, every caller shares one instance.
 */
internal object TopBarSingletons {

	@JvmField
	val topBarLambda1: @Composable x0_2.() -> Unit = {

	}

	@JvmField
	val topBarLambda2: @Composable x0_2.() -> Unit = {

	}

	@JvmField
	val topBarLambda3: @Composable x0_2.() -> Unit = {

	}

	@JvmField
	val topBarLambda4: @Composable x0_2.() -> Unit = {

	}

	@JvmField
	val topBarLambda5: @Composable x0_2.() -> Unit = {

	}

	@JvmField
	val topBarLambda6: @Composable x0_2.() -> Unit = {

	}
}

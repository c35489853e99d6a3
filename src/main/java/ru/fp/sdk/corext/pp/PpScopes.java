package ru.fp.sdk.corext.pp;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds one static field only; the reference cannot be reassigned after class load.
 */
public abstract class PpScopes {

	// Shared state holder, starts out empty.
	public static final MutableStateFlow<Object> scope = StateFlowKt.MutableStateFlow(null);

}

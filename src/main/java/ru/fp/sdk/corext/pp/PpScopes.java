package ru.fp.sdk.corext.pp;

import dn0.b0_2;
import dn0.r0_2;

/**
 * Holds one static field only; the reference cannot be reassigned after class load.
 */
public abstract class PpScopes {

	// Shared state holder, starts out empty.
	public static final b0_2 scope = r0_2.a(null);

}

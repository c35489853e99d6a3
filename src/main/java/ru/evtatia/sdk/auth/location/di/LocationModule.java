/*
 * Holds one memoized provider: DoubleCheck makes the first get build the value and every later get
 * return that same instance.
 */
package ru.evtatia.sdk.auth.location.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class LocationModule {
	public final Provider headerManagerProvider;

	public LocationModule() {
		super();
		headerManagerProvider = DoubleCheck.provider(LocationHeaderManagerProviderHolder.INSTANCE);
	}
}

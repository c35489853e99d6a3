/*
 * Dagger factory that asks LocationProvider for a header manager on every get call and throws at
 * once if that call returns null.
 */
package ru.evtatia.sdk.auth.location.di;

import ru.evtatia.sdk.auth.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationHeaderManagerProvider2 implements Factory {

	@Override
	public final Object get() {
		return Preconditions.checkNotNullFromProvides(LocationProvider.INSTANCE.provideLocationHeaderManager());
	}
}

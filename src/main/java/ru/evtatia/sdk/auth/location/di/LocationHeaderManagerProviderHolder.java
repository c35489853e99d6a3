package ru.evtatia.sdk.auth.location.di;

/**
 * Holds the one factory of the location header manager that LocationModule wraps.
 */
public final class LocationHeaderManagerProviderHolder {
	public static final LocationHeaderManagerProvider2 INSTANCE = new LocationHeaderManagerProvider2();

	private LocationHeaderManagerProviderHolder() {
	}
}

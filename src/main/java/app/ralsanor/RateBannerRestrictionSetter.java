/*
 * Records why and when the rate banner was restricted, writing four storage entries keyed under
 * rate_banner. They hold the given restriction type, the current time in epoch milliseconds, the
 * session's getStatus() value as the launch count, and the string form of getTotal(). It runs as a
 * SyncUseCase that takes a String and returns no value.
 */
package app.ralsanor;

import app.session3.SdkSession;

import com.gartavio.womancalendar.domain.common.exception.ValidationException;

import storage.Storage;
import storage.SyncUseCase;

public class RateBannerRestrictionSetter extends SyncUseCase<String, Void> {
    private static final String RATE_BANNER_RESTRICTION_TYPE = "rate_banner.restriction_type";
    private static final String RATE_BANNER_RESTRICTION_TIME = "rate_banner.restriction_time";
    private static final String RATE_BANNER_RESTRICTION_LAUNCH_COUNT = "rate_banner.restriction_launch_count";
    private static final String RATE_BANNER_RESTRICTION_APP_VERSION_NAME = "rate_banner.restriction_app_version_name";

    private final Storage preferencesHelper;
    private final SdkSession appStats;

    public RateBannerRestrictionSetter(Storage preferencesHelper, SdkSession appStats) {
        this.preferencesHelper = preferencesHelper;
        this.appStats = appStats;
    }

    @Override
    protected Void doExecute(String restrictionType) {
        try {
            // A null type is rejected before anything is written, so null input never leaves a
            // partial record in storage.
            if (restrictionType == null) {
                throw new ValidationException("RestrictionType can't be null");
            }

            preferencesHelper.putString2(RATE_BANNER_RESTRICTION_TYPE, restrictionType);
            preferencesHelper.putLong2(RATE_BANNER_RESTRICTION_TIME, System.currentTimeMillis());
            preferencesHelper.putInt2(RATE_BANNER_RESTRICTION_LAUNCH_COUNT, appStats.getStatus());
            preferencesHelper.putString2(RATE_BANNER_RESTRICTION_APP_VERSION_NAME, appStats.getTotal().toString());
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Initializes analytics for the current user from a bundle id. It rejects a null id, sends an
 * identification event with the user's id, and then sends a user-properties event carrying the
 * bundle id and theme. Finally it starts the SdkSettings session, but only when the user's
 * getCanUseAppFeatures flag is false.
 */
package app.profile.interactor;

import com.gartavio.womancalendar.domain.common.exception.ValidationException;

import analytics.events.IdentificationEvent;
import analytics.events.UserPropertiesEvent;
import app.common.SafeUseCase;
import app.content2.TrackEventUseCase;
import app.dradario.DradarioHolder;
import app.dradario.UserProfile;
import app.display.SdkSettings;

public class InitUserUseCase extends SafeUseCase<String, Void> {
    private final TrackEventUseCase analytics;
    private final DradarioHolder userProvider;
    private final SdkSettings sessionStarter;

    public InitUserUseCase(TrackEventUseCase analytics, DradarioHolder userProvider, SdkSettings sessionStarter) {
        this.analytics = analytics;
        this.userProvider = userProvider;
        this.sessionStarter = sessionStarter;
    }

    @Override
    protected Void execute(String bundleId) throws ValidationException {
        // Checked before the profile is read or any event is sent, so a null id produces no
        // analytics at all.
        if (bundleId == null) {
            throw new ValidationException("Cannot init user: bundleId is null");
        }
        UserProfile user = userProvider.getCurrent();

        // identify user
        final String userId = user.getUserId().toString();
        analytics.execute(new IdentificationEvent(userId));

        // setup user properties
        final UserPropertiesEvent event = UserPropertiesEvent.builder()
                .setBundleId(bundleId)
                .setTheme(user.getTheme())
                .build();
        analytics.execute(event);

        // start session
        if (!user.getCanUseAppFeatures()) {
            sessionStarter.start();
        }

        // The use case has a Void result, so success is reported as null.
        return null;
    }
}

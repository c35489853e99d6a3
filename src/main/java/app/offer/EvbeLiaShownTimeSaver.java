/*
 * Use case that records when the offer was shown by writing the current local date-time into the
 * KeyValueStore under a fixed key; it takes no input and returns null.
 */
package app.offer;

import app.common.KeyValueStore;
import app.common.SafeUseCase;

import org.threeten.bp.LocalDateTime;

public class EvbeLiaShownTimeSaver extends SafeUseCase<Void, Void> {

    private static final String KEY_HOLIDAY_OFFER_SHOWN_DATE_TIME = "holiday_offer_shown_date_time";

    private final KeyValueStore preferences;

    public EvbeLiaShownTimeSaver(KeyValueStore preferences) {
        this.preferences = preferences;
    }

    @Override
    protected Void execute(Void value) {
        preferences.setDateTime(KEY_HOLIDAY_OFFER_SHOWN_DATE_TIME, LocalDateTime.now());
        return null;
    }
}

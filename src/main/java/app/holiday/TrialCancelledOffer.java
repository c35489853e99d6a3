package app.holiday;

import org.threeten.bp.LocalDateTime;

/**
 * An offer shown to a user: its name, the time it was looked up, and the dates taken from the sale
 * behind it.
 */
public class TrialCancelledOffer {
    private final String id;
    private final LocalDateTime startDate;
    private final LocalDateTime reminderDate;
    private final LocalDateTime deleteOldCyclesDate;

    public TrialCancelledOffer(String id, LocalDateTime startDate, LocalDateTime reminderDate, LocalDateTime deleteOldCyclesDate) {
        this.id = id;
        this.startDate = startDate;
        this.reminderDate = reminderDate;
        this.deleteOldCyclesDate = deleteOldCyclesDate;
    }

    public String getId() {
        return id;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public LocalDateTime getReminderDate() {
        return reminderDate;
    }

    public LocalDateTime getDeleteOldCyclesDate() {
        return deleteOldCyclesDate;
    }
}

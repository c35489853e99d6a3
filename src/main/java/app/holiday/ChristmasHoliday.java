/*
 * Holds the Christmas offer's dates, adding an end date to those kept by TrialCancelledOffer.
 */
package app.holiday;

import org.threeten.bp.LocalDateTime;

import app.promo2.Christmas2024;

public class ChristmasHoliday extends TrialCancelledOffer {

    /**
     * The start is the clock time when this class is initialized, and the Christmas2024 end date
     * serves as both the end date and the delete-old-cycles date.
     */
    public static final ChristmasHoliday CHRISTMAS = new ChristmasHoliday("Christmas",
            LocalDateTime.now(),
            new Christmas2024().getReminderDate(),
            new Christmas2024().getEndDate(),
            new Christmas2024().getEndDate());

    private final LocalDateTime endDate;

    public ChristmasHoliday(String id, LocalDateTime startDate, LocalDateTime reminderDate, LocalDateTime endDate, LocalDateTime deleteOldCyclesDate) {
        super(id, startDate, reminderDate, deleteOldCyclesDate);
        this.endDate = endDate;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }
}

/*
 * Holds one numbered cycle's start and end dates and its day numbers as a serializable value.
 * Equality and hashing both use all four fields, so two ranges match only when cycle number, both
 * dates and the day list all match.
 */
package cycle;

import java.io.Serializable;
import java.util.Objects;

import org.threeten.bp.LocalDate;

public class DateRange implements Serializable {
    private final LocalDate endDate;
    /**
     * The IntegerList is stored and returned as the same object, so adding to it or sorting it
     * through getDayNumbers changes this range's equals and hashCode results.
     */
    private final IntegerList dayNumbers;
    private final LocalDate startDate;
    private final int cycleNumber;

    public DateRange(
            int cycleNumber,
            LocalDate startDate,
            LocalDate endDate,
            IntegerList dayNumbers
    ) {
        this.cycleNumber = cycleNumber;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dayNumbers = dayNumbers;
    }

    public int getCycleNumber() {
        return cycleNumber;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public IntegerList getDayNumbers() {
        return dayNumbers;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            DateRange o = (DateRange) obj;
            // Objects.equals lets any field be null; day lists compare in order, so [1,2] and
            // [2,1] are different ranges.
            return Objects.equals(o.dayNumbers, this.dayNumbers) &&
                    Objects.equals(o.startDate, this.startDate) &&
                    Objects.equals(o.endDate, this.endDate) &&
                    o.cycleNumber == cycleNumber;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(dayNumbers, startDate, endDate, cycleNumber);
    }
}

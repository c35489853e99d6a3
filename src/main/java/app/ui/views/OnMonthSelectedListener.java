package app.ui.views;

import org.threeten.bp.YearMonth;

/**
 * Интерфейс слушателя выбора месца.
 *
 */
public interface OnMonthSelectedListener {
    /**
     * The month arrives as a YearMonth, so there is no day to use.
     */
    void onMonthSelected(YearMonth month);
}

package app.ui.views;

import org.threeten.bp.LocalDate;

/**
 * Слушатель - Интерфейс выбора даты.
 */
public interface OnDateSelectedListener {
    /**
     * Вызывается при выборе даты
     *
     * @param date LocalDate - дата для установки
     */
    void onDateSelected(LocalDate date);
}

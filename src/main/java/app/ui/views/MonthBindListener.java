package app.ui.views;

import org.threeten.bp.YearMonth;

/**
 * Вызов перепривязки данных о календаре
 *
 */
public interface MonthBindListener {
    /**
     * Обновление данных в елементе месца представления
     *
     * @param view  OnViewActionListener      - слушатель представления месца
     * @param month YearMonth      - месяц для обновления представления
     */
    void onBindMonth(OnViewActionListener view, YearMonth month);
}

package app.ui.views;

import android.view.View;

/**
 * Интерфейс слушателя - отслеживание клика и длительного клика во вью
 */
public interface OnViewActionListener {
    /**
     * Отслеживание клика во вью
     *
     * @param view View      - вью в которой выполнен клик
     */
    void onViewClick(View view);

    /**
     * Отслеживание длительного клика во вью
     *
     * @param view View      - вью в которой выполнен длительный клик
     */
    void onViewLongClick(View view);
}

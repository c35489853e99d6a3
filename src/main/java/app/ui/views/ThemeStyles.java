/*
 * Holds three theme style resource ids as public int constants, read from the generated R class.
 */
package app.ui.views;

import com.gartavio.womancalendar.R;

/**
 * Класс хранения ресурсов стилей представлений.
 */
public final class ThemeStyles {
    public static final int themeLight = R.style.Calendar_Theme_Light;
    public static final int themeDark = R.style.Calendar_Theme_Dark;
    public static final int themeAccent = R.style.Calendar_Theme_Accent;
}

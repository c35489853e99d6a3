package base

import moxy.MvpAppCompatActivity

/**
 * Common parent of the app's Moxy activities. Each activity sets its own theme in onCreate.
 */
abstract class BaseActivity : MvpAppCompatActivity() {

    /**
     * Called before recreate() when the theme setting changes. Nothing is kept here: the
     * recreated activity sets the new theme in its onCreate.
     */
    open fun applyTheme() {
    }
}

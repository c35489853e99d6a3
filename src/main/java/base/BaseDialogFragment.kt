package base

import moxy.MvpAppCompatDialogFragment

/**
 * Common parent of the app's Moxy dialog fragments.
 */
abstract class BaseDialogFragment : MvpAppCompatDialogFragment()

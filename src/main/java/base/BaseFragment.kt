package base

import moxy.MvpAppCompatFragment

/**
 * Common parent of the app's Moxy fragments.
 */
abstract class BaseFragment : MvpAppCompatFragment()

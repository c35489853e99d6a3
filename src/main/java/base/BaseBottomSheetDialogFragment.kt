package base

import moxy.MvpBottomSheetDialogFragment

/**
 * Common parent of the app's Moxy bottom sheet dialogs.
 */
abstract class BaseBottomSheetDialogFragment : MvpBottomSheetDialogFragment()

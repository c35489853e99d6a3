package app.otp

/**
 * The pay SDK's converter of navigation targets, which its screens (ViewBindingFragment,
 * RedirectActivity) are given by the SDK component; nothing here reads a member of it.
 */
interface TargetConverter

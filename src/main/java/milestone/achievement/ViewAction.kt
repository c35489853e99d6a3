/*
 * Side effects telling the view to close or open the profile.
 */
package milestone.achievement

public sealed interface ViewAction {
    public data object Close : ViewAction
    public data object OpenProfile : ViewAction
}

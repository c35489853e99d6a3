package navigation

/**
 * Navigation commands an onboarding step sends its host: Continue moves on to the next step.
 */
sealed class StepCommands {
    class Continue : StepCommands()
}

package ru.evtatia.sdk.auth.passport.presentation

/** What the passport profile screen shows: progress, the account ([ContentState]) or a failure ([ErrorState]). */
sealed interface PassportProfileState

/** Nothing to show yet: the account is being read. */
object EmptyState : PassportProfileState

package app.otp

/**
 * The pay SDK's repository, handed to SPayRepositoryViewModel.
 */
interface SPayRepository

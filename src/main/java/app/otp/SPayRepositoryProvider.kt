package app.otp

import javax.inject.Provider

/**
 * Gives the pay SDK's repository to what SPayModule provides (SPayPresenterProvider).
 */
interface SPayRepositoryProvider : Provider<SPayRepository>

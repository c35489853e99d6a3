package app.otp

/**
 * The pay SDK's environment. The app sets the SDK up on the production stage only
 * (SberPaySdkInitializer: SPayStage.Prod), so the environment is production.
 */
object BuildEnvironment {

    fun current(): String = "PROD"
}

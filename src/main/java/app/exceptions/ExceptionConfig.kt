package app.exceptions

/**
 * Configuration for exception autocapture.
 *
 * @property autoCapture Enable automatic exception autocapture. Default: false.
 * @property inAppIncludes List of package prefixes to treat as in-app code.
 */
public class ExceptionConfig(
  public val autoCapture: Boolean = false,
  public val inAppIncludes: List<String> = mutableListOf(),
  public val exceptionSteps: ExceptionStepConfig = ExceptionStepConfig(),
  public val ignoredExceptionTypes: List<Class<out Throwable>> = mutableListOf(),
) {
  /**
   * Not constructor parameters: handled is always false and capturedExceptions starts empty.
   */
  public val handled: Boolean = false
  public val capturedExceptions: MutableList<String> = mutableListOf()
}

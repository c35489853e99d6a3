package app.exceptions

/**
 * Configuration for exception autocapture steps.
 */
public class ExceptionStepConfig(
  public val enabled: Boolean = true,
  public val maxBytes: Int = 32 * 1024, // 32 KiB
)

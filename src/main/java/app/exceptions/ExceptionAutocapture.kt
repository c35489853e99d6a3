package app.exceptions

import com.brimelio.internal.errortracking.b_2
import com.brimelio.internal.errortracking.d_2
import java.util.concurrent.atomic.AtomicBoolean
import zf.a0_2
import zf.c0_2
import zf.w_2

/**
 * Captures uncaught exceptions by linking this instance into the global uncaught exception handler
 * chain held by [d_2].
 *
 * It also serves as an [a0_2] integration whose capture state follows the loaded remote config.
 */
public class ExceptionAutocapture(
  private val config: w_2,
) : a0_2, Thread.UncaughtExceptionHandler {
  private val handlerChain: d_2 = d_2.a_2.a.a()

  /**
   * Evaluated on every call, so each check sees the current local and remote config rather than a
   * value fixed at construction.
   */
  private val shouldCaptureSupplier: () -> Boolean = { isCaptureEnabled(this) }

  /**
   * Decides the flag passed along with each captured exception for its [Thread].
   * The default returns `true`.
   */
  private val inAppFilter: (Thread) -> Boolean = { acceptThread(it) }

  /**
   * The handler that was linked before this one; uncaught exceptions are passed on to it.
   */
  @Volatile
  private var previousHandler: Thread.UncaughtExceptionHandler? = null

  /** Whether this instance is linked into the handler chain. */
  private var installed: Boolean = false

  /** Whether uncaught exceptions are captured. */
  @Volatile
  private var capturing: Boolean = false

  /**
   * Where captured exceptions are delivered.
   */
  private var sink: CaptureSink? = null

  /**
   * A failed load changes nothing. A loaded config with no remote part, or one whose I() is false,
   * unlinks this instance. Otherwise the current sink is registered again so the capture gate is
   * re-checked.
   */
  public override fun a(loaded: Boolean) {
    if (!loaded) {
      // Load failed — keep current state.
      return
    }

    val remote = config.X()
    if (remote == null || !remote.I()) {
      uninstall()
      return
    }

    // With no sink registered yet this does nothing; linking waits for d() or registerSink.
    sink?.let { registerSink(it) }
  }

  @Synchronized
  public override fun d(brimeLio: c0_2) {
    registerSink(BrimeLioSink(brimeLio))
  }

  @Synchronized
  public fun registerSink(target: CaptureSink) {
    sink = target
    val alive = installed
    // Once linked, this path only ever turns capturing on; turning it off is left to uninstall().
    if (alive) {
      // Keep the existing chain link intact; just honour the capture gate.
      if (shouldCapture()) {
        capturing = true
        // Re-claims the guard that uninstall() releases when this instance stays linked below
        // another handler.
        installGuard.set(true)
      }
      return
    }

    // Checked before the capture gate, so a second instance never links while another holds the
    // guard.
    if (installGuard.get()) {
      return // another instance in this process is already linked
    }
    if (!shouldCapture()) {
      return
    }
    val current = handlerChain.b()
    if (current == null) {
      previousHandler = null
      install()
      return
    }
    // A second instance in the chain would capture each exception twice, once per instance.
    if (current is ExceptionAutocapture) {
      return // already linked by another instance in this JVM
    }
    // Link in front of the current handler and pass exceptions on to it.
    previousHandler = current
    install()
  }

  @Synchronized
  public fun uninstall() {
    if (!installed) {
      return
    }
    // Cleared in both branches, so a handler that stays linked only delegates from now on.
    capturing = false
    // Unlink only if this instance is still at the start of the chain; never unlink another handler.
    if (handlerChain.b() === this) {
      handlerChain.a(previousHandler)
      installed = false
      installGuard.set(false)
      previousHandler = null
      config.F().log("Exception autocapture is disabled.")
    } else {
      // Another handler is linked above this one: stay linked but release the guard.
      installGuard.set(false)
      config.F().log("Exception autocapture is dormant (still linked below another handler).")
    }
  }

  /**
   * Called for every uncaught throwable while this instance is linked into the handler chain.
   *
   * Ordering: capture (only when enabled) → flush → delegate. If capture or flush throws,
   * the throwable is still passed on to [previousHandler].
   */
  override fun uncaughtException(
    thread: Thread,
    throwable: Throwable,
  ) {
    if (capturing) {
      // Read once so capture and flush go to the same sink even if registerSink runs meanwhile.
      val target = sink
      if (target != null) {
        try {
          target.capture(b_2(throwable, thread, inAppFilter(thread)))
          // Flush before delegating to the previous handler.
          target.flush()
        } catch (t: Throwable) {
          // Never fail inside the handler: always reach `previousHandler`.
          config.F().log("Capturing the uncaught exception failed: $t.")
        }
      }
    }

    // Read once so the null check and the call see the same handler.
    val previous = previousHandler
    if (previous != null) {
      previous.uncaughtException(thread, throwable)
    } else if (!isThreadDeath(throwable)) {
      // Match the JVM default behaviour
      System.err.print("Exception in thread \"${thread.name}\" ")
      throwable.printStackTrace(System.err)
    }
  }

  /** Claim the process-wide installation guard, link into the chain, and start capturing. */
  private fun install() {
    // Only one instance per process can hold the guard; a losing call returns and installed stays
    // false.
    if (!installGuard.compareAndSet(false, true)) {
      return
    }
    try {
      handlerChain.a(this)
    } catch (t: Throwable) {
      // On failure the state is reset to unlinked before rethrowing, matching a chain that was not
      // changed.
      installGuard.set(false)
      installed = false
      previousHandler = null
      throw t
    }
    // Set only after linking succeeded.
    installed = true
    capturing = true
    config.F().log("Exception autocapture is enabled.")
  }

  /**
   * Whether [throwable] is a [ThreadDeath], which is not printed.
   */
  private fun isThreadDeath(throwable: Throwable): Boolean = throwable is ThreadDeath

  /** Whether capture is currently allowed; `false` → dormant. */
  private fun shouldCapture(): Boolean = shouldCaptureSupplier()

  /**
   * True when the loaded remote config turns autocapture off.
   */
  private fun isRemoteDisabled(): Boolean {
    // With no remote config the local flag decides alone.
    val remote = config.X() ?: return false
    // The remote side turns autocapture off only when H() or G() is true and I() is false.
    val hasResponse = remote.H() || remote.G()
    return hasResponse && !remote.I()
  }

  private fun isAutocaptureActive(): Boolean {
    // Example: autoCapture true, remote H() true and I() false gives false.
    return config.v().autoCapture && !isRemoteDisabled()
  }

  /**
   * flush() is called right after capture(), before the exception is passed on.
   */
  public interface CaptureSink {
    fun capture(throwable: Throwable)

    fun flush()
  }

  private class BrimeLioSink(private val brimeLio: c0_2) : CaptureSink {
    override fun capture(throwable: Throwable) {
      brimeLio.n(throwable)
    }

    override fun flush() {
      brimeLio.flush()
    }
  }

  companion object {
    /**
     * The default thread selector: accepts every thread.
     */
    private fun acceptThread(thread: Thread): Boolean = true

    /**
     * Process-wide installation guard, set while an instance is linked as the capturing handler.
     */
    private val installGuard = AtomicBoolean(false)

    /**
     * Always queries the current config state.
     */
    private fun isCaptureEnabled(autocapture: ExceptionAutocapture): Boolean =
      autocapture.isAutocaptureActive()
  }
}

/*
 * Wraps a subclass's doWork in run, discarding any Throwable doWork throws.
 */
package billing3;

public abstract class SilentRunnable implements Runnable {

  public abstract void doWork();

  @Override
  public void run() {
    try {
      doWork();
    } catch (Throwable ex) {
      // errors are ignored
    }
  }
}

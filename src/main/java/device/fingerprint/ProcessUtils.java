/*
 * Destroys a process only while it still runs: exitValue throws IllegalThreadStateException for a
 * live process, which triggers destroy; null is ignored and destroy failures are swallowed.
 */
package device.fingerprint;

public abstract class ProcessUtils {
    public static void destroyProcess(Process process) {
        if (process != null) {
            try {
                process.exitValue();
            } catch (IllegalThreadStateException e) {

                try {
                    process.destroy();
                } catch (Throwable th) {

                }
            }
        }
    }
}

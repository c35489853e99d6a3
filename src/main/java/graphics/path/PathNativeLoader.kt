package graphics.path

/**
 * Loading runs once per class loader; a missing library throws UnsatisfiedLinkError.
 */
abstract class PathNativeLoader {
    // Loads the native path library when the class is initialized.
    private companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}

/*
 * Returns the package name of the app's installer, caching it after the first successful lookup.
 */
package device.fingerprint;

import android.content.Context;

import errors.SilentException;

import zone.bi.mobile.fingerprint.api.DataType;

import java.io.Serializable;

public final class InstallerItem extends BaseField {
    public final Context context;
    /**
     * Volatile so that a value cached by one thread is seen by others; concurrent first calls may
     * each query the package manager.
     */
    public volatile String installerPackage;

    public InstallerItem(Context context) {
        super(DataType.InstallationSource);
        this.context = context;
    }

    @Override // device.fingerprint.BaseField
    public final Serializable collect() {
        if (this.installerPackage == null) {
            this.installerPackage = this.context.getPackageManager().getInstallerPackageName(this.context.getPackageName());
            // A null result is not cached, so the next collect() asks the package manager again.
            if (this.installerPackage == null) {
                throw throwUnchecked(new SilentException("pkg == null"));
            }
        }
        return this.installerPackage;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

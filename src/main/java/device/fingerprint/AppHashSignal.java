/*
 * Computes the MD5 of this application's installed APK as 32 lowercase hex characters and hands it
 * to the owning ApplicationMd5Field through store. If the APK path cannot be resolved nothing is
 * stored; if reading or hashing fails, store receives null.
 */
package device.fingerprint;

import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

public final class AppHashSignal extends BaseTask {
    public final ApplicationMd5Field owner;

    public AppHashSignal(ApplicationMd5Field applicationMd5Field) {
        this.owner = applicationMd5Field;
    }

    @Override
    public final void run() {
        // Resolves the installed APK of this application.
        Callable<File> apkFile = () -> {
            try {
                return new File(owner.context.getPackageManager().getPackageInfo(owner.context.getPackageName(), 128).applicationInfo.sourceDir);
            } catch (PackageManager.NameNotFoundException e) {
                // A package name the manager does not know yields null, which skips both hashing
                // and storing below.
                return null;
            }
        };
        String md5 = null;
        File file = null;
        try {
            file = apkFile.call();
        } catch (Exception e) {
        }
        if (file != null) {
            try (FileInputStream apk = new FileInputStream(file)) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] bytes = new byte[1024];
                // The file is read in 1 KB chunks; read returns -1 at end of file, which ends the
                // loop.
                while (true) {
                    int read = apk.read(bytes);
                    if (read <= 0) {
                        break;
                    }
                    digest.update(bytes, 0, read);
                }
                byte[] mdbytes = digest.digest();
                StringBuilder sb = new StringBuilder();
                for (byte mdbyte : mdbytes) {
                    // Masking with 255 turns a signed byte into 0..255, so -1 becomes "ff"; single
                    // digits get a leading zero, so 10 becomes "0a".
                    StringBuilder hex = new StringBuilder(Integer.toHexString(mdbyte & 255));
                    while (hex.length() < 2) {
                        hex.insert(0, "0");
                    }
                    sb.append(hex);
                }
                md5 = sb.toString();
            } catch (IOException | NoSuchAlgorithmException e) {
            }
            // Runs even after an IOException, passing md5 still null in that case.
            owner.store(md5);
        }
    }
}

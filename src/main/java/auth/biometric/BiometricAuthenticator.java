/*
 * Runs BiometricPrompt from either an activity or a fragment host and reports the result as a
 * Completable. The constructor used fixes the host and builds the prompt settings once. Each
 * subscription then shows a prompt whose AuthCallback calls back into isCancelCode to classify
 * errors. canAuthenticate and getBiometricType both query the manager with the same argument.
 */
package auth.biometric;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

import app.auth2.BiometricService;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import io.reactivex.Completable;

public class BiometricAuthenticator implements BiometricService {

    private final Context context;
    private final BiometricManager biometricManager;
    private final BiometricPrompt.PromptInfo promptInfo;

    /**
     * Each constructor sets only one of these two host fields; authenticate tries the fragment
     * first.
     */
    private Fragment fragment;
    private FragmentActivity activityHost;

    public BiometricAuthenticator(FragmentActivity activityHost, String title) {
        this.activityHost = activityHost;
        this.context = activityHost;
        this.biometricManager = BiometricManager.from(activityHost);
        this.promptInfo = buildPromptInfo(title);
    }

    public BiometricAuthenticator(Fragment fragment, Context context, String title) {
        this.fragment = fragment;
        this.context = context;
        this.biometricManager = BiometricManager.from(context);
        this.promptInfo = buildPromptInfo(title);
    }

    private BiometricPrompt.PromptInfo buildPromptInfo(String title) {
        // The negative button shows the platform's stock cancel label, and pressing it reaches
        // AuthCallback as an error rather than a success.
        String cancelText = context.getString(android.R.string.cancel);
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(cancelText)
                .setConfirmationRequired(false)
                .build();
    }

    @Override
    public boolean canAuthenticate() {
        int canAuthenticate = biometricManager.canAuthenticate(255);
        return canAuthenticate == 0;
    }

    @Override
    public Completable authenticate() {
        Executor mainExecutor = ContextCompat.getMainExecutor(context);
        // Completable.create is lazy, so a new prompt and callback bound to that subscriber's
        // emitter are built on every subscribe.
        return Completable.create(emitter -> {
            final AuthCallback callback = new AuthCallback(this, emitter);
            BiometricPrompt biometricPrompt = null;
            if (fragment != null) {
                biometricPrompt = new BiometricPrompt(fragment, mainExecutor, callback);
            } else if (activityHost != null) {
                biometricPrompt = new BiometricPrompt(activityHost, mainExecutor, callback);
            }
            if (biometricPrompt != null) {
                biometricPrompt.authenticate(promptInfo);
            }
        });
    }

    /**
     * AuthCallback turns these three codes into AuthCanceledException and wraps any other code in
     * a general AuthException.
     */
    final boolean isCancelCode(int code) {
        return code == 10 ||
                code == 5 ||
                code == 13;
    }

    // 0 when biometrics are unavailable, 1 with iris or face hardware, 2 otherwise
    @Override
    public int getBiometricType() {
        final int canAuthenticateStatus = biometricManager.canAuthenticate(255);
        // Unlike canAuthenticate, which accepts only zero, status 11 also passes here, so it
        // yields 1 or 2 from the hardware check.
        if (canAuthenticateStatus != 0 && canAuthenticateStatus != 11) {
            return 0;
        }
        final PackageManager packageManager = context.getPackageManager();
        // Either the iris or the face feature gives 1; only when both are absent does the result
        // fall back to 2.
        if (!packageManager.hasSystemFeature("android.hardware.biometrics.iris")
                && !packageManager.hasSystemFeature("android.hardware.biometrics.face")) {
            return 2;
        }
        return 1;
    }

}

/*
 * Adapts two authentication callback types to one AuthListener. getAuthenticationCallback builds a
 * platform BiometricPrompt.AuthenticationCallback and getCryptoCallback builds an i4.a_2.c_2, each
 * on first request, and later calls return the cached instance. Both forward success, error and
 * failure to the listener fixed at construction. On success, each puts a crypto object (null when
 * the result is null) and an integer authentication type into f_2.b_2 before calling onSuccess.
 */
package app.biometric;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import app.biometric.f_2;
import app.biometric.i_2;

class BiometricAuthenticator {
    private i4.a_2.c_2 cryptoCallback;
    private BiometricPrompt.AuthenticationCallback authenticationCallback;

    /**
     * Final, so both callbacks always report to the same listener.
     */
    final AuthListener callback;

    BiometricAuthenticator(AuthListener callback) {
        this.callback = callback;
    }

    BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
        // Only the first call builds the callback, and every later call returns that same
        // instance.
        if (authenticationCallback == null) {
            authenticationCallback = BiometricCallbackFactory.create(callback);
        }
        return authenticationCallback;
    }

    i4.a_2.c_2 getCryptoCallback() {
        // Uses the same lazy pattern as the platform callback, cached in cryptoCallback.
        if (cryptoCallback == null) {
            cryptoCallback = new i4.a_2.c_2() {
                @Override
                public void d(i4.a_2.d_2 result) {
                    // A null result gives a null crypto object instead of a NullPointerException.
                    final f_2.c_2 cryptoObject = result != null
                            ? i_2.c(result.a()) : null;
                    // This path always reports type 2, at every API level.
                    f_2.b_2 authResult = new f_2.b_2(cryptoObject, 2);
                    callback.onSuccess(authResult);
                }

                @Override
                public void a(int errorCode, CharSequence errString) {
                    callback.onError(errorCode, errString);
                }

                @Override
                public void b() {
                    callback.onFailed();
                }

                @Override
                public void c(int helpCode, CharSequence helpString) {
                    callback.onHelp(helpString);
                }
            };
        }
        return cryptoCallback;
    }

    private static class BiometricCallbackFactory {
        static BiometricPrompt.AuthenticationCallback create(final AuthListener listener) {
            return new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    final f_2.c_2 cryptoObject = result != null
                            ? i_2.b(result.getCryptoObject()) : null;
                    // The authentication type is only reported from Android 11 on; Android 10 leaves it unknown.
                    int authType;
                    // Example: on API 30 the type comes from the result, or is -1 if the result is
                    // null. On API 29 it is -1. On API 28 or lower the else branch gives 2, which
                    // matches the crypto path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        authType = result != null ? AuthenticationTypeResolver.authenticationTypeOf(result) : -1;
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        authType = -1;
                    } else {
                        authType = 2;
                    }
                    f_2.b_2 authResult = new f_2.b_2(cryptoObject, authType);
                    listener.onSuccess(authResult);
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    listener.onError(errorCode, errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    listener.onFailed();
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                }
            };
        }
    }

    /**
     * Kept apart because getAuthenticationType exists only from API 30, and it is called only
     * behind the R check in onAuthenticationSucceeded.
     */
    private static class AuthenticationTypeResolver {
        static int authenticationTypeOf(BiometricPrompt.AuthenticationResult result) {
            return result.getAuthenticationType();
        }
    }

    static class AuthListener {
        void onSuccess(f_2.b_2 result) {
            throw null;
        }

        void onError(int errorCode, CharSequence errString) {
            throw null;
        }

        void onFailed() {
            throw null;
        }

        void onHelp(CharSequence helpString) {
            throw null;
        }
    }

}

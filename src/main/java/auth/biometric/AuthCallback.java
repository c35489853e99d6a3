/*
 * Turns biometric prompt callbacks into the outcome of an RxJava Completable: success completes
 * the emitter, and an error ends it with either a cancel exception or a general one.
 */
package auth.biometric;

import com.gartavio.womancalendar.domain.auth.exception.AuthCanceledException;
import com.gartavio.womancalendar.domain.auth.exception.AuthException;

import androidx.biometric.BiometricPrompt;
import io.reactivex.CompletableEmitter;

class AuthCallback extends BiometricPrompt.AuthenticationCallback {

    final BiometricAuthenticator authenticator;
    final CompletableEmitter emitter;

    AuthCallback(BiometricAuthenticator authenticator, CompletableEmitter emitter) {
        this.authenticator = authenticator;
        this.emitter = emitter;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // The authenticator decides which error codes count as cancellation, so subscribers can
        // tell a dismissed prompt from a real error.
        if (authenticator.isCancelCode(errorCode)) {
            emitter.onError(new AuthCanceledException());
        } else {
            emitter.onError(new AuthException(errString.toString()));
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // A rejected attempt leaves the prompt open for another try, so the emitter gets no signal
        // here and the Completable stays pending.
        super.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        emitter.onComplete();
    }

}

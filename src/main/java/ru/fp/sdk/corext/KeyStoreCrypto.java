/*
 * Encrypts and decrypts with a key pair held in an Android KeyStore, and separately with a given
 * SecretKey. cryptWithKeyStore looks up the private key entry under an alias and calls
 * generateKeyPair when none exists. It then encrypts with the certificate's public key or decrypts
 * with the private key. Encryption first deletes the alias, so each encrypt call works with a
 * freshly generated pair, and data encrypted earlier under that alias can no longer be decrypted.
 * Algorithm names, the provider, the subject prefix and the cipher transformations are all decoded
 * from byte arrays on each call.
 */
package ru.fp.sdk.corext;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public abstract class KeyStoreCrypto {
    /**
     * Creates a pair under alias with a self-signed certificate: the subject is a decoded prefix
     * plus the alias, the serial number is 1, and validity runs from now to ten years ahead. The
     * pair returned by generateKeyPair is discarded, and callers read it back from the KeyStore by
     * alias.
     */
    public static void generateKeyPair(Context context, String alias) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {
        byte[] algorithmBytes = { 82, 11, 24, -36, 83, 47, -59, -23, -61, 65, -12, 124, 122, -84 };
        List algorithmSkips = kotlin.collections.u_2.r(new Integer[] { 3, 4, 4 });
        ArrayList<Byte> algorithmList = new ArrayList<>();
        int algorithmIndex = 0;
        int algorithmListIndex = 0;
        while (algorithmIndex < 14) {
            algorithmIndex = ByteCodec.decodeStep(algorithmBytes[algorithmIndex], algorithmList, algorithmIndex, 1);
            if (algorithmListIndex < algorithmSkips.size()) {
                algorithmIndex += ((Number) algorithmSkips.get(algorithmListIndex)).intValue();
                algorithmListIndex++;
            }
        }
        String algorithm = new String(kotlin.collections.u_2.r1(algorithmList), xm0.d_2.b);
        byte[] providerBytes = { 65, -98, 76, 110, -62, 116, 100, 89, 75, 7, -39, 114, -126, -117, -97, 63, 111, 111,
                10, 31, 105, -20, -83, 74, 100, 31, -8, 27, 75, 103, 29, -119, 101, 16, 106, 121, 102, 127, -31, 83,
                -119, -12, 67, -67, 116, -36, 107, 69, 75, 111, -89, 12, -14, 114, 25, -119, 32, 63, 101, 58, -79 };
        List providerSkips = kotlin.collections.u_2.r(
                new Integer[] { 2, 2, 4, 4, 3, 3, 3, 3, 2, 3, 4, 4, 3, 4, 2 });
        ArrayList<Byte> providerList = new ArrayList<>();
        int providerIndex = 0;
        int providerListIndex = 0;
        while (providerIndex < 61) {
            providerIndex = ByteCodec.decodeStep(providerBytes[providerIndex], providerList, providerIndex, 1);
            if (providerListIndex < providerSkips.size()) {
                providerIndex += ((Number) providerSkips.get(providerListIndex)).intValue();
                providerListIndex++;
            }
        }
        Object kpg = KeyPairGenerator.getInstance(algorithm,
                new String(kotlin.collections.u_2.r1(providerList), xm0.d_2.b));
        StringBuilder subjectBuilder = new StringBuilder();
        byte[] subjectBytes = { 67, 125, -50, 78, 69, -3, -29, 22, 61, 78, 98, -113, 118 };
        List subjectSkips = kotlin.collections.u_2.r(new Integer[] { 2, 4, 4 });
        ArrayList<Byte> subjectList = new ArrayList<>();
        int subjectIndex = 0;
        int subjectListIndex = 0;
        while (subjectIndex < 13) {
            subjectIndex = ByteCodec.decodeStep(subjectBytes[subjectIndex], subjectList, subjectIndex, 1);
            if (subjectListIndex < subjectSkips.size()) {
                subjectIndex += ((Number) subjectSkips.get(subjectListIndex)).intValue();
                subjectListIndex++;
            }
        }
        subjectBuilder.append(new String(kotlin.collections.u_2.r1(subjectList), xm0.d_2.b));
        subjectBuilder.append(alias);
        // The alias is appended to the X.500 name without escaping, so an alias containing
        // characters such as commas or equals signs can make the name unparsable, and
        // X500Principal then throws IllegalArgumentException.
        X500Principal principal = new X500Principal(subjectBuilder.toString());
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        GregorianCalendar gregorianCalendar2 = new GregorianCalendar();
        // Calendar field 1 is YEAR, so the end date is ten years after the start date.
        gregorianCalendar2.add(1, 10);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSubject(principal)
                .setSerialNumber(BigInteger.ONE).setStartDate(gregorianCalendar.getTime())
                .setEndDate(gregorianCalendar2.getTime()).build();
        ((KeyPairGenerator) kpg).initialize(spec);
        ((KeyPairGenerator) kpg).generateKeyPair();
    }

    /**
     * keyStore must already be loaded and must be the store the key pair generator writes into.
     * Otherwise the entry is not found after generation and IllegalStateException is thrown.
     */
    public static byte[] cryptWithKeyStore(Context context, String keyAlias, KeyStore keyStore, byte[] data,
            boolean encrypt) {
        try {
            // LockHolder.INSTANCE is the monitor for key creation, so among callers sharing it
            // only one thread generates a missing pair while the others wait and then reuse it.
            Object lock = LockHolder.INSTANCE;
            // encryption always starts from a newly generated key pair
            if (encrypt) {
                // A failure to delete, including for an absent alias, is wrapped and dropped, so
                // encryption always goes on to generate a new pair.
                try {
                    oj0.s_2.a_2 companion = oj0.s_2.b;
                    keyStore.deleteEntry(keyAlias);
                    oj0.s_2.b(oj0.h0_2.a);
                } catch (Throwable th) {
                    oj0.s_2.a_2 companion = oj0.s_2.b;
                    oj0.s_2.b(kotlin.ResultKt.createFailure(th));
                }
            }
            KeyStore.Entry keyEntry = keyStore.containsAlias(keyAlias) ? keyStore.getEntry(keyAlias, null) : null;
            if (keyEntry == null) {
                synchronized (lock) {
                    // The entry is looked up again inside the lock because another thread may have
                    // created it between the first check and taking the lock. Without this
                    // recheck, two threads could each generate a pair for the same alias.
                    keyEntry = keyStore.containsAlias(keyAlias) ? keyStore.getEntry(keyAlias, null) : null;
                    if (keyEntry == null) {
                        generateKeyPair(context, keyAlias);
                        keyEntry = keyStore.containsAlias(keyAlias) ? keyStore.getEntry(keyAlias, null) : null;
                    }
                }
            }
            // If the alias holds an entry that is not a private key entry, such as a secret key,
            // this cast throws ClassCastException.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyEntry;
            // Reaching this point with no entry means generation did not produce a readable pair,
            // which is reported as IllegalStateException.
            if (privateKeyEntry == null) {
                String message;
                if (!kotlin.collections.u_2.o().isEmpty()) {
                    ArrayList<Byte> messageList = new ArrayList<>();
                    message = new String(kotlin.collections.u_2.r1(messageList), xm0.d_2.b);
                } else {
                    message = "";
                }
                throw new IllegalStateException(message.toString());
            }
            byte[] transformationBytes = { 82, 97, -123, -17, 83, 58, 56, 46, -94, 65, -21, -27, 47, -57, -89, 69, 22,
                    81, 58, -85, 67, 106, 119, 66, -70, 9, -120, -60, 47, -31, -5, 80, -17, 50, 75, -126, 92, -58, 124,
                    67, -14, 118, 118, 83, 9, -57, 49, 22, -7, -14, 15, 80, -90, 41, 107, 23, 97, 57, 95, -59, 100,
                    -110, -112, -39, -20, 100, -21, -7, 105, 61, -73, -118, 110, 41, -13, 38, 103, 1, -33, -25 };
            List transformationSkips = kotlin.collections.u_2.r(
                    new Integer[] { 3, 4, 2, 2, 4, 2, 4, 2, 2, 4, 3, 2, 4, 4, 3, 4, 2, 3, 3, 3 });
            ArrayList<Byte> transformationList = new ArrayList<>();
            int transformationIndex = 0;
            int transformationListIndex = 0;
            while (transformationIndex < 80) {
                transformationIndex = ByteCodec.decodeStep(transformationBytes[transformationIndex],
                        transformationList, transformationIndex, 1);
                if (transformationListIndex < transformationSkips.size()) {
                    transformationIndex += ((Number) transformationSkips.get(transformationListIndex)).intValue();
                    transformationListIndex++;
                }
            }
            Object cipher = Cipher.getInstance(new String(kotlin.collections.u_2.r1(transformationList), xm0.d_2.b));
            // oj0.x_2.a pairs a Cipher mode with a key: 1 (ENCRYPT_MODE) with the certificate's
            // public key, or 2 (DECRYPT_MODE) with the private key. The first element becomes the
            // mode and the second the key.
            oj0.q_2 modeAndKey = encrypt
                    ? oj0.x_2.a(1, privateKeyEntry.getCertificate().getPublicKey())
                    : oj0.x_2.a(2, privateKeyEntry.getPrivateKey());
            ((Cipher) cipher).init(((Number) modeAndKey.a()).intValue(), (Key) modeAndKey.b());
            // The whole input goes through one doFinal call. Any checked exception from the
            // KeyStore or Cipher leaves unchanged through rethrow.
            return ((Cipher) cipher).doFinal(data);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * Wraps the raw bytes of key in a new SecretKeySpec under a decoded algorithm name, so the
     * key's own algorithm is not consulted. A key whose getEncoded returns null makes
     * SecretKeySpec throw IllegalArgumentException.
     */
    public static byte[] cryptWithSecretKey(byte[] data, SecretKey key, boolean encrypt) {
        try {
            byte[] encodedKey = key.getEncoded();
            byte[] algorithmBytes = { 65, 65, 11, -47, 69, 95, 102, 83, -98, 38, 18, -85 };
            List algorithmSkips = kotlin.collections.u_2.r(new Integer[] { 3, 2, 4 });
            ArrayList<Byte> algorithmList = new ArrayList<>();
            int algorithmIndex = 0;
            int algorithmListIndex = 0;
            while (algorithmIndex < 12) {
                algorithmIndex = ByteCodec.decodeStep(algorithmBytes[algorithmIndex], algorithmList, algorithmIndex, 1);
                if (algorithmListIndex < algorithmSkips.size()) {
                    algorithmIndex += ((Number) algorithmSkips.get(algorithmListIndex)).intValue();
                    algorithmListIndex++;
                }
            }
            SecretKeySpec spec = new SecretKeySpec(encodedKey,
                    new String(kotlin.collections.u_2.r1(algorithmList), xm0.d_2.b));
            byte[] transformationBytes = { 65, 15, 22, 69, -57, -108, 16, 83, -54, 124, 77 };
            List transformationSkips = kotlin.collections.u_2.r(new Integer[] { 2, 3, 3 });
            ArrayList<Byte> transformationList = new ArrayList<>();
            int transformationIndex = 0;
            int transformationListIndex = 0;
            while (transformationIndex < 11) {
                transformationIndex = ByteCodec.decodeStep(transformationBytes[transformationIndex],
                        transformationList, transformationIndex, 1);
                if (transformationListIndex < transformationSkips.size()) {
                    transformationIndex += ((Number) transformationSkips.get(transformationListIndex)).intValue();
                    transformationListIndex++;
                }
            }
            Object cipher = Cipher.getInstance(new String(kotlin.collections.u_2.r1(transformationList), xm0.d_2.b));
            // 1 and 2 are Cipher.ENCRYPT_MODE and DECRYPT_MODE. No parameter spec is passed, so
            // the cipher is initialized from the key alone.
            if (encrypt) {
                ((Cipher) cipher).init(1, spec);
            } else {
                ((Cipher) cipher).init(2, spec);
            }
            return ((Cipher) cipher).doFinal(data);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Implements the unsigned JWS algorithm "none". Every operation that takes a key accepts only a
 * null key and throws InvalidKeyException otherwise.
 */
package jws;

import java.security.Key;

import org.jose4j.lang.InvalidKeyException;

import jws.e_2;

public class NoneSignature extends wn0.f_2 implements e_2
{
    public NoneSignature()
    {
        i("none");
        k(co0.g_2.NONE);
    }

    /**
     * Shared guard that rejects any non-null key, of any type, with the same message.
     */
    private void checkNoKey(Key key) throws InvalidKeyException
    {
        if (key != null)
        {
            throw new InvalidKeyException("JWS Plaintext (alg=none) must not use a key.");
        }
    }

    @Override
    public wn0.g_2 a(Key key, sn0.a_2 context) throws InvalidKeyException
    {
        checkNoKey(key);
        // Once the key check passes, a null result is returned rather than a signing object.
        return null;
    }

    @Override
    public boolean b(byte[] input, Key key, byte[] signatureBytes, sn0.a_2 context) throws InvalidKeyException
    {
        checkNoKey(key);
        // Ignores signatureBytes and returns true only when input is empty; for example, a
        // zero-length array passes and a one-byte array fails.
        return input.length == 0;
    }

    @Override
    public void c(Key key) throws InvalidKeyException
    {
        checkNoKey(key);
    }

    @Override
    public void e(Key key) throws InvalidKeyException
    {
        checkNoKey(key);
    }

    @Override
    public byte[] f(wn0.g_2 signatureResult, byte[] apiSignatureBytes)
    {
        return do0.a_2.a;
    }

    @Override
    public boolean g()
    {
        return true;
    }
}

/*
 * Stand-in for the outside helper that hands the licence token on: it gives the Base64 text of
 * the bytes.
 */
package com.elvora.encryption.helpers;

import java.util.Base64;

public class CallerHelper {
    public String getEncryptedStringBase64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}

/*
 * Stand-in for the outside descrambler of the licence token. No token ships with this project
 * and none is made: this stand-in decodes nothing, so setup and learning stay refused.
 */
package com.elvora.encryption.algorythm;

public class Scrambler {
    public static byte[] vencr(byte[] data) {
        return new byte[0];
    }
}

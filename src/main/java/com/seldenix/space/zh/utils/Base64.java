/*
 * Converts between bytes and standard Base64 text that uses the "+/" alphabet and "=" padding.
 * encode returns a char array and decode returns a byte array.
 */
package com.seldenix.space.zh.utils;

/**
 * Base64 编码、解码（AppData 保存序列化对象时使用）
 */
public class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * 编码
     */
    public static char[] encode(byte[] data) {
        // Every started group of 3 input bytes produces 4 characters: 4 bytes give ((4+2)/3)*4 = 8
        // characters.
        char[] out = new char[((data.length + 2) / 3) * 4];
        for (int i = 0, index = 0; i < data.length; i += 3, index += 4) {
            // trip and quad record whether the second and third bytes of the group exist. A
            // missing byte turns its matching output position into "=", so a one-byte tail ends in
            // "==" and a two-byte tail ends in "=".
            boolean quad = false;
            boolean trip = false;
            int val = (0xFF & (int) data[i]);
            val <<= 8;
            if ((i + 1) < data.length) {
                val |= (0xFF & (int) data[i + 1]);
                trip = true;
            }
            val <<= 8;
            if ((i + 2) < data.length) {
                val |= (0xFF & (int) data[i + 2]);
                quad = true;
            }
            out[index + 3] = quad ? ALPHABET[val & 0x3F] : '=';
            val >>= 6;
            out[index + 2] = trip ? ALPHABET[val & 0x3F] : '=';
            val >>= 6;
            out[index + 1] = ALPHABET[val & 0x3F];
            val >>= 6;
            out[index] = ALPHABET[val & 0x3F];
        }
        return out;
    }

    /**
     * 解码（忽略非 Base64 字符）
     */
    public static byte[] decode(String data) {
        // Lookup table from character to 6-bit value. The value -1 marks characters that are
        // skipped, which includes "=" padding, whitespace and line breaks.
        int[] codes = new int[256];
        java.util.Arrays.fill(codes, -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            codes[ALPHABET[i]] = i;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (c >= 256 || codes[c] < 0) {
                continue;
            }
            // Bits arrive 6 at a time, and a byte is written once 8 are available. The top bits of
            // buffer may shift out, but only the low pending bits are ever read. Four characters
            // give 24 bits and 3 bytes. Three characters give 18 bits, 2 bytes and 2 leftover bits
            // that are dropped.
            buffer = (buffer << 6) | codes[c];
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xFF);
            }
        }
        return out.toByteArray();
    }
}

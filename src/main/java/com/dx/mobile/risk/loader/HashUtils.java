/*
 * Computes 32-bit and 64-bit non-cryptographic hashes of byte arrays. Each one mixes little-endian
 * blocks with a fixed odd multiplier, folds in the trailing bytes, then finishes with
 * shift-xor-multiply steps. The string variants first turn the string into two bytes per char, low
 * byte first, and hash those bytes. NativeLoader instead feeds hash32 UTF-8 bytes to name cached
 * library files.
 */
package com.dx.mobile.risk.loader;

public class HashUtils {
    /**
     * Uses the same fixed seed as hash32Default, so hash32String and hash32Default return the same
     * value for the same string.
     */
    public static int hash32(byte[] data, int len) {
        return hash32Seeded(data, len, -1756908916);
    }

    /**
     * Reads only the first len bytes, so a len larger than data.length throws
     * ArrayIndexOutOfBoundsException. All products wrap modulo 2^32, and the mixing depends on
     * that wrap-around.
     */
    public static int hash32Seeded(byte[] data, int len, int seed) {
        int h = seed ^ len;

        int blocks = len / 4;
        for (int i = 0; i < blocks; i++) {
            int p = i * 4;
            // Masking with 0xFF stops negative bytes from sign-extending; for example, bytes 01 02
            // 03 04 give k = 0x04030201.
            int k = (data[p + 0] & 0xFF)
                    + ((data[p + 1] & 0xFF) << 8)
                    + ((data[p + 2] & 0xFF) << 16)
                    + ((data[p + 3] & 0xFF) << 24);
            k *= 1540483477;
            k ^= k >>> 24;
            k *= 1540483477;
            h *= 1540483477;
            h ^= k;
        }

        int rem = len % 4;
        // The cases fall through, so rem 3 mixes all three leftover bytes. For example, len 7 has
        // one block (bytes 0 to 3) and a tail at 4, 5 and 6, where len & ~3 = 4 marks the tail's
        // start. The single multiply sits under case 1, and rem 0 skips it.
        switch (rem) {
            case 3:
                h ^= (data[(len & ~3) + 2] & 0xFF) << 16;
                // fall through
            case 2:
                h ^= (data[(len & ~3) + 1] & 0xFF) << 8;
                // fall through
            case 1:
                h ^= (data[len & ~3] & 0xFF);
                h *= 1540483477;
                break;
        }

        // The final shift-xor-multiply spreads the influence of the last bytes across the whole
        // word.
        h ^= h >>> 13;
        h *= 1540483477;
        h ^= h >>> 15;
        return h;
    }


    /**
     * Hashes two bytes per char; for example, "A" becomes bytes 41 00 with length 2.
     */
    public static long hash64(String s) {
        byte[] utf16 = toUtf16Bytes(s);
        return hash64Bytes(utf16, utf16.length);
    }
    public static long hash64Bytes(byte[] data, int len) {
        return hash64Seeded(data, len, -512093083);
    }

    public static long hash64Seeded(byte[] data, int len, int seed) {
        // The seed is widened as unsigned so a negative int does not fill the high 32 bits with
        // ones; len times the multiplier is a long product and wraps modulo 2^64.
        long h = (seed & 0xFFFFFFFFL) ^ (len * 0xC6A4A7935BD1E995L);

        int blocks = len / 8;
        for (int i = 0; i < blocks; i++) {
            int p = i * 8;
            long k = (data[p + 0] & 0xFFL)
                    + ((data[p + 1] & 0xFFL) << 8)
                    + ((data[p + 2] & 0xFFL) << 16)
                    + ((data[p + 3] & 0xFFL) << 24)
                    + ((data[p + 4] & 0xFFL) << 32)
                    + ((data[p + 5] & 0xFFL) << 40)
                    + ((data[p + 6] & 0xFFL) << 48)
                    + ((data[p + 7] & 0xFFL) << 56);

            k *= 0xC6A4A7935BD1E995L;
            k ^= k >>> 47;
            k *= 0xC6A4A7935BD1E995L;
            h ^= k;
            h *= 0xC6A4A7935BD1E995L;
        }

        // Uses the same fall-through tail as hash32Seeded, with len & ~7 as the tail's start; for
        // example, len 10 leaves bytes 8 and 9, so case 2 and then case 1 run.
        int rem = len % 8;
        switch (rem) {
            case 7:
                h ^= (long)(data[(len & ~7) + 6] & 0xFF) << 48;
                // fall through
            case 6:
                h ^= (long)(data[(len & ~7) + 5] & 0xFF) << 40;
                // fall through
            case 5:
                h ^= (long)(data[(len & ~7) + 4] & 0xFF) << 32;
                // fall through
            case 4:
                h ^= (long)(data[(len & ~7) + 3] & 0xFF) << 24;
                // fall through
            case 3:
                h ^= (long)(data[(len & ~7) + 2] & 0xFF) << 16;
                // fall through
            case 2:
                h ^= (long)(data[(len & ~7) + 1] & 0xFF) << 8;
                // fall through
            case 1:
                h ^= (long)(data[len & ~7] & 0xFF);
                h *= 0xC6A4A7935BD1E995L;
                break;
        }

        h ^= h >>> 47;
        h *= 0xC6A4A7935BD1E995L;
        h ^= h >>> 47;
        return h;
    }


    public static int hash32String(String s) {
        byte[] utf16 = toUtf16Bytes(s);
        return hash32(utf16, utf16.length);
    }

    /**
     * Instance method that returns the same value as the static hash32String.
     */
    public int hash32Default(String s) {
        byte[] utf16 = toUtf16Bytes(s);
        return hash32Seeded(utf16, utf16.length, -1756908916);
    }

    /**
     * Writes each char low byte first, then high byte, with no byte-order mark. The output length
     * is always twice s.length(); for example, "hi" gives 68 00 69 00. A null s throws
     * NullPointerException.
     */
    public static byte[] toUtf16Bytes(String s) {
        int len = s.length();
        byte[] buf = new byte[len << 1];
        int idx = 0;
        for (int i = 0; i < len; i++) {
            char ch = s.charAt(i);
            buf[idx++] = (byte)(ch & 0xFF);
            buf[idx++] = (byte)(ch >> 8);
        }
        return buf;
    }
}

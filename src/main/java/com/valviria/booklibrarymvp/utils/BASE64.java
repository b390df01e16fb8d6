/*
 * Converts between bytes and standard Base64 text, using an alphabet whose 65th entry '=' serves
 * as padding. A static table maps each character code to its 6-bit value or -1; decode uses that
 * table and skips non-alphabet characters, while encode indexes the alphabet directly.
 */
package com.valviria.booklibrarymvp.utils;

public class BASE64 {
    private static byte[] codes = new byte[256];
    private static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();

    static {
        for (int i=0; i<256; i++) codes[i] = -1;
        for (int i = 'A'; i <= 'Z'; i++) codes[i] = (byte)(i - 'A');
        for (int i = 'a'; i <= 'z'; i++) codes[i] = (byte)(26 + i - 'a');
        for (int i = '0'; i <= '9'; i++) codes[i] = (byte)(52 + i - '0');
        codes['+'] = 62;
        codes['/'] = 63;
    }

    public static byte[] decode(char[] data){
        // Sizes the output from the character count: 4 chars give 3 bytes, less one per trailing
        // '=', so "TWE=" yields 2; any other skipped character breaks this count and the check
        // below throws an Error.
        int len = ((data.length + 3) / 4) * 3;
        if (data.length > 0 && data[data.length-1] == '=') --len;
        if (data.length > 1 && data[data.length-2] == '=') --len;
        byte[] out = new byte[len];

        int shift = 0;
        int accum = 0;
        int index = 0;
        for (int ix = 0; ix < data.length; ix++) {
            int value = codes[data[ix] & 0xFF];
            if (value >= 0) {
                accum <<= 6;
                shift += 6;
                accum |= value;
                // Once 8 or more bits are pending, the top byte is emitted; high bits of accum
                // overflow harmlessly because only the masked byte is kept.
                if (shift >= 8) {
                    shift -= 8;
                    out[index++] = (byte)((accum >> shift) & 0xff);
                }
            }
        }
        if (index != out.length) throw new Error("miscalculated data length!");
        return out;
    }

    public static char[] encode(byte[] buffer){
        char[] out = new char[((buffer.length + 2) / 3) * 4];
        boolean hasOneMore;
        boolean hasTwoMore;
        //  encode 3 8-bit binary bytes as 4 '6-bit' characters
        int ix = 0;
        int ox = 0;
        while (ix < buffer.length) {
            int i = (buffer[ix++] & 0xFF) << 8;
            hasOneMore = ix < buffer.length;
            if(hasOneMore) i |= buffer[ix++] & 0xFF;
            i <<= 8;
            hasTwoMore = ix < buffer.length;
            if(hasTwoMore) i |= buffer[ix++] & 0xFF;

            // Missing input bytes become '=' via index 64: with 2 bytes left only the last char
            // pads, and with 1 byte left the last two do.
            out[ox + 3] = alphabet[hasTwoMore? (i & 0x3F) : 64];
            i >>= 6;
            out[ox + 2] = alphabet[hasOneMore? (i & 0x3F) : 64];
            i >>= 6;
            out[ox + 1] = alphabet[i & 0x3F];
            i >>= 6;
            out[ox + 0] = alphabet[i & 0x3F];
            ox += 4;
        }
        return out;
    }
}

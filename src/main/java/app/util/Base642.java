package app.util;

public final class Base642 {

    private static final char[] ENCODE_TABLE = new char[64];
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        int i;
        for (i = 0; i < 128; ++i) {
            DECODE_TABLE[i] = -1;
        }

        for (i = 65; i <= 90; ++i) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }

        for (i = 97; i <= 122; ++i) {
            DECODE_TABLE[i] = (byte) (i - 97 + 26);
        }

        for (i = 48; i <= 57; ++i) {
            DECODE_TABLE[i] = (byte) (i - 48 + 52);
        }

        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;

        for (i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) (65 + i);
        }

        for (i = 26; i <= 51; ++i) {
            ENCODE_TABLE[i] = (char) (97 + (i - 26));
        }

        for (i = 52; i <= 61; ++i) {
            ENCODE_TABLE[i] = (char) (48 + (i - 52));
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    public final static byte[] decode(final String input) {
        if (input == null) {
            return null;
        }
        char[] charArray = input.toCharArray();
        int len = removeWhiteSpace(charArray);
        if (len % 4 != 0) {
            return null;
        } else {
            int quantum = len / 4;
            if (quantum == 0) {
                return new byte[0];
            } else {
                byte[] out = new byte[quantum * 3];
                int i = 0;
                int index = 0;

                int lineOutputLength;
                char outByte;
                char inByte;
                char ch;
                for (lineOutputLength = 0; lineOutputLength < quantum - 1; ++lineOutputLength) {
                    outByte = charArray[i++];
                    ch = charArray[i++];
                    if (!isValidChar(outByte) || !isValidChar(ch)) {
                        return null;
                    }

                    inByte = charArray[i++];
                    char ch4 = charArray[i++];
                    if (!isValidChar(inByte) || !isValidChar(ch4)) {
                        return null;
                    }

                    byte b0 = DECODE_TABLE[outByte];
                    byte b1 = DECODE_TABLE[ch];
                    byte b2 = DECODE_TABLE[inByte];
                    byte b3 = DECODE_TABLE[ch4];
                    out[index++] = (byte) (b0 << 2 | b1 >> 4);
                    out[index++] = (byte) (b1 << 4 | b2 >> 2 & 15);
                    out[index++] = (byte) (b2 << 6 | b3);
                }

                outByte = charArray[i++];
                ch = charArray[i++];
                if (isValidChar(outByte) && isValidChar(ch)) {
                    inByte = charArray[i++];
                    char ch4 = charArray[i++];
                    if (isValidChar(inByte) && isValidChar(ch4)) {
                        byte b0 = DECODE_TABLE[outByte];
                        byte b1 = DECODE_TABLE[ch];
                        byte b2 = DECODE_TABLE[inByte];
                        byte b3 = DECODE_TABLE[ch4];
                        out[index++] = (byte) (b0 << 2 | b1 >> 4);
                        out[index++] = (byte) (b1 << 4 | b2 >> 2 & 15);
                        out[index++] = (byte) (b3 | b2 << 6);
                        return out;
                    } else if (isPadding(inByte) && isPadding(ch4)) {
                        if ((DECODE_TABLE[ch] & 15) != 0) {
                            return null;
                        } else {
                            byte[] tmp = new byte[lineOutputLength * 3 + 1];
                            System.arraycopy(out, 0, tmp, 0, lineOutputLength * 3);
                            tmp[index] = (byte) (DECODE_TABLE[outByte] << 2 | DECODE_TABLE[ch] >> 4);
                            return tmp;
                        }
                    } else if (!isPadding(inByte) && isPadding(ch4)) {
                        byte b2 = DECODE_TABLE[inByte];
                        if ((b2 & '\u0003') != 0) {
                            return null;
                        } else {
                            byte[] tmp = new byte[lineOutputLength * 3 + 2];
                            System.arraycopy(out, 0, tmp, 0, lineOutputLength * 3);
                            tmp[index++] = (byte) (DECODE_TABLE[outByte] << 2 | DECODE_TABLE[ch] >> 4);
                            tmp[index] = (byte) ((DECODE_TABLE[ch] & 15) << 4 | b2 >> 2 & 15);
                            return tmp;
                        }
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    private static boolean isValidChar(char c) {
        return c < 128 && DECODE_TABLE[c] != -1;
    }

    private static int removeWhiteSpace(char[] data) {
        if (data == null) {
            return 0;
        } else {
            int j = 0;
            int length = data.length;

            for (int i = 0; i < length; ++i) {
                if (data[i] != 32 && data[i] != 13 && data[i] != 10 && data[i] != 9) {
                    data[j++] = data[i];
                }
            }

            return j;
        }
    }
}

/*
 * Keystream transform in the RC4 form, keyed by a fixed string held inside crypt. Each call builds
 * a new State, so identical input always gives identical output, and running crypt twice over the
 * same bytes gives them back. AesCipher uses this to rebuild its key and IV.
 */
package app.crypto;

public final class Rc4Cipher {

    // RC4：先用固定密钥初始化 S 盒，再生成密钥流与数据逐字节异或（原地修改）
    public static byte[] crypt(byte[] data) {
        State state = new State();
        int j = 0;
        for (int i = 0; i < 256; i++) {
            state.sBox[i] = i;
        }
        state.index = 0;
        state.secondIndex = 0;
        int keyIndex = 0;
        int boxIndex = 0;
        for (; boxIndex < 256; boxIndex++) {
            try {
                String key = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK";
                // keyIndex wraps at 256, so only the first 256 characters of key are read; all
                // terms are non-negative, so % 256 keeps next in 0..255.
                int next = ((key.charAt(keyIndex) + state.sBox[boxIndex]) + j) % 256;
                int[] box = state.sBox;
                int tmp = box[boxIndex];
                box[boxIndex] = box[next];
                box[next] = tmp;
                keyIndex++;
                keyIndex %= 256;
                j = next;
            } catch (Exception e) {
                // A null state ends the schedule and makes crypt return null rather than a
                // half-keyed result.
                state = null;
                break;
            }
        }
        if (state == null) {
            return null;
        }
        int index = state.index;
        int secondIndex = state.secondIndex;
        // This loop is outside the try: empty data comes back unchanged, while null data throws.
        for (int pos = 0; pos < data.length; pos++) {
            int nextIndex = (index + 1) % 256;
            secondIndex = (state.sBox[nextIndex] + secondIndex) % 256;
            int[] box = state.sBox;
            int tmp = box[nextIndex];
            box[nextIndex] = box[secondIndex];
            box[secondIndex] = tmp;
            int streamIndex = (state.sBox[nextIndex] + state.sBox[secondIndex]) % 256;
            data[pos] = (byte) (state.sBox[streamIndex] ^ data[pos]);
            index = nextIndex;
        }
        state.index = index;
        state.secondIndex = secondIndex;
        return data;
    }

    public static final class State {
        // 流密码加解密时使用的中间数组，共256项
        public int[] sBox = new int[256];
        public int index;
        public int secondIndex;
    }
}

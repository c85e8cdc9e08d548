package pinyindict;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The polyphone word list for PinyinUtil: words whose characters are read differently than alone
 * (e.g. 重庆 CHONG QING). Read once from the asset polyphone_dict.txt, one word a line followed by
 * its syllables, separated by spaces.
 */
public final class PolyphoneDict implements app.pinyin.PolyphoneDict {

    static final String ASSET = "polyphone_dict.txt";

    private static volatile PolyphoneDict instance;

    private final Map<String, String[]> words;

    private PolyphoneDict(Map<String, String[]> words) {
        this.words = words;
    }

    public static PolyphoneDict getInstance(Context context) {
        if (instance == null) {
            synchronized (PolyphoneDict.class) {
                if (instance == null) {
                    instance = new PolyphoneDict(load(context));
                }
            }
        }
        return instance;
    }

    private static Map<String, String[]> load(Context context) {
        Map<String, String[]> words = new HashMap<>();
        try (InputStream in = context.getAssets().open(ASSET)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 2) {
                    continue;
                }
                String[] pinyin = new String[parts.length - 1];
                System.arraycopy(parts, 1, pinyin, 0, pinyin.length);
                words.put(parts[0], pinyin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return words;
    }

    @Override
    public String[] pinyinOf(String chinese) {
        return words.get(chinese);
    }

    @Override
    public Set<String> polyphones() {
        return Collections.unmodifiableSet(words.keySet());
    }
}

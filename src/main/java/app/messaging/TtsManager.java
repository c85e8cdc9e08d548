/*
 * Wraps one speech synthesizer. The first getInstance call builds the manager, whose constructor
 * sets the app context, credentials and voice parameters and then starts online TTS. speak passes
 * any non-empty text to the synthesizer. Every nonzero return code is only logged, so a failed
 * setup step does not stop construction.
 */
package app.messaging;

import android.text.TextUtils;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.twitter.sdk.android.core.models.AppHelper;
import app.config.AppConfigUtils;

public final class TtsManager {
    private static SpeechSynthesizer synthesizer;
    private static TtsManager instance;

    private TtsMode mode = TtsMode.ONLINE;

    private TtsManager() {
        SpeechSynthesizer synthesizerInstance = SpeechSynthesizer.getInstance();
        synthesizer = synthesizerInstance;
        synthesizerInstance.setContext(AppConfigUtils.getAppContext());

        int result = synthesizer.setAppId("YOUR_APP_ID");
        checkError(result, "setAppId");

        int result2 = synthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        checkError(result2, "setApiKey");

        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        synthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "5");
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");
        synthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");
        synthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        synthesizer.setAudioStreamType(2);

        // initTts runs last, after every parameter has been set, with the mode field, which is
        // ONLINE unless changed.
        int result3 = synthesizer.initTts(this.mode);
        checkError(result3, "initTts");
    }

    public static TtsManager getInstance() {
        if (instance == null) {
            instance = new TtsManager();
        }
        return instance;
    }

    /**
     * Null or empty text returns without calling the synthesizer. If the static field was never
     * set, speak only logs an error.
     */
    public final void speak(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        SpeechSynthesizer synthesizer = TtsManager.synthesizer;
        if (synthesizer == null) {
            AppHelper.logE("SpeechSynthesizerManager", "[ERROR], 初始化失败");
        } else {
            checkError(synthesizer.speak(str), "speak");
        }
    }

    /**
     * Zero means success. Any other code is logged with the name of the call that returned it.
     */
    private void checkError(int i, String str) {
        if (i != 0) {
            AppHelper.logD("SpeechSynthesizerManager", "error code :" + i + " method:" + str + ", 错误码文档:http://yuyin.baidu.com/docs/tts/122 ");
        }
    }
}

// Stand-in for iFlytek's speech synthesizer (com.iflytek.cloud, not served by any registry). As iFlytek's,
// it can be created only after SpeechUtility.createUtility; no synthesis engine is installed here, so each
// startSpeaking ends at once (on the main thread) in onCompleted with the "component not installed" error.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    /** iFlytek's code for a synthesis component that is not installed. */
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) return null;
        if (listener != null) listener.onInit(ERROR_COMPONENT_NOT_INSTALLED);
        return new SpeechSynthesizer();
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(new SpeechError("speech component not installed"));
                }
            });
        }
        return ERROR_COMPONENT_NOT_INSTALLED;
    }
}

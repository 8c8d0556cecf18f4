package com.quadaren.smartpay;

import android.content.Context;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Speaks a text with iFlytek's synthesizer (SpeechUtility is created in ApplicationEx); the listener hears
 * the end, or the error when no synthesizer can be had.
 */
public final class SpeechHelper {
    private SpeechHelper() {
    }

    public static void speak(Context context, String text, SynthesizerListener listener) {
        SpeechSynthesizer synthesizer = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), null);
        if (synthesizer == null) {
            listener.onCompleted(new SpeechError("no speech synthesizer"));
            return;
        }
        synthesizer.startSpeaking(text, listener);
    }
}

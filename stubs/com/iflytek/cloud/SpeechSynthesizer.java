/*
 * Stand-in for the iFlytek speech SDK's synthesizer, whose SDK and cloud text-to-speech service
 * can't be had here. It hands the text to Android's TextToSpeech, in the language of the voice set
 * under "voice_name": xiaomei is the SDK's Cantonese voice (zh-HK), xiaoyan its Mandarin one (zh-CN).
 */
package com.iflytek.cloud;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;

    private final TextToSpeech tts;
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), null);
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        synthesizer = new SpeechSynthesizer(context);
        return synthesizer;
    }

    public static SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        tts.setLanguage(Locale.forLanguageTag("xiaomei".equals(parameters.get("voice_name")) ? "zh-HK" : "zh-CN"));
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}

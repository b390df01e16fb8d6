// Stand-in for the iFlytek speech SDK: the speech synthesizer, handing the text to Android's TextToSpeech and
// reporting begin, progress, pause/resume and completion to the SynthesizerListener on the main thread.
// Parameters used: "speed" and "volume" (0-100, 50 = normal speed); others are kept but have no effect.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final TextToSpeech tts;
    private boolean ready;
    private String text;
    private int offset;    // where the current utterance starts in text
    private int position;  // last character reached
    private SynthesizerListener listener;
    private int utterance;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (initListener != null) initListener.onInit(ready ? 0 : status);
                if (ready && text != null && listener != null) speakFrom(offset);
                else if (!ready && listener != null) listener.onCompleted(new SpeechError(status, "TextToSpeech is not available"));
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(final String utteranceId) {
                post(utteranceId, new Runnable() {
                    @Override
                    public void run() {
                        if (offset == 0) listener.onSpeakBegin();
                    }
                });
            }

            @Override
            public void onRangeStart(final String utteranceId, final int start, final int end, int frame) {
                post(utteranceId, new Runnable() {
                    @Override
                    public void run() {
                        position = offset + start;
                        listener.onSpeakProgress(percent(position), offset + start, offset + end);
                    }
                });
            }

            @Override
            public void onDone(final String utteranceId) {
                post(utteranceId, new Runnable() {
                    @Override
                    public void run() {
                        SynthesizerListener done = listener;
                        position = text.length();
                        text = null;
                        listener = null;
                        done.onSpeakProgress(100, position, position);
                        done.onCompleted(null);
                    }
                });
            }

            @Override
            public void onError(final String utteranceId) {
                post(utteranceId, new Runnable() {
                    @Override
                    public void run() {
                        SynthesizerListener failed = listener;
                        text = null;
                        listener = null;
                        failed.onCompleted(new SpeechError(TextToSpeech.ERROR, "TextToSpeech failed"));
                    }
                });
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        if ("speed".equals(key) && value != null) tts.setSpeechRate(Math.max(1, Integer.parseInt(value)) / 50f);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        tts.stop();
        this.text = text == null ? "" : text;
        this.listener = listener;
        offset = 0;
        position = 0;
        if (ready) speakFrom(0);
        // Buffering is reported once, as 100 percent of the whole text, as soon as speaking
        // starts; the iFlytek engine reports buffer progress step by step while it synthesizes.
        if (listener != null) listener.onBufferProgress(100, 0, this.text.length(), null);
        // Always 0 (success) in this stub, even when the engine is not ready yet; the iFlytek call
        // returns an error code when speaking cannot start.
        return 0;
    }

    public void pauseSpeaking() {
        if (text == null) return;
        utterance++;
        tts.stop();
        if (listener != null) listener.onSpeakPaused();
    }

    public void resumeSpeaking() {
        if (text == null) return;
        if (listener != null) listener.onSpeakResumed();
        speakFrom(position);
    }

    public void stopSpeaking() {
        utterance++;
        text = null;
        listener = null;
        tts.stop();
    }

    public void destroy() {
        stopSpeaking();
        tts.shutdown();
    }

    private void speakFrom(int start) {
        offset = Math.min(start, text.length());
        Bundle bundle = new Bundle();
        String volume = params.get("volume");
        if (volume != null) bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, Integer.parseInt(volume) / 100f);
        tts.speak(text.substring(offset), TextToSpeech.QUEUE_FLUSH, bundle, String.valueOf(++utterance));
    }

    private int percent(int at) {
        return text == null || text.isEmpty() ? 100 : at * 100 / text.length();
    }

    /** Runs the report on the main thread if it still belongs to the utterance being spoken. */
    private void post(final String utteranceId, final Runnable report) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && text != null && String.valueOf(utterance).equals(utteranceId)) report.run();
            }
        });
    }
}

// Stand-in for the iFlytek speech SDK: hears one text being spoken (progress in percent of the text, positions
// in characters); onCompleted gets null when all was spoken.
package com.iflytek.cloud;

public interface SynthesizerListener {
    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    void onSpeakProgress(int percent, int beginPos, int endPos);

    void onCompleted(SpeechError error);
}

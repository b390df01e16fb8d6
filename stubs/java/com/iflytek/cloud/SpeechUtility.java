// Stand-in for the iFlytek speech SDK: the SDK set-up. Speech here is Android's TextToSpeech, so the component to
// install is the system's speech engine.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) utility = new SpeechUtility();
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    public String getComponentUrl() {
        return "market://details?id=com.google.android.tts";
    }
}

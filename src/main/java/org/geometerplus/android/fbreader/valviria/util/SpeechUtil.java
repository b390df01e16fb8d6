/*
 * Wraps one iFlytek SpeechSynthesizer held in the static mTts: initSpeechSynthesis creates it,
 * sets voice, speed and volume from Util settings and starts speaking, and the other methods
 * pause, resume, stop, restart or retune that same instance. Apart from starSpeechSynthesis they
 * do nothing while mTts is null, so they have no effect before init or after destroy.
 */
package org.geometerplus.android.fbreader.valviria.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

public class SpeechUtil {
    private static SpeechSynthesizer mTts;

    public static void initSpeechSynthesis(Context context,String strText,SynthesizerListener sy){
        String voiceName = Util.getXFSpeechVoiceName(context);
        String speed = Util.getXfSpeechSpeed(context);
        String volume = Util.getXFSpeechVolume(context);
        Log.d("reader", "SpeechUtil initSpeechSynthesis text:"+ strText);
        // Each call creates a new synthesizer and stores it in mTts, so later calls act on the
        // newest one.
        mTts = SpeechSynthesizer.createSynthesizer(context, null);
        Log.d("reader", "SpeechUtil createSynthesizer mTts:"+ mTts);
        // 根据合成引擎设置相应参数
        mTts.setParameter("voice_name",voiceName);
        mTts.setParameter("speed", speed);
        mTts.setParameter("volume", volume);
        // These parameters are set before startSpeaking so that they apply to this utterance.
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("tts_buffer_time", "0");
        mTts.startSpeaking(strText, sy);
    }

    public static void installSpeechService(Context context){
        // Opens the component URL that SpeechUtility reports, using an ACTION_VIEW intent.
        Uri parse = Uri.parse(SpeechUtility.getUtility().getComponentUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        context.startActivity(intent);
    }

    public static void setSpeechSpeed(String speed){
        if(mTts!=null){
            mTts.setParameter("speed", speed);
        }
    }

    public static void destorySpeechSynthesis(){
        if(mTts != null){
            mTts.destroy();
            // Clearing the field turns the null-guarded methods into no-ops until the next
            // initSpeechSynthesis.
            mTts = null;
        }
    }

    public static void pauseSpeechSynthesis(){
        if(mTts!=null){
            mTts.pauseSpeaking();
        }
    }

    public static void resumeSpeechSynthesis(){
        if(mTts!=null){
            mTts.resumeSpeaking();
        }
    }

    public static void stopSpeechSynthesis(){
        if(mTts!=null){
            mTts.stopSpeaking();
        }
    }

    /**
     * This method does not check mTts, so it must come after initSpeechSynthesis and before
     * destorySpeechSynthesis, or it throws NullPointerException.
     */
    public static void starSpeechSynthesis(String strText,SynthesizerListener sy){
        mTts.startSpeaking(strText, sy);
    }

}

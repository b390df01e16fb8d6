/*
 * Bridge that the JavaScript of a WebView page calls. The page reports audio state and errors,
 * which are turned into toasts or handed on to MainActivity.
 */
package com.k12n.customview

import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.k12n.activity.MainActivity
import com.k12n.presenter.net.bean.AudioMusicBean
import com.k12n.util.ToastUtil

class JavaScriptInterface {

    /**
     * 获取音频的信息
     * isStart 播放状态，true为播放，false为暂停
     * audioDataJson 播放内容的数据  json用到音频内容名称
     * imgUrl 当前课次的图片
     * index 当前播放音频的索引
     */
    @JavascriptInterface
    fun audioStartOrStop(isStart: Boolean, audioDataJson: String, imgUrl: String, index: Int) {
        Log.d("webtag", "获取音频的信息" + isStart + "---" + audioDataJson + "----" + imgUrl + "----" + index)
        // Empty JSON is rejected with a toast before Gson runs. Malformed JSON would still make
        // fromJson throw.
        if (audioDataJson.isEmpty()) {
            ToastUtil.makeText("抱歉!数据传输失败,请联系客服")
            return
        }
        val fromJson = Gson().fromJson<AudioMusicBean>(audioDataJson, AudioMusicBean::class.java)
        // JavaScript bridge calls arrive off the main thread, so the update is posted to
        // MainActivity's UI thread.
        MainActivity.instance.runOnUiThread {
            MainActivity.instance.onshowAudioData.showAudioData(isStart, fromJson, imgUrl, index)
        }
    }

    @JavascriptInterface
    fun showError(error: String) {
        if (error.isEmpty()) {
            return
        }
        ToastUtil.makeText(error)
    }

}

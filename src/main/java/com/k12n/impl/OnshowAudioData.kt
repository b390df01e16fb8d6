/*
 * Receives a show flag, an optional AudioMusicBean, an optional image URL and an index.
 */
package com.k12n.impl

import com.k12n.presenter.net.bean.AudioMusicBean

/**
 * @Describe: 音频
 */
interface OnshowAudioData {
    fun showAudioData(show: Boolean, audioMusicBean: AudioMusicBean?, imgUrl: String?, index: Int)
}

/*
 * Single no-argument hook, dissmissPlsy, that callers invoke and implementers define.
 */
package com.k12n.impl

//停止语音播放
interface IDissmissPlay{
    fun dissmissPlsy()
}

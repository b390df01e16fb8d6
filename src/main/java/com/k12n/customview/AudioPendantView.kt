/*
 * Builds a floating audio player bar that rests slid out to the side and slides in when its cover
 * image is tapped. The constructor inflates the layout, wires each button to the OnClickMusic
 * callback and starts an endless spin of the cover. initPosition then pushes the panel out by the
 * width of cl_audio once that width is known. A tap on the collapsed cover slides it back in and
 * queues message 1 on AudioHandler, which slides it out again five seconds later. setAudioData
 * feeds in the lesson, cover and play state, and the attach and detach overrides keep the spin in
 * step with that state.
 */
package com.k12n.customview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.k12n.R
import com.k12n.presenter.net.bean.AudioMusicBean
import com.k12n.tinker.app.SampleApplicationLike

/**
 * 音频悬浮窗
 */
class AudioPendantView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    /**
     * True while the panel is slid out. The cover tap only expands when this is set, so repeated
     * taps cannot queue extra collapse messages.
     */
    private var isClose = true
    var isVisIble = false
    private var audioHandler = AudioHandler()
    /**
     * Flipped on each tap of the play button and starting false, so the first tap calls stopMusic
     * and the next calls startMusic. setAudioData never changes it.
     */
    private var isStart = false //是否是开始播放
    var isDelete = false
    var isOnclickDelete = false

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, so 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    fun dip2px(dp: Float, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    inner class AudioHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    isClose = true
                    // Moves the whole view right by the width of cl_audio, from its resting place,
                    // which collapses the panel.
                    ObjectAnimator.ofFloat(this@AudioPendantView, "translationX", 0f, findViewById<ConstraintLayout>(R.id.cl_audio).width.toFloat()).start()
                }
            }
        }
    }

    interface OnClickMusic {
        fun startMusic()//开始播放
        fun stopMusic() //暂停播放
        fun nextMusic() //下一首
        fun topMusic()   //上一首
        fun startActivtyAudio()
    }

    private var objectAnimator: ObjectAnimator? = null
    private var isSpinPaused = false
    var onClickMusic: OnClickMusic? = null;

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.audio, this, false)
        addView(inflate)
        findViewById<AppCompatImageView>(R.id.aciv_audio_delete).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                this@AudioPendantView.visibility = View.GONE
                isClose = true
                isDelete = true
                isOnclickDelete = true
                onClickMusic?.stopMusic()
            }
        })
        findViewById<RoundImageView>(R.id.aciv_audio_img).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Only a collapsed panel expands. After it slides in, the delayed message 1
                // collapses it again 5000 ms later.
                if (isClose) {
                    ObjectAnimator.ofFloat(this@AudioPendantView, "translationX", findViewById<ConstraintLayout>(R.id.cl_audio).width.toFloat(), 0f).start()
                    isClose = false
                    //发送事件延时5秒
                    audioHandler.sendEmptyMessageDelayed(1, 5000);
                }
            }
        })
        findViewById<AppCompatImageView>(R.id.aciv_audio_right).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onClickMusic?.nextMusic()
            }
        })
        findViewById<AppCompatImageView>(R.id.aciv_audio_left).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
               onClickMusic?.topMusic()
            }
        })
        findViewById<AppCompatImageView>(R.id.aciv_audio_audio).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (isStart) {//播放
                    onClickMusic?.startMusic()
                    isStart = false
                } else {
                    onClickMusic?.stopMusic()
                    isStart = true
                }
            }
        })
        findViewById<ConstraintLayout>(R.id.cl_audio_).setOnClickListener(object :OnClickListener{
            override fun onClick(v: View?) {
                onClickMusic?.startActivtyAudio()
            }
        })
        initPosition();
        // Spins the cover one full turn every 5000 ms at a constant rate. A repeat count of -1
        // repeats it forever, and each cycle starts over at 0.
        objectAnimator = ObjectAnimator.ofFloat(findViewById<RoundImageView>(R.id.aciv_audio_img), "rotation", 0f, 360f);
        objectAnimator?.duration = 5000;
        objectAnimator?.interpolator = LinearInterpolator()
        objectAnimator?.repeatCount = -1
        objectAnimator?.repeatMode = ValueAnimator.RESTART
        objectAnimator?.start();
    }

    /**
     * pause and resume need API 19. A true flag resumes the spin and shows audio_start, and false
     * pauses it and shows audio_stop. The branch's side effects run before setImageResource gets
     * the chosen icon. A failed image load shows the logo instead.
     */
    @RequiresApi(19)
    fun setAudioData(boolean: Boolean, audioMusicBean: AudioMusicBean?,imgUrl:String) {
        findViewById<AppCompatTextView>(R.id.actv_audio_name).text = audioMusicBean?.lessonName;
        Glide.with(SampleApplicationLike.instance).load(imgUrl).apply(RequestOptions().error(R.mipmap.logo)).into(findViewById<RoundImageView>(R.id.aciv_audio_img));
        findViewById<AppCompatImageView>(R.id.aciv_audio_audio).setImageResource(if (boolean) {
            isSpinPaused = false
            objectAnimator?.resume();
            R.mipmap.audio_start;
        } else {
            isSpinPaused = true
            objectAnimator?.pause();
            R.mipmap.audio_stop;
        })
    }

    /**
     * Detaching cancels the spin, so on return isStarted is false and the animation restarts from
     * 0. If setAudioData last paused it, it is paused again at once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (objectAnimator?.isStarted == false) {
            objectAnimator?.start()
            if (isSpinPaused && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                objectAnimator?.pause()
            }
        }
    }

    /**
     * Stops the endless spin while the view is off screen. onAttachedToWindow restarts it.
     */
    override fun onDetachedFromWindow() {
        objectAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Posting to cl_audio waits until after layout, when its width is known. The zero-duration
     * animator then jumps straight to the collapsed offset, which matches isClose starting as
     * true.
     */
    fun initPosition() {
        findViewById<ConstraintLayout>(R.id.cl_audio).post(object : Runnable {
            override fun run() {
                ObjectAnimator.ofFloat(this@AudioPendantView, "translationX", 0f, findViewById<ConstraintLayout>(R.id.cl_audio).width.toFloat()).setDuration(0).start()
            }
        });
    }

}

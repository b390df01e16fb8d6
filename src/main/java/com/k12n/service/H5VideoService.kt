/*
 * Runs as both a bound and a started service. onBind hands out the binder of an AIDL stub whose
 * bind() does nothing, and onStartCommand asks the system to recreate the service after it is
 * killed.
 */
package com.k12n.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.k12n.IMyAidlInterface

//Service一旦创建就会一直存在，除非调用了stopService或stopSelf，或者资源不足时被回收。
//onStartCommand可以选择它的返回值来决定Service被系统回收后的处理方式
class H5VideoService : Service() {

    private val mInterface: IMyAidlInterface = object : IMyAidlInterface.Stub() {
        override fun bind() {

        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Every bind receives the same stub instance, so all clients share one binder.
        return mInterface.asBinder()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //START_STICKY：如果Service被系统Kill后，系统会重新创建它，但onStartCommand()收到的intent为null；
        //START_NOT_STICKY：如果Service被系统Kill后，系统不做任何工作，因为就它的价值不是那么大，让系统杀掉也不会有多大影响；
        //START_REDELIVER_INTENT：如果传递进来的intent在处理过程中被系统kill掉，那么，系统重新启动后那个intent会被重发；
        return START_STICKY
    }

}

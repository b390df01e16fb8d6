package com.k12n.tinker.app.service;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.k12n.util.KotlinUtilsKt;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

/**
 * optional, you can just use DefaultTinkerResultService
 */
public class SampleResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.SampleResultService";

    private void restartProcess() {
        TinkerLog.i(TAG, "app is background now, i can kill quietly");
        //you can send service or broadcast intent to restart your process
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onPatchResult(final PatchResult result) {
        if (result == null) {
            TinkerLog.e(TAG, "SampleResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "SampleResultService receive result: %s", result.toString());
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isSuccess) {
                Log.d(TAG, "onPatchResult: " + "patch success, please restart process");
            } else {
                Log.d(TAG, "patch fail, please check reason");
            }
        });

        if (result.isSuccess) {
            //the result.rawPatchFilePath will be deleted
            deleteRawPatchFile(new File(result.rawPatchFilePath));
            if (KotlinUtilsKt.isAppInBackground(getApplicationContext())) {
                restartProcess();
            }
        }

        //is success and newPatch, it is nice to delete the raw file, and restart at once if the app is in the background
        //for old patch, you can wait the next time restart process

        //is fail , you can show toast or notification to user
        //no need to restart process
    }
}

/*
 * Finds the device's city once and loads the library list for it. checkPermission stores the
 * Context and checks fine-location permission. It then either asks for permission or gets the
 * application's location service, registers mListener and starts locating; the permission and
 * activity-result callbacks resume that same path. mListener reports the city or an error to the
 * view, calls getLibraryList, and stops the service. initLocationService and getLibraryList's
 * callback both use the Context that checkPermission stores, so checkPermission must run before
 * the other entry points.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.app.ZDLibraryApplication;
import com.valviria.zdbooklibrary.common.LocationService;
import com.valviria.zdbooklibrary.mvp.view.LoadView;
import com.valviria.zdbooklibrary.util.PermissionUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationPresenter {
    private LocationService locationService;
    private LoadView loadView;
    private Context context;


    private Api api;

    public LocationPresenter(LoadView loadView) {
        this.loadView = loadView;
        api = ApiManager.create(Api.class);
    }

    private void initLocationService(){
        // The service belongs to the application object, not this presenter; onStop only undoes
        // the listener registration and drops this reference.
        locationService = ((ZDLibraryApplication) ((Activity) context).getApplication()).locationService;
        locationService.registerListener(mListener);
        // The launching Intent's "from" extra picks the options: missing or 0 applies the default
        // options, 1 reapplies the current ones, and any other value leaves them unchanged.
        int isUpdate = ((Activity) context).getIntent().getIntExtra("from", 0);
        if (isUpdate == 0) {
            //设置定位参数
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (isUpdate == 1) {
            //更新定位参数
            locationService.setLocationOption(locationService.getOption());
        }
    }

    public void checkPermission(Context context, boolean isFragment, Fragment fragment) {
        this.context = context;
        Log.d("permission"," checkPermission ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION):"+ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION));
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // 是否应该显示权限请求
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION)) {

                // When the user has refused before, only a toast appears and no request is made,
                // so locating does not start from this call.
                ToastUtil.showToast("定位当前地址需要打开定位权限");

            } else {

                // 申请定位权限
                PermissionUtil.switchPhoneRequestPermission(context, isFragment, fragment);
            }
        } else {
            Log.d("permission", "start gps location");
            loadView.checkPermissionResultSuccess();
            // The service is set up on first use and again after onStop, and other calls reuse it
            // along with its registered listener.
            if (null == locationService) {
                initLocationService();
            }
            Log.d("debug","locationService:"+locationService);
            if (null != locationService) {
                locationService.start();
            }

        }
    }

    /**
     * A fix counts as usable only if it is non-null, has a non-empty address string and is not a
     * server-error type. Both branches stop the service, so locating ends after the first
     * callback.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            if (null != location && location.getAddrStr() != null && location.getAddrStr().length() > 0 && (location.getLocType() != BDLocation.TypeServerError)) {

                loadView.searchLocationResult(location.getCity());

                // A null city passes the checks above and is then dropped silently by
                // getLibraryList.
                getLibraryList(location.getCity());

                locationService.stop();
            } else {
                loadView.searchLocationError();
                locationService.stop();
            }
        }

    };

    public void getLibraryList(String cityName){
        Log.d("debug","getLibraryList  city:"+cityName);

        // A null city returns without notifying the view, so neither success nor failure follows.
        if (cityName == null ){
            return;
        }
        // One trailing 市 or 省 is cut before the query, so "杭州市" becomes "杭州". Names without those
        // endings pass unchanged.
        if (cityName.endsWith("市") || cityName.endsWith("省")){
            cityName = cityName.substring(0,cityName.length() - 1);
        }
        Log.d("debug","getLibraryList  substring city:"+cityName);
        Call<ResponseBody> call = api.getLibraryList("LibraryList",cityName,"android");
        Log.d("debug","getLibraryList call:"+call.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.d("debug", "response isSuccessful:" + response.isSuccessful() + " msg:" + response.errorBody());
                    if (response.isSuccessful()) {
                        String jsonStr = response.body().string();
                        Log.d("debug", "getLibraryList enqueue jsonStr:" + jsonStr);
                        ApiResponse<Object> baseResponse = JsonUtil.fromJson(jsonStr, ApiResponse.class);
                        // retCode 0 is the only success, and data reaches the view as its toString
                        // form. Any other outcome, including an HTTP error or an unreadable body,
                        // reports code 111 with the R.string.error text.
                        if (baseResponse.retCode == 0) {
                            loadView.getLibrarySuccess(baseResponse.data.toString());
                        } else {
                            loadView.getLibraryFail(111,context.getResources().getString(R.string.error));
                        }
                    } else {
                        loadView.getLibraryFail(111,context.getResources().getString(R.string.error));
                    }
                } catch (IOException e) {
                    Log.e("debug", "msg:" + e.getMessage());
                    loadView.getLibraryFail(111,context.getResources().getString(R.string.error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("debug", "getLibraryList enqueue onFailure call:" + call.toString());
                // Transport failures also use 111, but with a fixed network message instead of the
                // resource string.
                loadView.getLibraryFail(111,"网络已断开,请检查你的网络");
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // 从GPS设置页返回
        if (requestCode == 11) {

            // Lazy setup as in checkPermission; it needs the Context already stored by
            // checkPermission.
            if (null == locationService) {
                initLocationService();
            }
            locationService.start();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 定位权限请求结果
        if (requestCode == 10){
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length == 0) {
                loadView.checkPermissionResultFailed();
                return;
            }
            Log.d("debug","EnterActivity onRequestPermissionsResult grantResults[0]:"+grantResults[0]);
            // Only the first result entry is read.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast("开始gps定位");

                loadView.checkPermissionResultSuccess();
                initLocationService();

                if (null != locationService) {
                    locationService.start();
                }

            } else {
                loadView.checkPermissionResultFailed();
            }
        }
    }

    public void onStop() {
        if (null != locationService) {
            // The listener is unregistered and the field cleared, so the next start rebuilds
            // everything through initLocationService.
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
            locationService = null;
        }
    }

    /**
     * Starts without any permission check, relying on an earlier checkPermission that also stored
     * the Context.
     */
    public void startLocationService() {
        if (null == locationService) {
            initLocationService();
        }
        locationService.start();
    }
}

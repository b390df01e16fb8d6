/*
 * Adapts a Retrofit ResponseBody call to a BaseView. A 2xx body parsed as JuheApiResponse with
 * retCode 0 yields onSuccess with the data's string form. A nonzero retCode yields onFail with
 * that code and retMessage. Read or parse exceptions, non-2xx responses and transport failures all
 * yield onFail(-1, "未知错误").
 */
package org.geometerplus.android.fbreader.valviria.ui.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.JuheApiResponse;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JuHeCallback implements Callback<ResponseBody> {

    private BaseView mBaseView;

    public JuHeCallback(BaseView baseView) {
        mBaseView = baseView;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            JuheApiResponse apiResponse;
            String data = null;
            // The data is converted inside the try so that exceptions there are caught too; any
            // caught exception reports -1 and returns, so apiResponse is always set when the code
            // below runs.
            try {
                String responseStr = response.body().string();
                apiResponse = JsonUtil.fromJson(responseStr, JuheApiResponse.class);
                if (apiResponse.retCode == 0) {
                    data = apiResponse.data.toString();
                }
            } catch (IOException | RuntimeException e) {
                Log.e("debug", "msg:" + e.getMessage());
                mBaseView.onFail(-1, "未知错误");
                return;
            }
            if (apiResponse.retCode == 0) {
                mBaseView.onSuccess(data);
            } else {
                mBaseView.onFail(apiResponse.retCode, apiResponse.retMessage);
            }
        } else {
            mBaseView.onFail(-1, "未知错误");
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        mBaseView.onFail(-1, "未知错误");
    }


}

/*
 * Shows one category's learning resources in a list and opens each entry according to its kind.
 * When the view is created it reads the category from the arguments and posts the category ID with
 * the saved token. It then either fills the RecyclerView or shows the empty panel. Each row's
 * button routes by category name: documents pass a storage permission check before the file
 * viewer, audio goes to the shared music player after a Wi‑Fi check, and video opens a fullscreen
 * player. A download path writes files to external storage while the loading dialog held in
 * roundCornerDialog_loading is shown.
 */
package com.k12n.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.FileDisplayActivity;
import com.k12n.customview.AudioPlayer.music.MusicPlaylist;
import com.k12n.customview.FileView.LoadFileModel;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.HomeInfo;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.service.MusicPlayerManager;
import com.k12n.util.DateFormatUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.k12n.util.URLEncoderURI;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecourseChildFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Both storage permissions are checked as a set; requestPermission opens a document only when
     * all of them are granted.
     */
    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private RecourseListViewAdapter recourseListViewAdapter;
    /**
     * Replaced by the list the server returns; audio playback indexes it by the row position the
     * adapter reports, so it must hold the same list the adapter shows.
     */
    private ArrayList<Resource> resInfoDatas = new ArrayList<>();
    /**
     * The resource last chosen for viewing. playFile sets it before the permission check so
     * requestPermission can still reach it when re-invoked after a grant, and getFileName reads
     * its name for the cache file.
     */
    private Resource resourcesInfo;
    @InjectView(R.id.rv_recourselist)
    RecyclerView rvRecourselist;
    @InjectView(R.id.iv_norecourse)
    ImageView ivNorecourse;
    @InjectView(R.id.tv_norecourse)
    TextView tvNorecourse;
    @InjectView(R.id.rl_norecourse)
    RelativeLayout rlNorecourse;
    //加载文件进度框
    private RoundCornerDialog roundCornerDialog_loading;
    /**
     * Refreshed from preferences on each row button click; the network requests read their own
     * local copy instead.
     */
    private String token;
    private String TAG = "RecourseChildFragment";
    /**
     * Play order codes compared with MusicPlayerManager's current order in initAudioPlay.
     */
    public final static int ORDER_NORMAL = 11;
    public final static int ORDER_REVERSE = 12;
    /**
     * The hosting activity, captured in onCreate and used for preferences, dialogs and the
     * adapter; it is null before onCreate runs.
     */
    private Context context;
    private String class_id;
    private String gc_name;


    /**
     * True only when there is an active network and its type is Wi‑Fi; no connection at all counts
     * as not Wi‑Fi, so playMusic then asks before playing.
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e("RecourseChildFragment", "onCreateView");
        View view = inflater
                .inflate(R.layout.fragment_resourcechild, container, false);
        // Binds the annotated fields before anything reads them; the callbacks started by initData
        // touch rlNorecourse and rvRecourselist.
        ButterKnife.inject(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The class_info argument must be the category bean; its ID filters the request and
            // its name is kept in gc_name.
            HomeInfo.ResourcesBean.ResourcesClassBean serializable = (HomeInfo.ResourcesBean.ResourcesClassBean) arguments.getSerializable("class_info");
            class_id = serializable.getGc_id();
            gc_name = serializable.getGc_name();
            LogUtil.e("RecourseChildFragment", class_id);
        }
        // The first load shows the loading indicator; a reload from the callback reuses the same
        // choice.
        initData(class_id, true);
        return view;
    }

    /**
     * Posts the saved token, or an empty string if none is stored, together with the category ID
     * to the resources action. The request is tagged with this fragment, so onDestroy can cancel
     * it.
     */
    private void initData(final String class_id, final boolean showLoadding) {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("gc_id", class_id);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=resources", this, params, new DialogCallback<ResponseBean<List<Resource>>>(getActivity(), false, showLoadding) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<List<Resource>>> response) {
                // The response list becomes the shared data source for both the adapter and audio
                // playback; the cast is needed because the field is declared as ArrayList.
                resInfoDatas = (ArrayList<Resource>) response.body().data;
                // An empty list shows the empty panel and hides the list, the same outcome as a
                // failed request.
                if (resInfoDatas.size() > 0) {
                    initRecyclerView(resInfoDatas);
                } else {
                    rlNorecourse.setVisibility(View.VISIBLE);
                    rvRecourselist.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ResponseBean<List<Resource>>> response) {
                super.onError(response);
                rlNorecourse.setVisibility(View.VISIBLE);
                rvRecourselist.setVisibility(View.GONE);
            }

            // Retries by sending the same request again with the same class_id and indicator
            // choice.
            @Override
            public void onReLoading() {
                super.onReLoading();
                initData(class_id, showLoadding);
            }
        });

    }


    /**
     * Builds a fresh adapter and layout manager on every successful load, so a reload replaces the
     * rows rather than appending. It then swaps the empty panel for the list.
     */
    private void initRecyclerView(List<Resource> datas) {
        recourseListViewAdapter = new RecourseListViewAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvRecourselist.setLayoutManager(layoutManager);
        rvRecourselist.setAdapter(recourseListViewAdapter);
        recourseListViewAdapter.setData(datas);
        rlNorecourse.setVisibility(View.GONE);
        rvRecourselist.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so no callback touches the views after
        // reset below nulls them.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.reset(this);
    }

    /**
     * Stores the resource first because requestPermission takes no argument and may run later,
     * when the annotation re-invokes it after a grant.
     */
    private void playFile(Resource resourcesInfo) {
        this.resourcesInfo = resourcesInfo;
        requestPermission();
    }

    /**
     * Request code 103 links this method to the permission request below: once the user grants
     * both permissions, EasyPermissions calls it again and the document opens. Any exception from
     * opening shows a toast saying the file could not be opened.
     */
    @AfterPermissionGranted(103)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            try {
                FileDisplayActivity.show(context, resourcesInfo);
            } catch (Exception e) {
                ToastUtil.makeText(context, "文件打开失败");
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 103, perms);
        }
    }

    /**
     * Left empty because the annotated requestPermission handles the granted case.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only a permanent denial (don't ask again) offers a dialog leading to the app settings
     * screen; an ordinary denial does nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开存储权限！")
                    .build()
                    .show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which dispatches it to the callbacks above and
        // to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Shows the loading dialog before resolving the path, because both branches of
     * getFilePathAndShowFile dismiss roundCornerDialog_loading.
     */
    private void openFile(Resource resourcesInfo) {
        showProgressBar();
        getFilePathAndShowFile(resourcesInfo);
    }

    private void getFilePathAndShowFile(Resource resourcesInfo) {
        final String url = resourcesInfo.getRes_url();
        // A URL containing http is downloaded first; any other value is treated as a local file
        // path.
        if (url != null && url.contains("http")) {
            downLoadFromNet(url);
        } else {
            roundCornerDialog_loading.dismiss();
            showFileDetail(new File(url));
        }
    }

    /**
     * Posts the resource ID with the token to add a member record. It shows no dialog or loader
     * and only logs the response code.
     */
    private void saveRecord(Resource resourcesInfo) {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        String res_id = resourcesInfo.getRes_id();
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("res_id", res_id);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_resources&op=member_resources_add", this, params, new DialogCallback<ResponseBean<String>>(getActivity(), false, false) {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<String>> response) {
                String data = response.body().code + "";
                LogUtil.e("saveRecord", data);
            }

        });
    }

    /**
     * 检查文件路径，并准备文件展示所需的临时目录
     */
    private void showFileDetail(File file) {
        // A null file or an empty path stops here, with only a log entry.
        if (file == null || TextUtils.isEmpty(file.toString())) {
            LogUtil.e("displayFile", "文件路径无效！");
            return;
        }

        // Makes sure the fixed reader temp folder exists. A failed mkdir is only logged, and the
        // caller gets no result either way.
        File folder = new File("/storage/emulated/0/TbsReaderTemp");
        boolean folder_exist = true;
        if (!folder.exists()) {
            LogUtil.d("displayFile", "准备创建" + folder + "！！");
            folder_exist = folder.mkdir();
            if (!folder_exist) {
                LogUtil.e("displayFile", "创建" + folder + "失败！！！！！");
            }
        }
    }


    /**
     * 获取下载缓存文件目录
     */
    private File getCacheDir(String url) {
        // The download directory is the 007 folder under external storage, whatever URL is passed.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
    }

    /**
     * 获取下载缓存文件的名称（包含路径）
     */
    private File getCacheFile(String url) {
        // The path is external storage plus 007/ plus getFileName(url), so it always lies inside
        // the directory from getCacheDir.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "007/" + getFileName(url));
        LogUtil.d(TAG, "缓存文件 = " + file.toString());
        return file;
    }

    /**
     * 获取文件名称(资源名加上url中的扩展名)
     */
    private String getFileName(String url) {
        // Takes the name from the stored resourcesInfo, not from the URL, and adds the URL's
        // extension. For example, the name Lesson with a URL ending a.pdf gives Lesson.pdf. If the
        // URL has no dot, the result ends in a bare dot, as in Lesson.
        return resourcesInfo.getRes_name() + "." + getFileType(url);
    }

    /**
     * Returns the text after the last dot, or an empty string for empty input or input without a
     * dot.
     */
    private String getFileType(String string) {
        if (TextUtils.isEmpty(string)) {
            LogUtil.d(TAG, "paramString---->null");
            return "";
        }
        LogUtil.d(TAG, "paramString:" + string);
        // For a URL ending file.v2.docx, lastIndexOf finds the dot before docx, so docx is
        // returned rather than v2.docx.
        int i = string.lastIndexOf('.');
        if (i <= -1) {
            LogUtil.d(TAG, "i <= -1");
            return "";
        }
        string = string.substring(i + 1);
        LogUtil.d(TAG, "paramString.substring(i + 1)------>" + string);
        return string;

    }

    /**
     * 从网络上下载文件到缓存目录
     */
    private void downLoadFromNet(final String url) {
        //1.获取缓存文件
        File file2Cache = getCacheFile(url);
        //2.删除本地0KB的空文件
        if (file2Cache.exists() && file2Cache.length() <= 0) {
            //存在且大小为0就删除
            LogUtil.d(TAG, "删除空文件！！");
            // A zero-length file left from an earlier attempt is deleted, and this call returns
            // without downloading.
            file2Cache.delete();
            return;
        }
        //3.开始下载
        LoadFileModel.loadPdfFile(url, new Callback<ResponseBody>() {
            // Streams the response body into the cache file in 2048-byte chunks, creating the
            // directory and file first if they are absent. The new FileOutputStream writes from
            // the start of any file that already exists.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtil.d(TAG, "下载文件-->onResponse");
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // The reported content length, used only to work out the logged percentage.
                    long totla = response.body().contentLength();
                    File fileCacheDir = getCacheDir(url);//获取缓存文件目录
                    if (!fileCacheDir.exists()) {
                        fileCacheDir.mkdirs();
                        LogUtil.d(TAG, "创建缓存目录： " + fileCacheDir.toString());
                    }
                    File file = getCacheFile(url);//获取缓存文件
                    LogUtil.d(TAG, "创建缓存文件： " + file.toString());
                    if (!file.exists()) {
                        file.createNewFile();//创建缓存文件
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent written so far: after 1024 of 4096 bytes, 1024 * 1.0f / 4096 *
                        // 100 gives 25.
                        int progress = (int) (sum * 1.0f / totla * 100);
                        //记录下载进度
                        LogUtil.d(TAG, "写入缓存文件" + file.getName() + "进度: " + progress);
                    }
                    fos.flush();
                    //下载完成
                    LogUtil.d(TAG, "文件下载成功,准备展示文件。");
                    // Reached only after the whole body is written; an exception jumps to the
                    // catch, which logs it and skips both the dismiss and showFileDetail.
                    roundCornerDialog_loading.dismiss();
                    showFileDetail(file);
                } catch (Exception e) {
                    LogUtil.d(TAG, "文件下载异常 = " + e.toString());
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close; close errors are ignored.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            // Deletes any partial cache file after a failed download, so a later attempt does not
            // find stale data.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d(TAG, "文件下载失败");
                File file = getCacheFile(url);
                if (file.exists()) {//手动删除缓存文件
                    LogUtil.d(TAG, "删除下载失败文件");
                    file.delete();
                }
            }
        });
    }

    /**
     * Encodes the URL as UTF‑8 with the project's URL encoder and starts the standard fullscreen
     * video player, titled with the resource name. If the encoding is unsupported, only the stack
     * trace is printed and nothing plays.
     */
    private void playMedia(Resource resourcesInfo) {
        String res_url = resourcesInfo.getRes_url();
        LogUtil.e("res_url", res_url);
        //转utf-8
        String strUTF8 = null;
        try {
            strUTF8 = URLEncoderURI.encode(res_url, "UTF-8");
            LogUtil.e("strUTF8", strUTF8);
            JZVideoPlayer.startFullscreen(getActivity(), JZVideoPlayerStandard.class, strUTF8, resourcesInfo.getRes_name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays straight away on Wi‑Fi; otherwise it asks first, because playback would use mobile
     * data.
     */
    private void playMusic(int position) {
        if (isWifi(context)) {
            initAudioPlay(position);
        } else {
            showNoWifiDialog(position);
        }
    }

    /**
     * Touching outside does not close this dialog, so the user must choose continue (继续播放), which
     * plays, or quit (退出播放), which does nothing.
     */
    private void showNoWifiDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        initAudioPlay(position);
                    }
                })
                .setNegativeButton("退出播放", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Queues the whole list only when nothing is playing or a different song is playing, compared
     * by res_id. Choosing the song already playing skips requeueing, and both cases go on to the
     * player screen.
     */
    private void initAudioPlay(int position) {
        String selectedMusicId = resInfoDatas.get(position).getRes_id();
        if (MusicPlayerManager.get().getPlayingSong() == null ||
                !selectedMusicId.equals(MusicPlayerManager.get().getPlayingSong().getRes_id())) {
            LogUtil.e("resInfoDatas", resInfoDatas.toString());
            // The playlist is built from the full resInfoDatas, so position picks the chosen row
            // within it.
            MusicPlaylist musicPlayList = new MusicPlaylist(resInfoDatas);
            LogUtil.e("musicPlayList", musicPlayList.toString());
            musicPlayList.setTitle("网络歌曲");
            MusicPlayerManager.get().playQueue(musicPlayList, position);
            // When the player reports ORDER_REVERSE, changeListOrder is called on the newly queued
            // list.
            if (MusicPlayerManager.get().getPlayOrder() == ORDER_REVERSE)
                MusicPlayerManager.get().changeListOrder();
        }
        gotoSongPlayerActivity();
    }

    //显示加载进度条
    private void showProgressBar() {
        // Each call builds a new dialog and overwrites roundCornerDialog_loading, so dismiss calls
        // elsewhere reach only the latest one. Outside touches are ignored, back presses go to
        // keylistener, and the spinner is a GIF loaded with Glide.
        View view = View.inflate(getActivity(), R.layout.dialog_loading, null);
        roundCornerDialog_loading = new RoundCornerDialog(getActivity(), 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog_loading.show();
        roundCornerDialog_loading.setCanceledOnTouchOutside(false);
        roundCornerDialog_loading.setOnKeyListener(keylistener);
        ImageView iv_load = (ImageView) view.findViewById(R.id.iv_loading);
        Glide.with(this).asGif().load(R.drawable.loading_img).into(iv_load);
    }

    /**
     * Only the first back event, not the repeats from holding the key, dismisses the loading
     * dialog and is consumed; every other key event returns false and passes through.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) { //连续点击无效，防止误触
                if (roundCornerDialog_loading != null) {
                    roundCornerDialog_loading.dismiss();
                }
                return true;
            } else {
                return false;
            }
        }
    };


    /**
     * Holds the list to show and inflates one item_recourse row per visible item, each wrapped in
     * a ViewHolder.
     */
    class RecourseListViewAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<Resource> mdatas = new ArrayList<>();
        private LayoutInflater mInflater;


        private RecourseListViewAdapter(Context context) {
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
        }

        /**
         * A non-empty list replaces the held reference and refreshes the rows. A null or empty
         * list instead clears the current list in place, with no notify call.
         */
        public void setData(List<Resource> mdatas) {
            if (mdatas != null && mdatas.size() > 0) {
                this.mdatas = mdatas;
                notifyDataSetChanged();
            } else {
                this.mdatas.clear();
            }

        }

        /**
         * True only when the list is non-null and has items; getItemCount uses it to report 0
         * otherwise.
         */
        private boolean isNull() {
            return null != mdatas && mdatas.size() > 0;
        }

        @Override
        public int getItemCount() {
            return isNull() ? mdatas.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // After a load, mdatas is the same list as resInfoDatas, so this position also indexes
            // resInfoDatas when audio is played.
            final Resource resourcesInfo1 = mdatas.get(position);

            ((ViewHolder) holder).bind(resourcesInfo1, position);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(
                    R.layout.item_recourse, parent,
                    false);
            return new ViewHolder(view);

        }

        /**
         * One row: its views are bound once in the constructor, and its action button is rewired
         * on every bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.iv_type)
            ImageView ivType;
            @InjectView(R.id.btn_download)
            Button btnDownload;
            @InjectView(R.id.btn_complete)
            Button btnComplete;
            @InjectView(R.id.btn_pause)
            Button btnPause;
            @InjectView(R.id.rl_action)
            RelativeLayout rlAction;
            @InjectView(R.id.tv_name)
            TextView tvName;
            @InjectView(R.id.tv_time)
            TextView tvTime;
            @InjectView(R.id.tv_size)
            TextView tvSize;
            @InjectView(R.id.home_textright)
            RelativeLayout homeTextright;
            @InjectView(R.id.rl_item)
            RelativeLayout rlItem;
            public String filePath;
            private Resource resourcesInfo;

            ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);

            }

            /**
             * Picks the icon from the suffix, then the thumbnail and button label from the
             * category name, and fills the text fields. A new click listener is installed on every
             * bind, so a recycled row acts on its current resource and position.
             */
            public void bind(final Resource resourcesInfo, int position) {
                this.resourcesInfo = resourcesInfo;
                String type = resourcesInfo.getRes_type_name();
                String extension = resourcesInfo.getRes_suffix();
                String resId = resourcesInfo.getRes_type_id();
                final String url = resourcesInfo.getRes_url();
                final String title = resourcesInfo.getRes_name();
                final String gc_name = resourcesInfo.getGc_name();
                String pic_url = resourcesInfo.getRes_img();
                // Only the five listed suffixes set a type icon here; other suffixes leave ivType
                // as it is.
                if (extension != null) {
                    if (extension.equals("excel")) {
                        ivType.setImageResource(R.mipmap.excel);
                    } else if (extension.equals("ppt")) {
                        ivType.setImageResource(R.mipmap.ppt);
                    } else if (extension.equals("txt")) {
                        ivType.setImageResource(R.mipmap.txt);
                    } else if (extension.equals("pdf")) {
                        ivType.setImageResource(R.mipmap.pdf);
                    } else if (extension.equals("word")) {
                        ivType.setImageResource(R.mipmap.word);
                    }
                }
                // For video (视频) and audio (音频) rows, the resource image replaces the icon, with
                // the movie icon as placeholder and on error, and the button reads 播放 (play); any
                // other category reads 查看 (view). gc_name must be non-null here.
                if (gc_name.equals("视频")) {
                    Glide.with(context)
                            .load(pic_url)
                            .apply(new RequestOptions()
                                    .dontAnimate()
                                    .placeholder(R.mipmap.movie)
                                    .error(R.mipmap.movie)
                                    .centerCrop())
                            .into(ivType);
                    btnDownload.setText("播放");
                } else if (gc_name.equals("音频")) {
                    Glide.with(context)
                            .load(pic_url)
                            .apply(new RequestOptions()
                                    .dontAnimate()
                                    .placeholder(R.mipmap.movie)
                                    .error(R.mipmap.movie)
                                    .centerCrop())
                            .into(ivType);
                    btnDownload.setText("播放");
                } else {
                    btnDownload.setText("查看");
                }
                tvName.setText(this.resourcesInfo.getRes_name());
                tvSize.setText(this.resourcesInfo.getRes_size());
                // The stored timestamp is turned into a display date by DateFormatUtil.
                tvTime.setText(DateFormatUtil.stampToDetialDate(this.resourcesInfo.getTime()));
                btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes by category name: 文档 (document) goes to the permission-checked
                        // file viewer, 音频 (audio) to playMusic with this row's position, and 视频
                        // (video) to fullscreen playback. Any other name only refreshes the token.
                        if (gc_name.equals("文档")) {
                            playFile(resourcesInfo);
                        } else if (gc_name.equals("音频")) {
                            playMusic(position);
                        } else if (gc_name.equals("视频")) {
                            playMedia(resourcesInfo);
                        }
                        token = SharedPreferencesUtil.getString(context, "token", "");
                    }
                });

            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

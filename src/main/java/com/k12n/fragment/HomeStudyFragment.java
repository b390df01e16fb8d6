/*
 * Home study tab that loads a banner carousel, a row of module shortcuts and a paged
 * recommendation list from two POST endpoints, and routes banner taps to other screens. initData
 * runs from onViewCreated, from the reload button and from pull-to-refresh. It resets paging,
 * reads the saved token and fires the index and recommendation requests together. The index reply
 * feeds refreshUI, which fills the slider and the module grid; the recommendation reply either
 * replaces or appends list rows, depending on state. state and curPage are shared by the refresh
 * and load-more paths: loadMoreData raises curPage and sets STATE_MORE before requesting, and a
 * failed load-more steps curPage back.
 */
package com.k12n.fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.k12n.Listener.MyMultiPurposeListener;
import com.k12n.R;
import com.k12n.activity.Js_JavaH5Activity;
import com.k12n.activity.LoginActivity;
import com.k12n.activity.ServiceDescriptionH5Activity;
import com.k12n.adapter.HomeSoundsRecommedGrideViewAdapter;
import com.k12n.adapter.HomeStudyClassModulesGrideViewAdapter;
import com.k12n.customview.GridViewForScrollView;
import com.k12n.customview.ListViewForScrollView;
import com.k12n.customview.ObservableScrollView;
import com.k12n.customview.ScanActivity;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.HomeInfo;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.HomeStudyInfo;
import com.k12n.presenter.net.bean.datainfobean.SoundsRecommendInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that a permanently denied camera request can lead to
 * a settings dialog.
 */
public class HomeStudyFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
	
	@InjectView(R.id.home_slider)
	SliderLayout homeSlider;
	@InjectView(R.id.custom_indicator)
	PagerIndicator customIndicator;
	@InjectView(R.id.gv_class_modules)
	GridViewForScrollView gvClassModules;
	@InjectView(R.id.gv_home)
	ListViewForScrollView gvHome;
	@InjectView(R.id.ll_recommed)
	LinearLayout llRecommed;
	@InjectView(R.id.home_swipe)
	SmartRefreshLayout homeSwipe;
	@InjectView(R.id.sv_home)
	ObservableScrollView svHome;
	@InjectView(R.id.home_rl)
	RelativeLayout homeRl;

	private AppCompatActivity activity;
	private HomeInfo.ResourcesBean resources;

	private Context context;
	private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
	ArrayList arr = new ArrayList();
	/**
	 * Inflated once and kept across onCreateView calls, so a recreated view hierarchy reuses the
	 * same root.
	 */
	private View view;
	/**
	 * Refreshed from shared preferences by initData, requestRecommendData and toZDSdk; toJFBSdk
	 * and toMHSdk read whatever value was last stored here.
	 */
	private String token;

	/**
	 * Stays true until the first successful index load; showError only acts while it is true.
	 */
	private boolean isFirst = true;
	private boolean isFirstShow=true;
	private boolean canShowErweima = false;

	private HomeStudyClassModulesGrideViewAdapter homeClassModulesGrideViewAdapter;

	/**
	 * Holds only the most recent page returned, not the whole list shown by the adapter.
	 */
	private ArrayList<Resource> recommendData;
	@InjectView(R.id.iv_error)
	ImageView ivError;
	@InjectView(R.id.tv_reLoading)
	TextView tvReLoading;
	@InjectView(R.id.ll_error)
	RelativeLayout llError;
	@InjectView(R.id.tv_recommed_title)
	TextView tvRecommedTitle;
	/**
	 * curPage is 1-based and is sent as curpage; pageSize is sent as the page parameter, so each
	 * request asks for 10 rows.
	 */
	private int curPage = 1;
	private int pageSize = 10;
	private boolean hasmore;
	private final int STATE_NORMAL = 0;
	private final int STATE_REFRESH = 1;
	private final int STATE_MORE = 2;
	/**
	 * STATE_NORMAL makes a reply replace the list and STATE_MORE makes it append; after an
	 * appended page the state stays STATE_MORE until initData or a refresh resets it.
	 */
	private int state = STATE_NORMAL;
	private List<HomeStudyInfo.LunboBean> lunboData;
	private List<HomeStudyInfo.StudyDaohangBean> daoHangData;
	private String erweima;
	private HomeSoundsRecommedGrideViewAdapter homeGrideViewAdapter;


	@Override
	public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loading starts here, after onCreateView has injected the views that the request
		// callbacks write to.
		initData(true);
	}

	/**
	 * Resets to page 1 in normal state so the recommendation reply replaces the list, then fires
	 * the index and recommendation requests; their replies may arrive in either order.
	 */
	private void initData(final boolean isShow) {
		state = STATE_NORMAL;
		curPage = 1;
		token = SharedPreferencesUtil.getString(context, "token" ,"");

		HttpParams params = new HttpParams();
		params.put("token",token);

		OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=study_index", this, params, new DialogCallback<ResponseBean<HomeStudyInfo>>(getActivity(),false,false) {
			@Override
			public void onSuccess(Response<ResponseBean<HomeStudyInfo>> response) {
				// Hides the error layout and, on the first success, stops it from ever showing
				// again.
				showError(false);

				HomeStudyInfo data = response.body().data;

				refreshUI(data);
			}

			@Override
			public void onError(Response<ResponseBean<HomeStudyInfo>> response) {
				super.onError(response);
				// Shows the error layout only if no index load has succeeded yet.
				showError(true);
			}
		});
		requestRecommendData();
	}

	/**
	 * A null or empty lunbo or study_daohang list leaves that section as it was, so a refresh with
	 * no banners keeps the old slides.
	 */
	private void  refreshUI(HomeStudyInfo data){


		this.lunboData = data.getLunbo();
		this.daoHangData=data.getStudy_daohang();
		if (lunboData != null && lunboData.size()>0) {
			initSlider(lunboData);
		}
		if (daoHangData != null && daoHangData.size() >  0) {
			initCalssModulesData(daoHangData);
		}

	}
	/**
	 * Sends the token, is_recommend=1, the page size and the current page; for example, the second
	 * load-more sends page=10 and curpage=3.
	 */
	private void requestRecommendData() {

		token = SharedPreferencesUtil.getString(context, "token" ,"");

		HttpParams params = new HttpParams();
		params.put("token",token);
		params.put("is_recommend", "1");
		params.put("page", pageSize + "");
		params.put("curpage", curPage + "");
		OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=resources_recommend", this, params, new DialogCallback<ResponseBean<SoundsRecommendInfo>>(getActivity(),false,false) {
			@Override
			public void onSuccess(Response<ResponseBean<SoundsRecommendInfo>> response) {
				// The cast requires getSounds_list to return an ArrayList at runtime.
				recommendData = (ArrayList<Resource>) response.body().data.getSounds_list();
				hasmore = response.body().hasmore;
				String title = response.body().data.getTitle();
				if (!TextUtils.isEmpty(title)) {
					tvRecommedTitle.setText(title);
				}
				// A null or empty first page hides both the list and its header block; an empty
				// later page keeps the rows already shown.
				if ((recommendData != null && recommendData.size() > 0)) {
					gvHome.setVisibility(View.VISIBLE);
					initGrideViewData(recommendData);
					llRecommed.setVisibility(View.VISIBLE);
				} else if (state == STATE_MORE) {
					homeSwipe.finishLoadmore();
				} else {
					gvHome.setVisibility(View.GONE);
					llRecommed.setVisibility(View.GONE);
					// Ends a pull-to-refresh that produced no rows.
					finishRefreshData();
				}
			}

			@Override
			public void onError(Response<ResponseBean<SoundsRecommendInfo>> response) {
				super.onError(response);
				// A failed page is undone: curPage 3 goes back to 2, so the next load-more asks
				// for page 3 again.
				if (state == STATE_MORE) {
					curPage--;
					homeSwipe.finishLoadmore();
				}
				// Also ends a pending pull-to-refresh; finishRefreshData does nothing when none is
				// running.
				finishRefreshData();
			}
		});
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = getActivity();
		// The cast requires the host activity to be an AppCompatActivity.
		this.activity = (AppCompatActivity) getActivity();

	}
	long mUserId = 90010;
	/**
	 * SiteId and SiteToken are passed unchanged as extras to EnterActivity by toZDSdk.
	 */
	int SiteId = 96;
	String SiteToken = "YOUR_SITE_TOKEN";
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated only on the first call; later calls reinject the cached root and run initUI
		// again.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_tab_home_study, container, false);
		}
		ButterKnife.inject(this, view);
		initUI();

		return view;
	}


	/**
	 * Only acts while isFirst is true: an error followed by a success shows and then hides the
	 * layout, but an error after that success changes nothing.
	 */
	private void showError(boolean isShow) {
		if(isFirst) {
			if (isShow) {
				llError.setVisibility(View.VISIBLE);
			} else {
				isFirst = false;
				llError.setVisibility(View.GONE);
			}
		}
	}

	private void initUI() {
		gvHome.setFocusable(false);
		initSwipeRefreshLayout();
	}

	/**
	 * In STATE_NORMAL the page replaces the adapter's data, and the adapter is created and
	 * attached on first use. In STATE_MORE the page is appended at the current end, e.g. 10 new
	 * rows inserted from index 10, and the list scrolls toward the new end; this needs an adapter
	 * from an earlier normal load.
	 */
	private void initGrideViewData(final ArrayList<Resource> recommendData) {
		switch (state) {
			case STATE_NORMAL:
				if (homeGrideViewAdapter == null) {
					homeGrideViewAdapter = new HomeSoundsRecommedGrideViewAdapter(getActivity());
					gvHome.setAdapter(homeGrideViewAdapter);
					homeGrideViewAdapter.setData(recommendData);
				} else {
					homeGrideViewAdapter.setData(recommendData);
				}
				finishRefreshData();
				break;
			case STATE_MORE:
				homeGrideViewAdapter.addData(homeGrideViewAdapter.getDatas().size(), recommendData);
				gvHome.smoothScrollToPosition(homeGrideViewAdapter.getDatas().size());
				homeSwipe.finishLoadmore();
				break;
		}
		gvHome.setVisibility(View.VISIBLE);
	}
	String user_id;
	/**
	 * Rebuilds the carousel from scratch: all slides are removed, then one TextSliderView per
	 * entry is added with its name as caption and its image.
	 */
	private void initSlider(List<HomeStudyInfo.LunboBean> lunBoData) {
		homeSlider.removeAllSliders();

		for (int i = 0; i < lunBoData.size(); i++) {
			// Copied into finals so that each slide's click listener keeps its own type, url and
			// name.
			final String pic_data = lunBoData.get(i).getZra_url();
			final String zra_type = lunBoData.get(i).getZra_type();
			final String pic_name = lunBoData.get(i).getZra_name();
			TextSliderView view = new TextSliderView(context);

			view .description(lunBoData.get(i).getZra_name())
					.image(lunBoData.get(i).getZra_img())
					.setScaleType(BaseSliderView.ScaleType.Fit)
					.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
						@Override
						public void onSliderClick(BaseSliderView slider) {
							toNext(zra_type, pic_data, pic_name);
						}
					});

			view.bundle(new Bundle());
			// The url is also stored in the slide's bundle under the key extra.
			view.getBundle().putString("extra", lunBoData.get(i).getZra_url());

			homeSlider.addSlider(view);
			// These carousel settings are applied on every pass of the loop with the same values.
			homeSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
			homeSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
			homeSlider.setCustomIndicator(customIndicator);
			homeSlider.setDuration(5000);
		}

	}

	private void initCalssModulesData(List<HomeStudyInfo.StudyDaohangBean> daoHangData) {
		if (daoHangData != null && !daoHangData.isEmpty()) {
			// One column per entry, so all modules sit in a single row; e.g. 4 entries give 4
			// columns.
			gvClassModules.setNumColumns(daoHangData.size());
		}
		// A new adapter replaces any previous one on each call.
		homeClassModulesGrideViewAdapter = new HomeStudyClassModulesGrideViewAdapter(getActivity());
		gvClassModules.setAdapter(homeClassModulesGrideViewAdapter);
		homeClassModulesGrideViewAdapter.setData(daoHangData);
	}

	@Override
	public void onResume() {
		super.onResume();
		homeSlider.startAutoCycle();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = activity.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the injected view fields and cancels OkGo requests tagged with this fragment.
		ButterKnife.reset(this);
		OkGo.getInstance().cancelTag(this);
	}

	@OnClick({R.id.tv_reLoading})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_reLoading:
				// Hides the error layout before retrying; the index reply decides whether it shows
				// again.
				llError.setVisibility(View.GONE);
				initData(true);
				break;
		}
	}

	/**
	 * Type 6 picks a target from the keyword in pic_data, and any other keyword does nothing. Type
	 * 7 opens pic_data as a link in a web page, and other types are ignored. A null type, or a
	 * null pic_data for type 6, throws NullPointerException.
	 */
	private void toNext(String type, final String pic_data, final String pic_name) {
		switch (type) {
			// 链接
			case "6":
				if(pic_data.equals("jfb")){
					toJFBSdk();
				}else if(pic_data.equals("mh")){
					toMHSdk();
				}else if(pic_data.equals("zd")){
					toZDSdk();
				}
				break;
			case "7":
				Intent intent = new Intent(context, ServiceDescriptionH5Activity.class);
				intent.putExtra("link", pic_data);
				startActivity(intent);
				break;

		}
	}

	/**
	 * The page number is raised before the request; onError in requestRecommendData lowers it
	 * again on failure.
	 */
	private void loadMoreData() {
		curPage++;
		state = STATE_MORE;
		requestRecommendData();
	}

	private void initSwipeRefreshLayout() {

		homeSwipe.setEnableLoadmore(true);
		homeSwipe.setOnMultiPurposeListener(new MyMultiPurposeListener() {
			@Override
			public void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
			}

			@Override
			public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
			}

			@Override
			public void onRefreshData(RefreshLayout refreshLayout) {
				state = STATE_NORMAL;
				curPage = 1;
				initData(false);
			}

			@Override
			public void onLoadingmoreData(RefreshLayout refreshLayout) {
				// hasmore comes from the previous reply; when it is false, a toast is shown and
				// the load-more spinner is closed at once.
				if (hasmore) {
					loadMoreData();
				} else {
					ToastUtil.makeText(context, "没有更多了...");
					homeSwipe.finishLoadmore();
				}
			}
		});
	}

	private void finishRefreshData() {
		// homeSwipe is null after ButterKnife.reset, and finishRefresh is only called while a
		// refresh is running.
		if (homeSwipe != null && homeSwipe.isRefreshing()) {
			homeSwipe.finishRefresh();
		}

	}

	private void toJFBSdk() {
		// Checks the token last read into the field; an empty one opens the login screen instead
		// of the web page.
		if (TextUtils.isEmpty(token)) {
			Intent intent = new Intent(context, LoginActivity.class);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, Js_JavaH5Activity.class);
			intent.putExtra("link", IOConstant.DOMAIN_JIAOFUBAO_DAAN);
			context.startActivity(intent);
		}
	}

	/**
	 * Same flow as toJFBSdk, with DOMAIN_JIAOFUBAO_MANHUA as the link.
	 */
	private void toMHSdk() {
		if (TextUtils.isEmpty(token)) {
			Intent intent = new Intent(context, LoginActivity.class);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, Js_JavaH5Activity.class);
			intent.putExtra("link", IOConstant.DOMAIN_JIAOFUBAO_MANHUA);
			context.startActivity(intent);
		}
	}


	/**
	 * Re-reads token and yd_user_id, then starts EnterActivity with site extras and with the login
	 * and school-roll activities named as class strings. ProvideUserId is added only when both
	 * values are non-empty, as user_id + "/" + token; e.g. 42 and abc give 42/abc.
	 */
	private  void toZDSdk(){
		token = SharedPreferencesUtil.getString(context, "token" ,"");
		user_id = SharedPreferencesUtil.getString(context, "yd_user_id","");
		LogUtil.e("yd_user_id",user_id);
		Intent intent = new Intent();
		intent.putExtra("SiteId",SiteId);
		intent.putExtra("SiteToken",SiteToken);
		intent.putExtra("LoginClass","com.k12n.activity.LoginActivity");
		intent.putExtra("ChangeStudentClass","com.k12n.activity.MySchoolRollActivity");
		intent.putExtra("Type",1);
		intent.putExtra("TypeData",0L);
		if(!TextUtils.isEmpty(token)&&!TextUtils.isEmpty(user_id)){
			String prouser = user_id + "/" + token;
			intent.putExtra("ProvideUserId",prouser);
			Log.d("TAG", "toZDSdk: "+user_id);
		}
		intent.setClass(context, EnterActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The request code 102 in the annotation makes EasyPermissions call this again after the
	 * camera permission is granted; the method then finds the permission and opens the scan
	 * screen.
	 */
	@AfterPermissionGranted(102)
	private void smsTask() {
		if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
			Intent intent = new Intent(context, ScanActivity.class);
			intent.putExtra("from", "yueda");
			startActivity(intent);
		} else {
			EasyPermissions.requestPermissions(this, "需要访问相机存储权限！", 102, Manifest.permission.CAMERA);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the result to EasyPermissions, which dispatches to onPermissionsGranted or
		// onPermissionsDenied and re-runs the method annotated with the matching code.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * Nothing is needed here, since smsTask is re-run through its annotation.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// The settings dialog appears only when a permission was denied permanently; an ordinary
		// denial does nothing.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this).setPositiveButton("确定").setNegativeButton("取消").setTitle("设置权限").setRationale("您需要在设置中打开相机权限！")
					.build().show();
		}
	}


}

/*
 * Shows the province and city list fetched from CitySelectListPresenter. onCreate normalizes the
 * passed-in located city, and initView wires the views, registers with EventBus and starts the
 * request while StateLayout shows loading. The presenter answers through onSuccess, which parses a
 * JSON array of City into CityAdapter and shows the content. If it calls onFail instead, the error
 * view is shown, and TryToLoadContent repeats the request on retry. A CitySelectEvent on the
 * default bus closes the page; registration in initView is paired with unregistration in
 * onDestroyView.
 */
package com.valviria.zdbooklibrary.ui.fragment.enter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.City;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.CitySelectListPresenter;
import com.valviria.zdbooklibrary.ui.adapter.CityAdapter;
import com.valviria.zdbooklibrary.ui.event.CitySelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CitySelectListFragment extends BaseFragment implements BaseView, StateLayout.RetryListener{

    /**
     * Located city taken from the arguments; onCreate turns null into "" so later code only has to
     * test for emptiness.
     */
    private String city;

    private Toolbar toolbar;
    private TextView mTitleTextView;
    private RecyclerView recyclerView;
    private TextView selectCityTV;
    private TextView locationCityTV;
    StateLayout stateLayout;//容错布局
    CitySelectListPresenter presentert;
    private CityAdapter cityAdapter;


    /**
     * Stores the city under the "city" key that onCreate reads back; passing null or "" leads to
     * the fallback location label.
     */
    public static CitySelectListFragment newInstance(String city) {
        CitySelectListFragment fragment = new CitySelectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            city = bundle.getString("city");
        }
        if(city == null || city.isEmpty()){
            city = "";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city_select_list, container, false);
        initView(view);
        return view;
    }

    private void initView(View view){
        // Registered here so it pairs with the unregister in onDestroyView; EventBus rejects a
        // second register of the same subscriber, so each created view must be matched by one
        // destroyed view.
        EventBus.getDefault().register(this);
        toolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        recyclerView = view.findViewById(R.id.recyclerView);
        selectCityTV = view.findViewById(R.id.select_city_tv);
        locationCityTV = view.findViewById(R.id.location_city_tv);
        stateLayout = view.findViewById(R.id.stateLayout);
        mTitleTextView.setText("省市列表");
        mTitleTextView.setTextColor(_mActivity.getResources().getColor(R.color.white));
        initToolbarNav(toolbar);
        // Since onCreate leaves city non-null, only emptiness decides here: an empty city shows
        // the fallback text instead of a blank label.
        if(city != null && city.length()>0){
            locationCityTV.setText(city + "");
        }else{
            locationCityTV.setText("无法定位");
        }
        cityAdapter = new CityAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setAdapter(cityAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        presentert = new CitySelectListPresenter(this);
        // The loading view goes up before the request so that onSuccess or onFail can swap it for
        // the content or error view.
        stateLayout.showLoadingView();
        presentert.getCitylist();
        stateLayout.setRetryListener(this);
    }

    /**
     * 重新打开页面获取数据
     */
    @Override
    public void TryToLoadContent() {
        stateLayout.showLoadingView();
        presentert.getCitylist();
    }

    /**
     * 关闭当前页面
     */
    @Subscribe
    public void citySelectEvent(CitySelectEvent citySelectEvent){
        String city = citySelectEvent.city;
        // Any CitySelectEvent posted on the default bus closes this page by going back through the
        // activity.
        _mActivity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(final String response){
        // Expects the response to be a JSON array; for example, two objects yield a two-element
        // City[] and list, which replaces the adapter's data before the content view is shown.
        City[] data = JsonUtil.fromJson(response,City[].class);
        List<City> cityList = CollectionUtil.asList(data);
        cityAdapter.setData(cityList);
        stateLayout.showContentView();
    }

    @Override
    public void onFail(int responseCode, String responseBody) {
        stateLayout.showErrorView();
    }
}

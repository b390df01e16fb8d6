/*
 * Lets the user pick a school from those registered in a chosen city or street, filter them by
 * name, and return the choice to the caller. onCreate reads the area ids from the launching intent
 * and posts one request to the school_list endpoint; handleData keeps the reply in school_list as
 * the full list. Typing and the Enter key both rebuild search_school_list from school_list by
 * substring match and push it through initRecyclerViewData, which switches between the list and an
 * empty-state message. Tapping a school ends the activity with result code 11, carrying the school
 * id and name.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.SchoolRollWriteSecondSchoolAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.SchoolRollWriteSchoolListInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SchoolRollWriteSecondSchoolActivity extends BaseActivity {
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.rv_school)
    RecyclerView rvSchool;
    @InjectView(R.id.rl_nocontant)
    RelativeLayout rlNocontant;
    private Context context;
    private static final String TAG = "SchoolRollWriteSecondSchoolActivity";
    private String token;
    private String city_select_id;
    private String street_select_id;
    @InjectView(R.id.tv_empty)
    TextView tv_empty;
    private SchoolRollWriteSecondSchoolAdapter schoolRollWriteSecondSchoolAdapter;
    /**
     * Full list from the last successful response. It is null until a reply arrives, and both
     * filters do nothing while it is null or empty.
     */
    private List<SchoolRollWriteSchoolListInfo.SchoolListBean> school_list;
    /**
     * Filtered subset reused across searches: it is cleared and refilled in place, and the same
     * instance goes to the adapter each time.
     */
    private List<SchoolRollWriteSchoolListInfo.SchoolListBean> search_school_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_roll_write_second_school);
        ButterKnife.inject(this);
        context = this;
        // getExtras() must be non-null, and both ids must be Strings when present. A missing
        // street id becomes null, which selects the city query in initSchoolListRequest.
        city_select_id = (String) getIntent().getExtras().get("city_select_id");
        street_select_id = (String) getIntent().getExtras().get("street_select_id");
        initUI();
        initRecyclerView();
        initSchoolListRequest();

    }

    private void initRecyclerView() {
        schoolRollWriteSecondSchoolAdapter = new SchoolRollWriteSecondSchoolAdapter(context);
        rvSchool.setLayoutManager(new LinearLayoutManager(context));
        rvSchool.setAdapter(schoolRollWriteSecondSchoolAdapter);
        schoolRollWriteSecondSchoolAdapter.setOnSchoolListener(new SchoolRollWriteSecondSchoolAdapter.OnSchoolListener() {
            @Override
            public void onSchool(String school_id, String school_name) {
                Intent intent = new Intent();
                intent.putExtra("school_select_id", school_id);
                intent.putExtra("input_school", school_name);
                // The caller must check for result code 11 and read the extras school_select_id
                // and input_school.
                setResult(11, intent);
                finish();
            }
        });
    }

    private void initUI() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("学籍信息");

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change restarts the filter from the full list. An empty box matches every
                // school, because contains of an empty sequence is true; a one-character query
                // keeps each school whose name has that character anywhere.
                search_school_list.clear();
                if (school_list != null && school_list.size() > 0) {
                    for (int i = 0; i < school_list.size(); i++) {
                        SchoolRollWriteSchoolListInfo.SchoolListBean school_info = school_list.get(i);
                        school_info.getSchool_id();
                        String school_name = school_info.getSchool_name();
                        if (school_name.contains(s)) {
                            search_school_list.add(school_info);
                        }
                        // Runs once per school inside the loop, handing the adapter the list as
                        // filled so far. After the last pass the view shows every match, or the
                        // empty message when nothing matched.
                        initRecyclerViewData(search_school_list, "没有找到任何学校,请换个关键词");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Matches Enter on both key-down and key-up, so the filter runs for each. Both events are
        // consumed here and never reach the EditText.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) { // Enter key
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            boolean acitve = imm.isActive();
            if (acitve) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            // Unlike the text watcher, this pass trims the query first, so leading or trailing
            // spaces do not block a match.
            String search_key = etSearch.getText().toString().trim();
            search_school_list.clear();
            if (school_list != null && school_list.size() > 0) {
                for (int i = 0; i < school_list.size(); i++) {
                    SchoolRollWriteSchoolListInfo.SchoolListBean school_info = school_list.get(i);
                    school_info.getSchool_id();
                    String school_name = school_info.getSchool_name();
                    if (school_name.contains(search_key)) {
                        search_school_list.add(school_info);
                    }
                    initRecyclerViewData(search_school_list, "没有找到任何学校,请换个关键词");
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void initSchoolListRequest() {
        String area_id = "";
        String type = "";
        // A street id takes precedence: with street_select_id set the query goes by street (type
        // 2), otherwise by city (type 1). For example, city 5 with no street sends area_id=5,
        // type=1.
        if (TextUtils.isEmpty(street_select_id)) {
            area_id = city_select_id;
            type = "1";
        } else {
            area_id = street_select_id;
            type = "2";
        }
        token = SharedPreferencesUtil.getString(context, "token", "");
        getSchoolList(type, area_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, so a late response does not update
        // destroyed views.
        OkGo.getInstance().cancelTag(this);
    }

    private void getSchoolList(final String type, final String area_id) {
        HttpParams params = new HttpParams();
        params.put("area_id", area_id, new boolean[0]);
        params.put("type", type, new boolean[0]);
        String url = IOConstant.DOMAIN + "mobileapi2/index.php?act=school&op=school_list";
        // When the dialog callback asks to reload, the same type and area_id are posted again.
        // They are final so the anonymous callback can capture them.
        OkUtil.postRequest(url, this, params, new DialogCallback<ResponseBean<SchoolRollWriteSchoolListInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<SchoolRollWriteSchoolListInfo>> response) {
                SchoolRollWriteSchoolListInfo data = response.body().data;
                handleData(data);
            }

            @Override
            public void onReLoading() {
                super.onReLoading();
                getSchoolList(type, area_id);
            }
        });
    }

    private void handleData(SchoolRollWriteSchoolListInfo data) {
        // Replaces the full list without reapplying any earlier filter, so the view shows every
        // school until the user types or presses Enter again.
        school_list = data.getSchool_list();
        initRecyclerViewData(school_list, "您所选地区暂无学校建档");
    }

    @OnClick({R.id.iv_titlebar_left, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            // Clicks on the search bar are bound but do nothing; searching works only through text
            // changes and Enter.
            case R.id.ll_search:
                break;
        }
    }

    /**
     * Non-empty input shows the list and passes it to the adapter. Null or empty input hides the
     * list and shows the given message, which differs between the first load and a search with no
     * hits.
     */
    private void initRecyclerViewData(List<SchoolRollWriteSchoolListInfo.SchoolListBean> school_list, String empty) {
        if (school_list != null && school_list.size() > 0) {
            rlNocontant.setVisibility(View.GONE);
            schoolRollWriteSecondSchoolAdapter.setData(school_list);
            rvSchool.setVisibility(View.VISIBLE);
        } else {
            rlNocontant.setVisibility(View.VISIBLE);
            tv_empty.setText(empty);
            rvSchool.setVisibility(View.GONE);
        }
    }

}

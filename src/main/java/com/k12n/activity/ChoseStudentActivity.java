/*
 * Shows the students returned for a package id and lets the user tick some or all of them before
 * sending the choice back. initData sets up the title bar and posts the token and package id to
 * the student list endpoint. A non-empty reply fills the list through Adapter and shows the
 * select-all row. The activity and its adapter share the selection state: ischeck maps each
 * position to its tick, selectid lists the ticked positions as strings, and isAllChose mirrors the
 * header checkbox. The confirm text turns selectid back into students and posts them on the
 * default EventBus before closing.
 */
package com.k12n.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.ChoseStudentInfo;
import com.k12n.presenter.net.bean.StudentsInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.Address;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoseStudentActivity extends BaseQuickActivity {

    public static final String TAG = "ChoseStudentActivity";

    @InjectView(R.id.list)
    ListView listView;
    @InjectView(R.id.cb_allselect)
    AppCompatCheckBox cbAllselect;  //全选
    @InjectView(R.id.rv_allchose)
    RelativeLayout rvAllchose;  //全选布局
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
    private Context context;

    private Address.City currentcity;
    private Address.Province province;

    private ListView mListView;

    /**
     * Holds list positions, not student ids, as decimal strings such as "2", and postData parses
     * them back to index data. A row tap adds an entry only when that row was unticked.
     */
    private List<String> selectid = new ArrayList<String>();//存储已点击的item

    private Adapter adapter;
    private String token;
    private String activitiesid;//活动id

    /**
     * Maps each position to its ticked flag and is rebuilt all false by each new Adapter. getView
     * reads it to restore a recycled row's checkbox.
     */
    public HashMap<Integer, Boolean> ischeck;

    /**
     * Drives the select-all toggle. Row taps keep it in step with the header checkbox.
     */
    private Boolean isAllChose = false;

    private List<ChoseStudentInfo> data;

    private List<StudentsInfo.StudentInfo> studentInfos = new ArrayList<>();

    private PopupWindow popupWindow;

    @Override
    public int getLayout() {
        return R.layout.activity_chosestudent;
    }

    @Override
    public void sendRequestHttp() {
    }

    @Override
    public void initData() {
        context = this;
        initUI();
        initDatas();
    }

    private void initDatas() {
        // The launching intent must carry extras with a String under packageid, and that value is
        // sent as zsp_id.
        activitiesid = (String) getIntent().getExtras().get("packageid");//获取从活动部分传递过来的包id
        token = SharedPreferencesUtil.getString(context, "token", "");
        // With no stored token no request is made, so the list stays empty and no adapter is
        // created.
        if (token != null && !token.isEmpty()) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("zsp_id", activitiesid);

            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=agent_student_list", ChoseStudentActivity.this, params, new DialogCallback<ResponseBean<List<ChoseStudentInfo>>>(this, true, false) {
                @Override
                public void onSuccess(Response<ResponseBean<List<ChoseStudentInfo>>> response) {
                    data = response.body().data;
                    // A null or empty list hides the select-all row, since there is nothing to
                    // select.
                    if (data != null && data.size() > 0) {
                        rvAllchose.setVisibility(View.VISIBLE);
                        LogUtil.e("datasize", data.size() + "");
                        initListView(data);
                    } else {
                        rvAllchose.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    private void initListView(List<ChoseStudentInfo> data) {
        adapter = new Adapter(context, data);
        listView.setAdapter(adapter);
    }

    /**
     * As an inner class it reads and writes the activity's selection fields and header checkbox
     * directly instead of holding its own copy.
     */
    class Adapter extends BaseAdapter {
        private Context context;
        private List<ChoseStudentInfo> data;
        private HashMap<Integer, View> mView;

        public Adapter(Context _context, List<ChoseStudentInfo> _data) {
            context = _context;
            data = _data;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Gives every position an entry before getView unboxes ischeck.get(position), where a
            // missing key would throw.
            ischeck = new HashMap<>();
            for (int i = 0; i < data.size(); i++) {
                ischeck.put(i, false);
            }
        }

        /**
         * 全选
         */
        public void choseAll() {
            // Toggles on isAllChose rather than on the current count. With three rows and two
            // ticked, isAllChose is false, so all three become ticked and selectid becomes "0",
            // "1", "2". A second call clears everything.
            if (!isAllChose) {
                selectid.clear();
                for (int i = 0; i < data.size(); i++) {
                    ischeck.put(i, true);
                    selectid.add(i + "");
                    notifyDataSetChanged();
                }
                cbAllselect.setChecked(true);
                isAllChose = true;
            } else {
                selectid.clear();
                for (int i = 0; i < data.size(); i++) {
                    ischeck.put(i, false);
                    notifyDataSetChanged();
                }
                cbAllselect.setChecked(false);
                isAllChose = false;
            }
        }


        @Override
        public int getCount() {
            if (data != null && data.size() > 0)
                return data.size();
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private LayoutInflater inflater = null;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row keeps its ViewHolder in the tag, so the child lookups run once per
            // inflated row.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.item_student, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvStudentname.setText(data.get(position).getMember_truename());
            // The checkbox is always rebound from ischeck, otherwise a recycled row would show the
            // tick of the row it last displayed.
            viewHolder.cbStudent.setChecked(ischeck.get(position));

            final ViewHolder viewHolder1 = viewHolder;
            // The listener is replaced on every bind so it captures the position now shown, not
            // the one the row was first created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the visible checkbox, which getView has just synced with ischeck, and
                    // keeps selectid and ischeck in step with it.
                    if (viewHolder1.cbStudent.isChecked()) {
                        viewHolder1.cbStudent.setChecked(false);
                        String temp = "" + position;
                        selectid.remove(temp);
                        ischeck.put(position, false);//用于listview的复用
                    } else {
                        viewHolder1.cbStudent.setChecked(true);
                        String temp = "" + position;
                        selectid.add(temp);
                        ischeck.put(position, true);//用于listview的复用
                    }
                    // With three rows, ticking the last unticked one makes selectid's size 3,
                    // equal to data.size(), so the header checkbox turns on. Unticking any row
                    // turns it off again.
                    if (selectid.size() == data.size()) {
                        cbAllselect.setChecked(true);
                        isAllChose = true;
                    } else {
                        cbAllselect.setChecked(false);
                        isAllChose = false;
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.tv_studentname)
            TextView tvStudentname;
            @InjectView(R.id.cb_student)
            AppCompatCheckBox cbStudent;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }


    /**
     * 初始化标题
     */
    private void initTitleBar() {
        // Writes to the views directly, so it needs them injected by initView first.
        tvTitlebarCenter.setText("选择学生");
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("确定");
        tvTitlebarRight.setVisibility(View.VISIBLE);
    }

    /**
     * 通过EventBus发送所选学生并关闭页面
     */
    private void postData() {

        // With nothing ticked the screen stays open and a toast asks for at least one student.
        if (selectid.size() > 0) {
            for (int i = 0; i < selectid.size(); i++) {
                // Each stored position string indexes data: "2" picks the third student, whose
                // zm_id becomes the member id.
                String id = data.get(Integer.parseInt(selectid.get(i))).getZm_id();
                String name = data.get(Integer.parseInt(selectid.get(i))).getMember_truename();

                StudentsInfo.StudentInfo info = new StudentsInfo.StudentInfo();

                info.setMember_id(id);
                info.setMember_truename(name);

                studentInfos.add(info);

            }

            StudentsInfo info1 = new StudentsInfo();
            info1.setData(studentInfos);

            // The list goes to subscribers of the default EventBus, and the screen closes only
            // after posting.
            EventBus.getDefault().post(info1);

            finish();
        } else {
            Toast.makeText(context, "请至少选择一个学生", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 全选
     */
    private void selestAll() {
        adapter.choseAll();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity once the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 控件布局
     */
    protected void initUI() {
        initTitleBar();
    }

    @Override
    public void initView() {
        // Binds every @InjectView field and the @OnClick handler through the injector.
        ButterKnife.inject(this);
    }


    /**
     * Handles the same three ids that the injector wires to listeners, and any other id does
     * nothing.
     */
    @OnClick({R.id.iv_titlebar_left, R.id.tv_titlebar_right, R.id.rv_allchose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                postData();
                break;
            case R.id.rv_allchose:
                selestAll();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

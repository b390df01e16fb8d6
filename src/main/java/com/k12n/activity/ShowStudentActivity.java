/*
 * Lists the student names passed in the launching intent. onCreate sets the layout and binds the
 * views, then initUI reads the "students" extra and attaches a new Adapter to the ListView.
 * onResume calls initUI again, so the adapter is rebuilt from the intent whenever the screen
 * resumes. The title-bar back image closes the screen, and each row keeps a ViewHolder in its tag
 * for reuse.
 */
package com.k12n.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.presenter.net.bean.MyOrderDetialInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class ShowStudentActivity extends BaseActivity {
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.rl_package_bg)
    RelativeLayout rlPackageBg;
    @InjectView(R.id.list)
    ListView list;
    private Adapter adapter;
    /**
     * initUI replaces this empty list with whatever the intent carries, which may be null.
     */
    private ArrayList<MyOrderDetialInfo.OrderStudentListBean> students = new ArrayList<>();
    private Context context;

    @OnClick({R.id.iv_titlebar_left})
    public void onClick(View view) {
        // Only the back image is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showstudent);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.inject(this);
        context = this;
        initUI();
    }

    private void initListView(ArrayList<MyOrderDetialInfo.OrderStudentListBean> students) {
        adapter = new Adapter(context, students);
        list.setAdapter(adapter);
    }

    private void initUI() {
        // If the extra is absent this is null, and the adapter then reports zero rows.
        students = (ArrayList<MyOrderDetialInfo.OrderStudentListBean>) getIntent().getSerializableExtra("students");
        initListView(students);
    }

    class Adapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private ArrayList<MyOrderDetialInfo.OrderStudentListBean> data;
        private HashMap<Integer, View> mView;
        private Context context;

        public Adapter(Context context, ArrayList<MyOrderDetialInfo.OrderStudentListBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            int ret = 0;
            // Null and empty data both give 0 rows, so a missing extra shows an empty list rather
            // than failing.
            if (null != data && data.size() > 0) {
                ret = data.size();
            }
            return ret;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, e.g. row 3 has id 3.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // With no recycled row, a new one is inflated and its holder stored as the tag, so
            // later reuse skips the id lookup.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.item_showstudent, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // For example, position 2 shows the member_truename of the third student.
            holder.tvStudentname.setText(data.get(position).getMember_truename());
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.tv_studentname)
            TextView tvStudentname;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so at launch the adapter is built twice.
        initUI();
    }
}

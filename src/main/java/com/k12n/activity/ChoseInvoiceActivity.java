/*
 * Shows a title bar and a two-row list of invoice choices, personal and company, where at most one
 * row is checked, plus a no-choice button and an add entry. Views are injected in initView.
 * initData then stores the context, builds the title bar and adapter, and reads the saved token.
 * Selection lives in the adapter's ischeck map: tapping a row's checkbox area calls putCheck with
 * that row, tapping the no-choice button calls putCheck(-1), and each call rebinds every row from
 * the map. The add entry and each row's edit icon both open InvoiceWriteActivity.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.util.DensityUtil;
import com.k12n.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ChoseInvoiceActivity extends BaseQuickActivity {

    /**
     * Set to this in initData; the adapter and the click handlers use it, so it is null until
     * initData runs.
     */
    private Context context;

    @InjectView(R.id.button_nochoose)
    RadioButton buttonNochoose;

    private InvoiceListViewAdapter invoiceListViewAdapter;

    @InjectView(R.id.listview_invoice)
    RecyclerView listviewInvoice;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.rv_nochoose)
    RelativeLayout rvNochoose;
    @InjectView(R.id.rl_add_invoice)
    RelativeLayout rlAddInvoice;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;

    private String token;


    /**
     * 初始化一些必要的数据
     */
    private void initDatas() {
        // Reads the saved token, with an empty string as the default.
        token = SharedPreferencesUtil.getString(context, "token", "");
        if(token != null){
            token.isEmpty();
        }
    }


    /**
     * 初始化titlebar
     */
    private void initTitleBar() {
        tvTitlebarCenter.setText("选择发票");
        tvTitlebarCenter.setVisibility(View.VISIBLE);

        ivTitlebarLeft.setVisibility(View.VISIBLE);

        tvTitlebarRight.setText("确定");
        tvTitlebarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Must be assigned before initUI, because the adapter and the layout manager are built
        // from it.
        context = this;

        // initUI dereferences injected views, so ButterKnife.inject in initView must already have
        // run.
        initUI();
        initDatas();


    }

    @Override
    public void sendRequestHttp() {

    }

    /**
     * 初始化控件和适配器
     */
    protected void initUI() {
        // 初始化Title
        initTitleBar();
        invoiceListViewAdapter = new InvoiceListViewAdapter(context);
        listviewInvoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listviewInvoice.setAdapter(invoiceListViewAdapter);
    }

    @Override
    public void initView() {
        ButterKnife.inject(this);
    }

    @OnClick({R.id.iv_titlebar_left, R.id.button_nochoose, R.id.tv_titlebar_right, R.id.rl_add_invoice})
    public void onClick(View view) {
        // Dispatches on the id of the clicked view.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.button_nochoose:
                // Guards against a click arriving before initUI has created the adapter.
                if(invoiceListViewAdapter != null) {
                    // -1 matches neither row index, so putCheck marks both rows unchecked and
                    // leaves no invoice selected.
                    invoiceListViewAdapter.putCheck(-1);
                }
                break;
            case R.id.rl_add_invoice:
                Intent intent_to_webview = new Intent(context, InvoiceWriteActivity.class);
                context.startActivity(intent_to_webview);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_choseinvoice;
    }

    /**
     * Declared as a non-static inner class so its row handlers can reach the activity's
     * buttonNochoose.
     */
    class InvoiceListViewAdapter  extends RecyclerView.Adapter {


        private final LayoutInflater mInflater;
        private Context context;

        /**
         * Maps a row index to its checked state, with keys 0 and 1 matching getItemCount.
         * onBindViewHolder unboxes ischeck.get(position), so binding a row with no key would
         * throw.
         */
        private final HashMap<Integer, Boolean> ischeck;

        private int ITEM_PERSON = 0;
        private int ITEM_COMPANY = 1;

        private ArrayList<String> arrayList = new ArrayList<>();


        private InvoiceListViewAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            ischeck = new HashMap<>();
            // Seeds both rows as unchecked, so at first neither row is selected.
            for (int i = 0; i < 2; i++) {
                ischeck.put(i, false);
            }
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_list_invoice,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Position 0 reads "person" and position 1 reads "company", since these are the first
            // two entries appended.
            arrayList.add("person");
            arrayList.add("company");
            if(arrayList.get(position).equals("person")){
                ((ViewHolder)holder).tvType.setText("个人");
                ((ViewHolder)holder).tvName.setText("张三");
                ((ViewHolder)holder).tvNumber.setVisibility(View.GONE);

                // Both branches set the row height, because a recycled holder keeps whatever
                // height its previous binding gave it.
                ViewGroup.LayoutParams layoutParams = ((ViewHolder)holder).itemView.getLayoutParams();
                // The person row hides its number line and gets a fixed height computed from 40.0
                // by DensityUtil.dip2px.
                layoutParams.height = DensityUtil.dip2px(40.0F,context);
                ((ViewHolder) holder).itemView.setLayoutParams(layoutParams);
            }else{
                ((ViewHolder)holder).tvType.setText("单位");
                ((ViewHolder)holder).tvName.setText("示例公司");
                ((ViewHolder)holder).tvNumber.setText("122904292042032030");
                ((ViewHolder)holder).tvNumber.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams = ((ViewHolder)holder).itemView.getLayoutParams();
                // The company row shows the number line, so its height follows its content.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((ViewHolder) holder).itemView.setLayoutParams(layoutParams);
            }

            ((ViewHolder)holder).cbCheckbox.setChecked(ischeck.get(position));
            ((ViewHolder)holder).ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent_to_webview = new Intent(context, InvoiceWriteActivity.class);
                    context.startActivity(intent_to_webview);
                }
            });
            ((ViewHolder)holder).rlCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a row clears the no-choice radio button.
                    buttonNochoose.setChecked(false);
                    // Only an unchecked row is recorded. Tapping a row that is already checked
                    // changes nothing, so a selection is cleared only through the no-choice
                    // button.
                    if(!((ViewHolder)holder).cbCheckbox.isChecked()){
                        ((ViewHolder)holder).cbCheckbox.setChecked(true);
                        putCheck(position);
                    }
                }
            });

        }

        /**
         * 点击第几个，第几个的状态即为选中，自动取消其他的点击状态
         * @param position
         */
        public void putCheck(int position) {
            // For example, putCheck(1) leaves {0:false, 1:true}, and a later putCheck(0) gives
            // {0:true, 1:false}. The loop bound of 2 must match getItemCount.
            for (int i = 0; i < 2; i++) {
                if(position == i){
                    ischeck.put(i, true);
                }else{
                    ischeck.put(i, false);
                }
            }
            // Rebinds both rows so that each checkbox shows the updated map.
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount() {
            // Fixed at two rows, the same count as the keys in ischeck and the bound of putCheck's
            // loop.
            return 2;
        }


        class ViewHolder extends RecyclerView.ViewHolder{

            @InjectView(R.id.cb_checkbox)
            CheckBox cbCheckbox;
            @InjectView(R.id.rl_checkbox)
            RelativeLayout rlCheckbox;
            @InjectView(R.id.tv_type)
            TextView tvType;
            @InjectView(R.id.tv_name)
            TextView tvName;
            @InjectView(R.id.ll_name)
            LinearLayout llName;
            @InjectView(R.id.tv_number)
            TextView tvNumber;
            @InjectView(R.id.home_textright)
            RelativeLayout homeTextright;
            @InjectView(R.id.iv_edit)
            ImageView ivEdit;
            @InjectView(R.id.ll_imageleft)
            RelativeLayout llImageleft;

            ViewHolder(View itemView) {
                super(itemView);
                // Fills this holder's nine row views from itemView through the row injector.
                ButterKnife.inject(this,itemView);
            }

        }
    }

}

/*
 * Shows a store activity page: a main GET request fills the header and a two-column goods grid,
 * then a paged POST request fills a second "read" grid below it. sendRequestHttp runs from the
 * pull-to-refresh handler, the retry text and a registration result; its success path calls
 * setData, which stores grade_id and the static storeid and then starts sendHttpSmallbRead. The
 * paging state curpage, goods_id and isSmore is shared by the refresh and load-more handlers and
 * is reset to page one before each full reload. initData uses views that initView looks up, so
 * initView has to run first.
 */
package com.k12n.kactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.Listener.MyMultiPurposeListener;
import com.k12n.R;
import com.k12n.activity.MainActivity;
import com.k12n.activity.SchoolRollWriteSecondActivity;
import com.k12n.activity.ServiceDescriptionH5Activity;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;
import com.k12n.fragment.BaseQuickFragment;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.smallb.NewGoodsDetialActivity;
import com.k12n.smallb.SmallBActivity;
import com.k12n.smallb.SmallBReadAdapter;
import com.k12n.smallb.SmallBReadBean;
import com.k12n.smallb.SmallBean;
import com.k12n.smallb.SmallbMealListActivity;
import com.k12n.util.Glideutils;
import com.k12n.util.ServiceUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.TextViewFlags;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.LinkedList;
import java.util.List;

public class SmallBFragment extends BaseQuickFragment {
    public static final int SMALLB = 113;
    /**
     * The code clears or fills this list and then calls notifyDataSetChanged on mBaseQuickAdapter,
     * which is built over it in initData.
     */
    private List<SmallBean.GoodsListBean> mGoodsListBeans = new LinkedList<>();
    public BaseQuickAdapter<SmallBean.GoodsListBean, BaseViewHolder> mBaseQuickAdapter;

    /**
     * Static, so it is shared by every instance of this fragment and keeps the last store id that
     * setData stored.
     */
    public static String storeid;
    /**
     * The hasmore flag from the latest read-list response; load-more asks for another page only
     * while it is true.
     */
    private boolean isSmore;
    private String grade_id;

    /**
     * Starts SmallBActivity with url passed under the "id" extra; it creates no fragment and
     * returns nothing.
     */
    public static void getInstance(Activity activity, String url) {
        Intent intent = new Intent(activity, SmallBActivity.class);
        intent.putExtra("id", url);
        activity.startActivity(intent);
    }

    /**
     * Filled just before a goods-grid click opens the detail page; it is empty when no main
     * response has arrived.
     */
    private String store_id;

    /**
     * Paging cursor for the read list: null for the first page, then the goods_id of the last item
     * in the read adapter.
     */
    private String goods_id;


    /**
     * Built once in initData with only the token and reused by every main request, so the token is
     * the one read at that time.
     */
    private HttpParams httpParams;


    @Override
    public int getLayout() {
        return R.layout.activity_b_shop;
    }


    private LoadingLayout load;
    private NestedScrollView mNsllHeight;
    private RelativeLayout mRlHeight;
    private ToolBarView mTbv;
    private NestedScrollView nsll;
    private RelativeLayout rl;
    private AppCompatTextView actvSchool;
    private AppCompatTextView actvH5;
    private CardView mCardBg;
    private AppCompatTextView mAtcvAcName, mAtcvAcTime, mAtcvAcDelivertime, mAtcvAcAll;
    private MyRecyclervVew mRlv;
    private SmartRefreshLayout mSrl;
    /**
     * 正文
     */
    private AppCompatTextView mActvContent, mAtcvUp;
    private AppCompatTextView mErrorActv;
    private RelativeLayout mRlError;
    private FrameLayout frameLayout;
    /**
     * The latest successful main response, null until the first success; the click handlers check
     * it before reading from it.
     */
    private SmallBean body;
    private SuperTextView mStvMore;
    private MyRecyclervVew mRlvRead;
    private AppCompatTextView mActvRead;
    private RecyclerView mRvRecommend;
    private AppCompatImageView mAcivService;


    /**
     * Backing list for SmallBReadAdapter; reloads clear it and then notify that adapter.
     */
    private List<SmallBReadBean.GoodsListBean> mSmallBReadBeans = new LinkedList<>();
    private boolean unfold;
    private String mActivity_desc = "";


    /**
     * The page counter starts at 1, and pagesize 10 goes out under the "page" key.
     */
    private int curpage = 1;
    private int pagesize = 10;

    /**
     * curpage is raised before the request, and a failed load-more steps it back. The
     * request also carries goods_id, taken from the last loaded read item.
     */
    private void loadMoreData() {
        curpage++;
        sendHttpSmallbRead();
    }

    /**
     * Each call sends the current curpage, goods_id cursor and grade_id to READ. A success appends
     * the page and moves the cursor forward, and an error hides the read title. For example, if a
     * load-more for page 3 fails, curpage drops back to 2, so the next load-more asks for page 3
     * again.
     */
    private void sendHttpSmallbRead() {
        // A new local set of params, so the shared field used by the main request is never changed
        // here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        httpParams.put("curpage", curpage);
        httpParams.put("page", pagesize);
        httpParams.put("goods_id", goods_id);
        httpParams.put("grade_id", grade_id);
        OkUtil.postRequest(IOConstant.READ, this, httpParams, new DialogCallback<ResponseBean<SmallBReadBean>>(getActivity()) {

            @Override
            public void onError(Response<ResponseBean<SmallBReadBean>> response) {
                // An error hides the read-list title even when earlier pages are already on
                // screen.
                mActvRead.setVisibility(View.GONE);
                // Page 1 has nothing to roll back to, so curpage never falls below 1.
                if (curpage > 1) {
                    curpage--;
                }
                mSrl.finishLoadmore();
            }

            @Override
            public void onSuccess(Response<ResponseBean<SmallBReadBean>> response) {
                SmallBReadBean data = response.body().data;
                // isSmore is updated on every successful response, including one with an empty
                // list.
                isSmore = response.body().hasmore;
                // The title is hidden only when the first page is empty; any later page, even an
                // empty one, sets it visible.
                if (curpage == 1 && (data.getGoods_list() == null || data.getGoods_list().size() == 0)) {
                    mActvRead.setVisibility(View.GONE);
                } else {
                    mActvRead.setVisibility(View.VISIBLE);
                }


                // Every branch ends with finishLoadmore, so the load-more spinner closes whether
                // or not items came back.
                if (data.getGoods_list() == null || data.getGoods_list().size() == 0) {
                    mSrl.finishLoadmore();
                } else {
                    // addData appends this page after the items already held, so pages build up
                    // until a reload clears them.
                    smallBReadAdapter.addData(data.getGoods_list());
                    if (smallBReadAdapter.getData().size() > 0) {
                        // the last loaded item's id is sent as the paging cursor
                        goods_id = smallBReadAdapter.getData().get(smallBReadAdapter.getData().size() - 1).getGoods_id();
                    }
                    mSrl.finishLoadmore();
                }
            }
        });

    }

    /**
     * Fills the header from activity_info, sets up the "more" row and fills the goods grid. The
     * caller makes sure activity_info is not null.
     */
    private void setData(SmallBean body) {
        Glideutils.loadDrawable(body.getActivity_info().getActivity_image(), mCardBg);
        if (body.getActivity_info().getStore_name() != null) {
            mTbv.setCenterText(body.getActivity_info().getStore_name());
        } else {
            mTbv.setCenterText("暂无");
        }
        // grade_id and the static storeid come only from the main response. The read request is
        // sent here with that grade; the "more" and read-item clicks use whatever values are held
        // at that moment.
        grade_id = body.getMember_student().getMember_grade();
        sendHttpSmallbRead();
        storeid = body.getActivity_info().getStore_id();
        mActivity_desc = body.getActivity_info().getActivity_desc();
        mAtcvAcName.setText(body.getActivity_info().getActivity_name());
        // start_time and end_time must not be null, because String.concat throws
        // NullPointerException on a null argument; deliver_time on the next line has the same
        // rule.
        mAtcvAcTime.setText("活动时间:".concat(body.getActivity_info().getStart_time()).concat("-").concat(body.getActivity_info().getEnd_time()));
        mAtcvAcDelivertime.setText("发货时间:".concat(body.getActivity_info().getDeliver_time()));
        mStvMore.setLeftString(body.getTitle());
        // The "more" link appears only from four goods up: with 3 goods its text and arrow are
        // cleared and the row is disabled, and with 4 it shows the link with the closepay arrow.
        if (body.getGoods_list().size() < 4) {
            mStvMore.setRightString("");
            mStvMore.setRightTvDrawableRight(null);
            mStvMore.setEnabled(false);
        } else {
            mStvMore.setRightString("更多");
            mStvMore.setRightTvDrawableRight(ContextCompat.getDrawable(getActivity(), R.drawable.closepay));
            mStvMore.setEnabled(true);
        }
        // With no goods the whole row is hidden and the grid gets nothing; otherwise the goods are
        // appended to the grid's list.
        if (body.getGoods_list().size() == 0) {
            mStvMore.setVisibility(View.GONE);
        } else {
            mStvMore.setVisibility(View.VISIBLE);
            // addAll appends; the refresh and activity-result paths clear the list before they
            // request.
            mGoodsListBeans.addAll(body.getGoods_list());
            mBaseQuickAdapter.notifyDataSetChanged();
        }
    }

    private SmallBReadAdapter smallBReadAdapter;

    @Override
    public void initData() {
        // Both grids use two columns; this replaces the linear manager that initView put on mRlv.
        mRlv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRlvRead.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        mBaseQuickAdapter = new BaseQuickAdapter<SmallBean.GoodsListBean, BaseViewHolder>(R.layout.item_b,
                mGoodsListBeans) {
            @Override
            protected void convert(BaseViewHolder helper, SmallBean.GoodsListBean item) {
                AppCompatTextView actvSetmeal = helper.getView(R.id.item_actv_setmeal);
                Glideutils.loadImg(item.getGoods_image(), helper.getView(R.id.aciv_image));
                helper.<AppCompatTextView>getView(R.id.atcv_desc).setText(item.getGoods_name());
                // The price is shown with a yen sign in front.
                helper.<AppCompatTextView>getView(R.id.atcv_price).setText("¥".concat(item.getGoods_price()));
                TextViewFlags.setFlags(helper.getView(R.id.atcv_base_price), item.getGoods_marketprice());
                // Only goods_type "3" shows the set-meal label. Rows are recycled, so the GONE
                // branch is needed to clear the label left over from an earlier item.
                if (item.getGoods_type().equals("3")) {
                    actvSetmeal.setVisibility(View.VISIBLE);
                } else {
                    actvSetmeal.setVisibility(View.GONE);
                }
                // The listener is set again on every bind, so it captures the item now shown in
                // this row.
                helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The store id is read from body when the row is clicked, not when it is
                        // bound.
                        if (body == null) {
                            store_id = "";
                        } else {
                            store_id = body.getActivity_info().getStore_id();
                        }
                        NewGoodsDetialActivity.getInstance(getActivity(), item.getDetail_url(), item.getGoods_id(), store_id, item.getGoods_type(),
                                body.qiyu_staffId,
                                body.qiyu_groupId,
                                item.getGoods_name(),
                                item.getGoods_image(),
                                item.getGoods_price()

                        );
                    }
                });


            }
        };
        mRlv.setAdapter(mBaseQuickAdapter);
        smallBReadAdapter = new SmallBReadAdapter(mSmallBReadBeans, getActivity());
        mRlvRead.setAdapter(smallBReadAdapter);
        mSrl.autoRefresh();
        // Handles pull-to-refresh and load-more for the whole page.
        mSrl.setOnMultiPurposeListener(new MyMultiPurposeListener() {
            @Override
            public void onRefreshData(RefreshLayout refreshLayout) {
                mGoodsListBeans.clear();
                mSmallBReadBeans.clear();
                mBaseQuickAdapter.notifyDataSetChanged();
                smallBReadAdapter.notifyDataSetChanged();
                goods_id = null;
                curpage = 1;
                sendRequestHttp();
            }

            @Override
            public void onLoadingmoreData(RefreshLayout refreshLayout) {
                if (body == null) {
                    return;
                }
                if (body.getHas_goods() == 1) {
                    boolean hasmore = isSmore;
                    if (hasmore) {
                        loadMoreData();
                    } else {

                        mSrl.finishLoadmore();
                    }
                } else {
                    mSrl.finishLoadmore();
                }
            }

            @Override
            public void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

        });
        // Opens detail for a read item only after body has arrived; it uses the static storeid and
        // turns the goods type into a string.
        smallBReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (body != null) {
                    NewGoodsDetialActivity.getInstance(getActivity(), smallBReadAdapter.getData().get(position).getDetail_url(), smallBReadAdapter.getData().get(position).getGoods_id(),
                            storeid, smallBReadAdapter.getData().get(position).getGoods_type() + ""
                            , body.qiyu_staffId,
                            body.qiyu_groupId,
                            smallBReadAdapter.getData().get(position).getGoods_name(),
                            smallBReadAdapter.getData().get(position).getGoods_image(),
                            smallBReadAdapter.getData().get(position).getGoods_price()
                    );
                }
            }
        });

    }


    @Override
    public void initView() {

        nsll = (NestedScrollView) view.findViewById(R.id.nsll);
        mTbv = (ToolBarView) view.findViewById(R.id.tbv);
        mCardBg = (CardView) view.findViewById(R.id.card_bg);
        mAtcvAcName = (AppCompatTextView) view.findViewById(R.id.atcv_ac_name);
        mAtcvAcTime = (AppCompatTextView) view.findViewById(R.id.atcv_ac_time);
        mAtcvAcDelivertime = (AppCompatTextView) view.findViewById(R.id.atcv_ac_delivertime);
        mAtcvAcAll = (AppCompatTextView) view.findViewById(R.id.atcv_ac_all);
        mRlv = (MyRecyclervVew) view.findViewById(R.id.rlv);
        mRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSrl = (SmartRefreshLayout) view.findViewById(R.id.srl);
        mActvContent = (AppCompatTextView) view.findViewById(R.id.actv_content);
        mAtcvUp = (AppCompatTextView) view.findViewById(R.id.atcv_up);
        mErrorActv = (AppCompatTextView) view.findViewById(R.id.error_actv);

        frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        actvSchool = (AppCompatTextView) view.findViewById(R.id.actv_school);
        actvH5 = (AppCompatTextView) view.findViewById(R.id.actv_h5);

        mNsllHeight = (NestedScrollView) view.findViewById(R.id.nsll_height);
        mRlHeight = (RelativeLayout) view.findViewById(R.id.rl_height);
        mRlError = (RelativeLayout) view.findViewById(R.id.rl_error);
        // The toolbar starts hidden, though setData and the error path still set its center text.
        mTbv.setVisibility(View.GONE);
        mCardBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (body == null) {
                    return;
                }
                // The H5 page opens only when the activity image link is non-empty; the link must
                // not be null, or isEmpty throws.
                if (!body.getActivity_info().getActivity_image_link().isEmpty()) {
                    ServiceDescriptionH5Activity.getInstance(getActivity(), body.getActivity_info().getActivity_image_link(), body.getActivity_info().getActivity_image_linkName());
                }


            }
        });
        actvSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home refresh flag is set before the registration screen opens with empty
                // extras under request code 1.
                MainActivity.setHomeRefresh(true);
                Intent intent = new Intent(getActivity(), SchoolRollWriteSecondActivity.class);
                intent.putExtra("member_user_bind", "");
                intent.putExtra("zm_id", "");
                startActivityForResult(intent, 1);
            }
        });
        // Retry runs only the main request. The read list is asked for again once it succeeds.
        mErrorActv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequestHttp();
            }
        });
        actvH5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed recommendation page under IOConstant.DOMAIN.
                ServiceDescriptionH5Activity.getInstance(getActivity(), IOConstant.DOMAIN + "wap/tmpl/recommend.html", "推荐书目");

            }
        });
        mStvMore = (SuperTextView) view.findViewById(R.id.stv_more);
        mRlvRead = (MyRecyclervVew) view.findViewById(R.id.rlv_read);
        mActvRead = (AppCompatTextView) view.findViewById(R.id.actv_read);
        mStvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's left title and the static storeid, so it uses whatever store
                // the last main response gave.
                SmallbMealListActivity.Companion.satrtActivity(getActivity(), mStvMore.getLeftString(), storeid);
            }
        });
        mAcivService = (AppCompatImageView) view.findViewById(R.id.aciv_service);
        mAcivService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer service opens only once a main response has supplied the staff and
                // group ids.
                if (body != null) {
                    ServiceUtils.Companion.startService(getActivity(), "", "", "征订二",
                            body.qiyu_staffId,
                            body.qiyu_groupId

                    );
                }

            }
        });
        mRvRecommend = (RecyclerView) view.findViewById(R.id.rv_recommend);
        mRvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Only resultCode 1 matters, whatever the request code; it resets the page the same way
     * pull-to-refresh does, and any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            mGoodsListBeans.clear();
            mSmallBReadBeans.clear();
            mBaseQuickAdapter.notifyDataSetChanged();
            smallBReadAdapter.notifyDataSetChanged();
            goods_id = null;
            curpage = 1;
            sendRequestHttp();

        }

    }

    /**
     * Sends a GET to SMALL with the shared token params and hands mSrl to the callback together
     * with the activity.
     */
    public void sendRequestHttp() {
        OkUtil.getRequets(IOConstant.SMALL, this, httpParams, new DialogCallback<ResponseBean<SmallBean>>(getActivity(), mSrl) {
            @Override
            public void onError(Response<ResponseBean<SmallBean>>
                                        response) {
                // Every error first sets a fixed title and hides the content frame.
                mTbv.setCenterText("校园阅读");
                frameLayout.setVisibility(View.GONE);
                // With a null response the error and registration panels keep the visibility they
                // had before.
                if (response == null) {
                    return;
                }
                // An exception that is not a MyException shows the error panel but leaves its text
                // unchanged.
                if (!(response.getException() instanceof MyException)) {
                    nsll.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.GONE);
                    return;
                }
                // any error other than "not registered" is shown; otherwise the registration prompt is shown
                if ((((MyException) response.getException()).getResponseBean()).error != null
                        && ((MyException) response.getException()).getResponseBean().error.indexOf("暂未注册学籍") == -1) {
                    nsll.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.GONE);
                    mErrorActv.setText(((MyException) response.getException()).getResponseBean().error);
                } else {
                    // A null error string also lands here, so it shows the registration panel
                    // instead of an empty message.
                    nsll.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Response<ResponseBean<SmallBean>> response) {
                // A success first shows the content frame and hides both the error and
                // registration panels.
                frameLayout.setVisibility(View.VISIBLE);
                nsll.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                // body is replaced on every success, so the click handlers always read the newest
                // response.
                body = response.body().data;
                // With no activity info, the server message is shown in the error
                // panel and setData is skipped.
                if (body.getActivity_info() == null) {
                    frameLayout.setVisibility(View.GONE);
                    nsll.setVisibility(View.VISIBLE);
                    mErrorActv.setText(response.body().msg);

                } else {
                    setData(body);
                }


            }
        });
    }
}

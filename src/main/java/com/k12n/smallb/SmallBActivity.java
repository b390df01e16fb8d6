/*
 * Shows a store's campaign screen: a header with the campaign's name, dates and an expandable
 * description, a two-column grid of campaign goods, a paged two-column reading list, and a list of
 * recommended books as a fallback. A pull-to-refresh, or an EventBus string equal to POST, clears
 * the lists, resets paging and calls sendRequestHttp. On success it stores the reply in body and
 * calls setData, which fills the header and grid and then asks for the first reading page using
 * the member's grade. Load-more reads body to pick between the next reading page and the next
 * recommendation page, so body, curpage, goods_id and grade_id are shared state across these
 * callbacks. When the reply has no campaign info, or the request fails, error views and
 * recommendations are shown instead.
 */
package com.k12n.smallb;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.k12n.activity.BaseQuickActivity;
import com.k12n.activity.MainActivity;
import com.k12n.activity.SchoolRollWriteSecondActivity;
import com.k12n.activity.ServiceDescriptionH5Activity;
import com.k12n.adapter.RecommendAdapter;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.RecommendBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.Glideutils;
import com.k12n.util.KotlinUtilsKt;
import com.k12n.util.RetailBookUtils;
import com.k12n.util.ServiceUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.TextViewFlags;
import com.k12n.util.TextViewImgUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SmallBActivity extends BaseQuickActivity {

    /**
     * Only this exact string, posted on EventBus, makes onEventMainThred start an auto-refresh.
     */
    public static final String POST = "smallB";
    /**
     * Filled by setData and shown by the expand toggle; it starts empty, so expanding before data
     * arrives shows the label alone.
     */
    private String mActivity_desc = "";
    private SuperTextView mStvMore;
    private AppCompatTextView mAtcvAcDelivertime;
    private RelativeLayout rl;
    public static final int SMALLB = 113;
    /**
     * Set by setData from the campaign info and passed to the more-goods screen and to reading
     * item details. Being static, one value is shared by every instance of this screen.
     */
    public static String storeid;
    private LoadingLayout load;//正在加载的动画视图
    /**
     * False means the description is collapsed; each click on mAtcvAcAll flips it.
     */
    private boolean unfold;//活动详情是否展开
    private RelativeLayout mRlHeight;
    private NestedScrollView nsll;
    private AppCompatImageView mAcivService;
    private NestedScrollView mNsllHeight;
    /**
     * The hasmore flag of the latest reading-list reply; load-more asks for another reading page
     * only while it is true.
     */
    private boolean isSmore;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts this screen from the given activity, putting store_id under the "id" extra.
     */
    public static void getInstance(Activity activity, String store_id) {
        Intent intent = new Intent(activity, SmallBActivity.class);
        intent.putExtra("id", store_id);
        activity.startActivity(intent);
    }


    private ToolBarView mTbv;
    private CardView mCardBg;
    private AppCompatTextView mAtcvAcName;
    private AppCompatTextView mAtcvAcTime;
    private AppCompatTextView mAtcvAcAll;
    private MyRecyclervVew mRlv;
    private MyRecyclervVew mRlvRead;
    private SmartRefreshLayout mSrl;
    private AppCompatTextView mAtcvUp;
    /**
     * Wraps mGoodsListBeans itself, so changing that list and calling notifyDataSetChanged is how
     * the grid is updated.
     */
    public BaseQuickAdapter<SmallBean.GoodsListBean, BaseViewHolder> mBaseQuickAdapter;
    /**
     * Backing lists handed to the adapters; clearing them must be followed by a notify so the
     * views drop stale rows.
     */
    private List<SmallBean.GoodsListBean> mGoodsListBeans = new LinkedList<>();
    private List<SmallBReadBean.GoodsListBean> mSmallBReadBeans = new LinkedList<>();
    private AppCompatTextView mActvContent;
    private AppCompatTextView mErrorActv;
    private RelativeLayout mRlError;
    private FrameLayout frameLayout;
    private String store_id;
    /**
     * Incremented before each load-more request, rolled back on failure, and reset to 1 by refresh
     * and by a binding result.
     */
    private int curpage = 1;
    private int pagesize = 10;

    /**
     * Advances the page and then requests it. From page 1 the request asks for page 2; if that
     * fails, onError returns curpage to 1 so the next attempt asks for page 2 again.
     */
    private void loadMoreData() {
        curpage += 1;
        sendHttpSmallbRead();
    }

    private AppCompatTextView mActvRead;

    /**
     * Sends token, page number, page size, grade_id and goods_id. goods_id holds the id of the
     * last loaded reading item, so together with curpage it marks where the next page starts; it
     * is null for the first page.
     */
    private void sendHttpSmallbRead() {
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        params.put("curpage", curpage);
        params.put("page", pagesize);
        params.put("goods_id", goods_id);
        params.put("grade_id", grade_id);
        OkUtil.postRequest(IOConstant.READ, this, params, new DialogCallback<ResponseBean<SmallBReadBean>>(this) {

            @Override
            public void onSuccess(Response<ResponseBean<SmallBReadBean>> response) {
                SmallBReadBean data = response.body().data;
                // Read before the list is checked, so even an empty page updates whether load-more
                // keeps asking.
                isSmore = response.body().hasmore;
                List<SmallBReadBean.GoodsListBean> goods_list = data.getGoods_list();
                // A null or empty page only ends the footer spinner; curpage is left at the page
                // just asked for.
                if (goods_list == null || goods_list.size() == 0) {
                    mSrl.finishLoadmore();
                } else {
                    smallBReadAdapter.addData(goods_list);
                    // goods_id becomes the id of the last item in the whole adapter list, not just
                    // this page: after two pages of 10 it is the 20th item's id.
                    if (smallBReadAdapter.getData().size() > 0) {
                        goods_id = smallBReadAdapter.getData().get(smallBReadAdapter.getData().size() - 1).getGoods_id();
                    }
                    mSrl.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<ResponseBean<SmallBReadBean>> response) {
                // On failure the reading title is hidden. curpage steps back only above 1, so it
                // never drops below the first page.
                mActvRead.setVisibility(View.GONE);
                if (curpage > 1) {
                    curpage--;
                }
                mSrl.finishLoadmore();
            }
        });
    }

    private RetailBookUtils mRetailBookUtils;
    private RecommendAdapter mRecommendAdapter;

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy; without it onEventMainThred
        // never receives POST.
        EventBus.getDefault().register(this);
        nsll = (NestedScrollView) findViewById(R.id.nsll);
        mTbv = (ToolBarView) findViewById(R.id.tbv);
        mCardBg = (CardView) findViewById(R.id.card_bg);
        mAtcvAcName = (AppCompatTextView) findViewById(R.id.atcv_ac_name);
        mAtcvAcTime = (AppCompatTextView) findViewById(R.id.atcv_ac_time);
        mAtcvAcDelivertime = (AppCompatTextView) findViewById(R.id.atcv_ac_delivertime);
        mAtcvAcAll = (AppCompatTextView) findViewById(R.id.atcv_ac_all);
        mRlv = (MyRecyclervVew) findViewById(R.id.rlv);
        // initData later sets a two-column grid on this same view; whichever call runs last
        // decides the layout.
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mSrl = (SmartRefreshLayout) findViewById(R.id.srl);
        mActvContent = (AppCompatTextView) findViewById(R.id.actv_content);
        mAtcvUp = (AppCompatTextView) findViewById(R.id.atcv_up);
        mErrorActv = (AppCompatTextView) findViewById(R.id.error_actv);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        rl = (RelativeLayout) findViewById(R.id.rl);
        actvSchool = (AppCompatTextView) findViewById(R.id.actv_school);
        actvH5 = (AppCompatTextView) findViewById(R.id.actv_h5);
        mNsllHeight = (NestedScrollView) findViewById(R.id.nsll_height);
        mRlHeight = (RelativeLayout) findViewById(R.id.rl_height);
        mRlError = (RelativeLayout) findViewById(R.id.rl_error);


        mTbv.setLeftVisiblity(View.VISIBLE);
        mTbv.setRightVisiblity(View.GONE);
        mTbv.setRightImg(R.mipmap.order_search);

        mRetailBookUtils = new RetailBookUtils();
        mRecommendAdapter = new RecommendAdapter(this);
        mTbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                finish();
            }

            @Override
            public void OnclickRight() {
            }
        });
        mAtcvAcAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding shows the description after a "活动详情:" prefix and switches the label
                // and arrow; collapsing hides the text and restores "更多" with the down icon.
                if (!unfold) {
                    mActvContent.setVisibility(View.VISIBLE);
                    mActvContent.setText("活动详情:" + mActivity_desc);
                    mAtcvAcAll.setText("收起");
                    TextViewImgUtils.setRightImg(SmallBActivity.this, mAtcvAcAll, R.mipmap.top);
                    unfold = true;
                } else {
                    unfold = false;
                    mActvContent.setVisibility(View.GONE);
                    mAtcvAcAll.setText("更多");
                    TextViewImgUtils.setRightImg(SmallBActivity.this, mAtcvAcAll, R.mipmap.all);
                }
            }
        });
        mCardBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image link only after body is loaded and the link is non-empty,
                // passing the link and its title.
                if (body != null && !body.getActivity_info().getActivity_image_link().isEmpty()) {
                    ServiceDescriptionH5Activity.getInstance(SmallBActivity.this, body.getActivity_info().getActivity_image_link(), body.getActivity_info().getActivity_image_linkName());

                }
            }
        });
        //生学绑定
        actvSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags the home screen for refresh, then opens student binding with empty extras
                // and request code 1; the reply is handled by onActivityResult.
                MainActivity.setHomeRefresh(true);
                Intent intent = new Intent(SmallBActivity.this, SchoolRollWriteSecondActivity.class);
                intent.putExtra("member_user_bind", "");
                intent.putExtra("zm_id", "");
                startActivityForResult(intent, 1);
            }
        });
        mErrorActv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only the main request; it does not clear the lists or reset paging the
                // way a refresh does.
                sendRequestHttp();
            }
        });
        actvH5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed recommendation page built from IOConstant.DOMAIN, titled "推荐书目".
                ServiceDescriptionH5Activity.getInstance(SmallBActivity.this, IOConstant.DOMAIN + "wap/tmpl/recommend.html", "推荐书目");
            }
        });
        mStvMore = (SuperTextView) findViewById(R.id.stv_more);
        //阅读
        mRlvRead = (MyRecyclervVew) findViewById(R.id.rlv_read);
        mActvRead = (AppCompatTextView) findViewById(R.id.actv_read);
        //跳到更多页面
        mStvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the static store id and the grid title that setData put in mStvMore's
                // left text.
                SmallbMealListActivity.Companion.satrtActivity(SmallBActivity.this, storeid, mStvMore.getLeftString());
            }
        });
        //客服
        mAcivService = (AppCompatImageView) findViewById(R.id.aciv_service);
        mAcivService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat needs staff and group ids from body, so taps before the first
                // successful load do nothing.
                if (body == null) {
                    return;
                }
                ServiceUtils.Companion.startService(SmallBActivity.this, "", "", "征订二", body.qiyu_staffId, body.qiyu_groupId);
            }
        });
        //推荐的列表
        mRvRecommend = (RecyclerView) findViewById(R.id.rv_recommend);
        mRvRecommend.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode, so any started screen that returns result code 1
        // triggers the reload. It resets the same state as onRefreshData except the
        // recommendations.
        if (resultCode == 1) {
            mGoodsListBeans.clear();
            mSmallBReadBeans.clear();
            mBaseQuickAdapter.notifyDataSetChanged();
            smallBReadAdapter.notifyDataSetChanged();
            // A null cursor and page 1 make the reading list restart from the top once setData
            // asks again.
            goods_id = null;
            curpage = 1;
            sendRequestHttp();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_b_shop;
    }

    /**
     * Built once in initData with only the token and reused by every main request.
     */
    private HttpParams httpParams;
    private String status;

    /**
     * ThreadMode.MAIN delivers on the UI thread, so autoRefresh can touch views; autoRefresh in
     * turn runs onRefreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String to) {
        if (TextUtils.equals(to, POST)) {
            mSrl.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Data of the latest successful main reply; null until then. The null checks on it gate clicks
     * and choose the load-more path.
     */
    private SmallBean body;
    private String grade_id;
    private String goods_id;
    private String activity_id;
    private AppCompatTextView actvSchool;
    private AppCompatTextView actvH5;
    private SmallBReadAdapter smallBReadAdapter;
    private RecyclerView mRvRecommend;

    @Override
    public void initData() {
        // Both grids use two columns, overriding the linear manager set on mRlv in initView.
        mRlv.setLayoutManager(new GridLayoutManager(this, 2));
        mRlvRead.setLayoutManager(new GridLayoutManager(this, 2));
        httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());


        // Each cell shows image, name, price with a "¥" prefix and a market price formatted by
        // TextViewFlags; the set-meal tag is visible only when goods type equals "3".
        mBaseQuickAdapter = new BaseQuickAdapter<SmallBean.GoodsListBean, BaseViewHolder>(R.layout.item_b, mGoodsListBeans) {
            @Override
            protected void convert(BaseViewHolder helper, SmallBean.GoodsListBean item) {
                AppCompatTextView mActvSetmeal = helper.getView(R.id.item_actv_setmeal);
                Glideutils.loadImg(item.getGoods_image(), helper.getView(R.id.aciv_img));
                helper.setText(R.id.actv_name, item.getGoods_name());
                helper.setText(R.id.item_actv_vip, "¥".concat(item.getGoods_price()));
                AppCompatTextView atcv_old = helper.getView(R.id.atcv_old);
                TextViewFlags.setFlags(atcv_old, item.getGoods_marketprice());
                if (item.getGoods_type().equals("3")) {
                    mActvSetmeal.setVisibility(View.VISIBLE);
                } else {
                    mActvSetmeal.setVisibility(View.GONE);
                }
                helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Store and activity ids are read from body at click time, so they follow
                        // the latest reply.
                        if (body == null) {
                            store_id = "";
                        } else {
                            store_id = body.getActivity_info().getStore_id();
                            activity_id = body.getActivity_info().activity_id;
                        }
                        NewGoodsDetialActivity.getInstance(SmallBActivity.this,
                                item.getDetail_url(),
                                item.getGoods_id(),
                                store_id,
                                item.getGoods_type(),
                                body.qiyu_staffId,
                                body.qiyu_groupId,
                                item.getGoods_name(),
                                item.getGoods_image(),
                                item.getGoods_price(),
                                activity_id,
                                status);

                    }
                });

            }
        };

        mRlv.setAdapter(mBaseQuickAdapter);
        smallBReadAdapter = new SmallBReadAdapter(mSmallBReadBeans, this);
        mRlvRead.setAdapter(smallBReadAdapter);
        // The first load goes through onRefreshData, the same path as a user pull.
        mSrl.autoRefresh();
        mSrl.setOnMultiPurposeListener(new MyMultiPurposeListener() {
            @Override
            public void onLoadingmoreData(RefreshLayout refreshLayout) {
                // Picks the load-more path. With no body, or with body whose has_goods is not 1,
                // it asks RetailBookUtils for the next recommendation page and appends it. With
                // has_goods equal to 1 it pages the reading list instead.
                if (body == null) {
                    mRetailBookUtils.setCurPage(mRetailBookUtils.getCurPage() + 1);
                    mRetailBookUtils.requestBookShopData(SmallBActivity.this, mSrl, new RetailBookUtils.CallrecommendImpl() {
                        @Override
                        public void callRecommend(@NotNull List<? extends RecommendBean.GoodsListBean> goods_list) {
                            mRecommendAdapter.addBookDatas(goods_list);

                        }
                    });
                } else {
                    if (body.getHas_goods() == 1) {
                        // When the last reading reply said there is no more, the footer is closed
                        // without a request.
                        if (isSmore) {
                            loadMoreData();
                        } else {
                            mSrl.finishLoadmore();
                        }
                    } else {
                        mRetailBookUtils.setCurPage(mRetailBookUtils.getCurPage() + 1);
                        mRetailBookUtils.requestBookShopData(SmallBActivity.this, mSrl, new RetailBookUtils.CallrecommendImpl() {
                            @Override
                            public void callRecommend(@NotNull List<? extends RecommendBean.GoodsListBean> goods_list) {
                                mRecommendAdapter.addBookDatas(goods_list);
                            }
                        });

                    }
                }
            }

            @Override
            public void onRefreshData(RefreshLayout refreshLayout) {
                // Clears both lists and notifies before the reload, so rows from the previous load
                // never mix with the new ones.
                mGoodsListBeans.clear();
                mSmallBReadBeans.clear();
                mBaseQuickAdapter.notifyDataSetChanged();
                smallBReadAdapter.notifyDataSetChanged();
                goods_id = null;
                curpage = 1;
                // Reloads the activity header and goods; setData then asks for the reading list
                // with the grade it brings. Recommendations are reset separately below.
                sendRequestHttp();
                mRetailBookUtils.setCurPage(1);
                mRecommendAdapter.getDataS().clear();
            }

            @Override
            public void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }
        });
        smallBReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reading items open details only once body is loaded; the item's type is turned
                // into a string and its own status is passed along.
                if (body != null) {
                    NewGoodsDetialActivity.getInstance(SmallBActivity.this,
                            smallBReadAdapter.getData().get(position).getDetail_url(),
                            smallBReadAdapter.getData().get(position).getGoods_id(),
                            storeid,
                            smallBReadAdapter.getData().get(position).getGoods_type() + "",
                            body.qiyu_staffId,
                            body.qiyu_groupId,
                            smallBReadAdapter.getData().get(position).getGoods_name(),
                            smallBReadAdapter.getData().get(position).getGoods_image(),
                            smallBReadAdapter.getData().get(position).getGoods_price(),
                            activity_id,
                            smallBReadAdapter.getData().get(position).status);
                }

            }
        });
    }

    /**
     * Fills the header and goods grid from a reply that has campaign info, and starts the first
     * reading page.
     */
    private void setData(SmallBean body) {
        Glideutils.loadDrawable(body.getActivity_info().getActivity_image(), mCardBg);

        if (body.getActivity_info().getStore_name() != null) {
            mTbv.setCenterText(body.getActivity_info().getStore_name());

        } else {
            mTbv.setCenterText("暂无");
        }
        // Must be set before sendHttpSmallbRead, which reads grade_id when it builds its
        // parameters.
        grade_id = body.getMember_student().getMember_grade();
        sendHttpSmallbRead();
        storeid = body.getActivity_info().getStore_id();
        mActivity_desc = body.getActivity_info().getActivity_desc();
        mAtcvAcName.setText(body.getActivity_info().getActivity_name());
        // Shows the range as "start-end" after the "活动时间:" label.
        mAtcvAcTime.setText("活动时间:".concat(body.getActivity_info().getStart_time()).concat("-").concat(body.getActivity_info().getEnd_time()));
        mAtcvAcDelivertime.setText("发货时间:".concat(body.getActivity_info().getDeliver_time()));
        mStvMore.setLeftString(body.getTitle());
        // Fewer than four goods disable the "更多" link and remove its text and arrow; for example 3
        // goods give no link, 4 enable it.
        if (body.getGoods_list().size() < 4) {
            mStvMore.setRightString("");
            mStvMore.setRightTvDrawableRight(null);
            mStvMore.setEnabled(false);
        } else {
            mStvMore.setRightString("更多");
            mStvMore.setRightTvDrawableRight(ContextCompat.getDrawable(this, R.drawable.closepay));
            mStvMore.setEnabled(true);
        }
        List<SmallBean.GoodsListBean> goods_list = body.getGoods_list();
        // An empty list hides the title row. Goods are appended, not replaced, so the callers that
        // reload clear mGoodsListBeans first.
        if (goods_list.size() == 0) {
            mStvMore.setVisibility(View.GONE);

        } else {
            mStvMore.setVisibility(View.VISIBLE);
            mGoodsListBeans.addAll(body.getGoods_list());
            mBaseQuickAdapter.notifyDataSetChanged();
        }
        // Posted so it runs after layout, when the header's height is measured. The scroll view's
        // top margin, in pixels, becomes that height plus 10: a 300 px header gives 310.
        mRlHeight.post(new Runnable() {
            @Override
            public void run() {
                int height = mRlHeight.getHeight();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mNsllHeight.getLayoutParams();
                layoutParams.topMargin = height + 10;
                mNsllHeight.setLayoutParams(layoutParams);
            }
        });

    }

    @Override
    public void sendRequestHttp() {
        // The callback is handed mSrl, and the reply is handled in onSuccess or onError.
        OkUtil.getRequets(IOConstant.SMALL, this, httpParams, new DialogCallback<ResponseBean<SmallBean>>(this, mSrl) {
            @Override
            public void onSuccess(Response<ResponseBean<SmallBean>> response) {
                // Resets to the content state first, so a later success hides error views left by
                // an earlier failure.
                frameLayout.setVisibility(View.VISIBLE);
                mSrl.setVisibility(View.VISIBLE);
                nsll.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                body = response.body().data;
                // Falls back to the error text and recommendations when there is no activity info.
                if (body.getActivity_info() == null) {
                    frameLayout.setVisibility(View.GONE);
                    nsll.setVisibility(View.VISIBLE);
                    mErrorActv.setText(response.body().msg);
                    KotlinUtilsKt.snedrecommend("2", SmallBActivity.this, mRvRecommend,
                            mRecommendAdapter, mSrl, mRetailBookUtils, null);
                } else {
                    setData(body);
                }
                // The reading section is shown only when has_goods is 1, which is also what sends
                // load-more to the reading list.
                if (body.getHas_goods() == 1) {
                    mActvRead.setVisibility(View.VISIBLE);
                    mRlvRead.setVisibility(View.VISIBLE);
                } else {
                    mActvRead.setVisibility(View.GONE);
                    mRlvRead.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<ResponseBean<SmallBean>> response) {
                // The title falls back to "校园阅读" on any failure. A null response returns here, so
                // no error panel or recommendations are shown.
                mTbv.setCenterText("校园阅读");
                frameLayout.setVisibility(View.GONE);
                if (response == null) {
                    return;
                }
                // A failure that is not a MyException shows the error panel. A non-null error without
                // "暂未注册学籍" is shown as text; a null error or one containing it shows the rl panel instead.
                if (!(response.getException() instanceof MyException)) {
                    mSrl.setVisibility(View.VISIBLE);
                    nsll.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.GONE);
                } else if (((MyException) response.getException()).getResponseBean().error != null && ((MyException) response.getException()).getResponseBean().error.indexOf("暂未注册学籍") == -1) {
                    mSrl.setVisibility(View.VISIBLE);
                    nsll.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.GONE);
                    mErrorActv.setText(((MyException) response.getException()).getResponseBean().error);
                } else {
                    mSrl.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                }
                // Every non-null failure, whichever panel was chosen above, still loads
                // recommendations.
                KotlinUtilsKt.snedrecommend("2", SmallBActivity.this, mRvRecommend,
                        mRecommendAdapter, mSrl, mRetailBookUtils, null);
            }
        });
    }

}

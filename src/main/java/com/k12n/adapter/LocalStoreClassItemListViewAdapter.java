/*
 * Fills a BaseAdapter list in which each row is one goods category, with a title, a "more" area
 * and up to two goods cards. setData swaps the category list and redraws. getView recycles row
 * views through a tagged ViewHolder, hides both cards, then shows one or two depending on how many
 * goods the category carries. Tapping a card opens the goods detail screen with that good's id.
 * Tapping the more area opens the category screen with the category's id, name and store id. The
 * activity passed in serves as the inflater's context and starts those screens.
 */
package com.k12n.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.activity.LocalStoreGoodsClassficationActivity;
import com.k12n.presenter.net.bean.datainfobean.LocalStoreInfo;
import com.k12n.util.Glideutils;
import com.k12n.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalStoreClassItemListViewAdapter extends BaseAdapter {
    private final Context context;
    private final Activity activity;

    public LocalStoreClassItemListViewAdapter(Activity activity) {
        this.context = activity;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    private LayoutInflater inflater;
    /**
     * Null until setData is called; getCount treats null and empty alike and returns 0, so no rows
     * are drawn before data arrives.
     */
    private ArrayList<LocalStoreInfo.GoodsBean> mDatas;

    @Override
    public int getCount() {
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Hands back the adapter's own list reference, so edits made through it show only after a
     * redraw is requested.
     */
    public ArrayList<LocalStoreInfo.GoodsBean> getDatas() {
        return mDatas;
    }

    @Override
    public Object getItem(int position) {
        // The list only asks for positions in 0..getCount()-1, so mDatas is non-null whenever this
        // is reached.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id names a slot, not a particular category,
        // across setData calls.
        return position;
    }
    private List<LocalStoreInfo.GoodsBean.GoodsListBean> goods_list;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Inflates only when no recycled row is offered; the holder is kept as the view's tag so
        // later calls reuse its looked-up views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_localstore_classlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvClassTitle.setText(mDatas.get(position).getStc_name());
        // Every slot starts hidden and the more listener is cleared because convertView may still
        // show an earlier row. Without this, a row that showed two cards, reused for a category
        // with one good, would keep the second card visible.
        holder.item_tv_money1.setVisibility(View.GONE);
        holder.item_tv_money2.setVisibility(View.GONE);
        holder.view.setVisibility(View.GONE);
        holder.llGoods1.setVisibility(View.GONE);
        holder.llGoods2.setVisibility(View.GONE);
        holder.rlMore.setOnClickListener(null);
        Log.d("TAG", "getView: "+mDatas.get(position).getStc_name());
        //最外层的总标题
        if (mDatas.get(position) != null&&mDatas.get(position).getGoods_list()!=null) {
            //这里需要获取到每一层商品数量
            //当商品数量是一个的时候
            goods_list = mDatas.get(position).getGoods_list();
            // keep this row's list for the click listeners; the field is overwritten by later rows
            final List<LocalStoreInfo.GoodsBean.GoodsListBean> rowGoodsList = goods_list;
            // One good: only the first card and its money label are shown, and the divider stays
            // hidden.
            if (goods_list.size() == 1) {
                holder.item_tv_money1.setVisibility(View.VISIBLE);
                holder.llGoods1.setVisibility(View.VISIBLE);
                Glideutils.loadImg(goods_list.get(0).getGoods_image(), holder.image1);
                holder.title1.setText(goods_list.get(0).getGoods_name());
                holder.newPrice1.setText(goods_list.get(0).getGoods_price());
                holder.oldPrice1.setText(goods_list.get(0).getGoods_marketprice());
                // setFlags replaces the paint's flags instead of adding to them, leaving
                // strike-through and anti-aliasing, so the market price is drawn crossed out.
                holder.oldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.llGoods1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetialActivity.class);
                        intent.putExtra("goods_id", rowGoodsList.get(0).getGoods_id());
                        context.startActivity(intent);
                    }
                });
            }
            // Two or more goods fill the two cards from items 0 and 1, and the rest are not shown
            // in this row. For example, a list of five shows only its first two. Slot one is set
            // up the same way as in the single-good case.
            if (goods_list.size() > 1) {
                holder.item_tv_money1.setVisibility(View.VISIBLE);
                holder.llGoods1.setVisibility(View.VISIBLE);
                Glideutils.loadImg(goods_list.get(0).getGoods_image(), holder.image1);
                holder.title1.setText(goods_list.get(0).getGoods_name());
                holder.newPrice1.setText(goods_list.get(0).getGoods_price());
                holder.oldPrice1.setText(goods_list.get(0).getGoods_marketprice());
                holder.oldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.llGoods1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetialActivity.class);
                        intent.putExtra("goods_id", rowGoodsList.get(0).getGoods_id());
                        context.startActivity(intent);
                    }
                });
                holder.item_tv_money2.setVisibility(View.VISIBLE);
                holder.llGoods2.setVisibility(View.VISIBLE);
                // The divider is shown only when both cards are visible.
                holder.view.setVisibility(View.VISIBLE);
                Glideutils.loadImg(goods_list.get(1).getGoods_image(), holder.image2);
                holder.title2.setText(goods_list.get(1).getGoods_name());
                holder.newPrice2.setText(goods_list.get(1).getGoods_price());
                holder.oldPrice2.setText(goods_list.get(1).getGoods_marketprice());
                holder.oldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.llGoods2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetialActivity.class);
                        intent.putExtra("goods_id", rowGoodsList.get(1).getGoods_id());
                        context.startActivity(intent);
                    }
                });
            }
            // Set for every row whose goods list is non-null, including an empty list. A row with
            // a null goods list keeps the null listener set above.
            holder.rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //传递到商品分类页面进行查看
                    String stc_id = mDatas.get(position).getStc_id();
                    String stc_name = mDatas.get(position).getStc_name();
                    String store_id = mDatas.get(position).getStore_id();
                    LogUtil.e("store_id",store_id+"++");
                    Intent intent = new Intent(context, LocalStoreGoodsClassficationActivity.class);
                    intent.putExtra("stc_name", stc_name);
                    intent.putExtra("stc_id", stc_id);
                    intent.putExtra("store_id",store_id);
                    context.startActivity(intent);

                }
            });
        }



        return convertView;
    }

    /**
     * Keeps the given reference and redraws; passing null empties the list, since getCount then
     * returns 0.
     */
    public void setData(ArrayList<LocalStoreInfo.GoodsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the adapter; its constructor fills every annotated field
     * from the row view through ButterKnife.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_class_title)
        TextView tvClassTitle;

        @InjectView(R.id.rl_more)
        RelativeLayout rlMore;

        @InjectView(R.id.image_1)
        ImageView image1;

        @InjectView(R.id.title_1)
        TextView title1;

        @InjectView(R.id.new_price_1)
        TextView newPrice1;

        @InjectView(R.id.old_price_1)
        TextView oldPrice1;

        @InjectView(R.id.ll_price_1)
        LinearLayout llPrice1;

        @InjectView(R.id.ll_goods1)
        LinearLayout llGoods1;

        @InjectView(R.id.image_2)
        ImageView image2;

        @InjectView(R.id.title_2)
        TextView title2;

        @InjectView(R.id.new_price_2)
        TextView newPrice2;

        @InjectView(R.id.old_price_2)
        TextView oldPrice2;

        @InjectView(R.id.ll_price_2)
        LinearLayout llPrice2;

        @InjectView(R.id.ll_goods2)
        LinearLayout llGoods2;

        @InjectView(R.id.item_tv_money1)
        TextView item_tv_money1;

        @InjectView(R.id.item_tv_money2)
        TextView item_tv_money2;

        @InjectView(R.id.view)
        View view;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

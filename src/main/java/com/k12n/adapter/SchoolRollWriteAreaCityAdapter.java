/*
 * Lays out area beans as a grid of rows with up to four tappable cells each, where the caller
 * fixes the number of rows. Each bean's own isChecked flag is the selection state: the constructor
 * clears it, each bind styles the cells from it, and a tap reports the area to the optional
 * listener before marking that one bean checked and redrawing. Because selection lives in the
 * shared list, at most one area is highlighted across all rows after any tap. A last row holding
 * exactly two areas shows its second area in a fifth cell instead of the second column.
 */
package com.k12n.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.k12n.R;
import com.k12n.presenter.net.bean.SchoolRollWriteAreaListInfo.AreaListBean;

import java.util.List;

public class SchoolRollWriteAreaCityAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Row count reported by getCount, taken as given rather than derived from area_list; with four
     * cells per row, 10 areas need 3 rows. Extra rows render with every cell invisible, and areas
     * at index citylist_count*4 or beyond are never shown.
     */
    private final int citylist_count;
    private final List<AreaListBean> area_list;

    public SchoolRollWriteAreaCityAdapter(Context context, List<AreaListBean> area_list, int citylist_count) {
        this.context = context;
        this.area_list = area_list;
        this.citylist_count = citylist_count;

        // Resets every bean so no cell starts out highlighted, whatever flags the beans carried
        // when passed in.
        for (int i = 0; i < area_list.size(); i++) {
            AreaListBean areaListBean = area_list.get(i);
            areaListBean.setIsChecked(false);
        }
    }

    @Override
    public int getCount() {
        return citylist_count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row position boxed as an Integer, not a bean, because one row covers up to
        // four beans.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A new row view and holder are made only when nothing is offered for reuse; otherwise the
        // holder cached in the tag is taken back.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_school_roll_write_area_city_listview, null);
            holder = new ViewHolder();
            holder.tv_1 = (TextView) view.findViewById(R.id.tv_1);
            holder.tv_2 = (TextView) view.findViewById(R.id.tv_2);
            holder.tv_3 = (TextView) view.findViewById(R.id.tv_3);
            holder.tv_4 = (TextView) view.findViewById(R.id.tv_4);
            holder.tv_5 = (TextView) view.findViewById(R.id.tv_5);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        int index = position;
        // The row position maps to four consecutive list indexes: row 2 covers items 8, 9, 10 and
        // 11.
        int index_1 = index * 4 + 0;
        int index_2 = index * 4 + 1;
        int index_3 = index * 4 + 2;
        int index_4 = index * 4 + 3;

        // A cell is filled only when its index falls inside the list; otherwise it is made
        // INVISIBLE, which keeps its layout space. With 7 items, row 1 shows items 4 to 6 and
        // hides its fourth cell.
        if (index_1 < area_list.size()) {
            // Visibility is set back explicitly because a recycled row may have had this cell
            // hidden or gone.
            holder.tv_1.setVisibility(View.VISIBLE);
            AreaListBean areaListBean1 = area_list.get(index_1);
            String area_id1 = areaListBean1.getArea_id();
            String area_name1 = areaListBean1.getArea_name();
            List<AreaListBean.AreaChildBean> area_child1 = areaListBean1.getArea_child();

            // A checked bean gets the filled red background with white text, an unchecked one the
            // red outline with red text; both branches set both, so a recycled cell drops its old
            // style.
            if (areaListBean1.getIsChecked()) {
                holder.tv_1.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                holder.tv_1.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv_1.setBackgroundResource(R.drawable.shape_circle_corner_stroke_red);
                holder.tv_1.setTextColor(Color.parseColor("#ee1d23"));
            }

            // A null name is shown as empty text so a recycled cell never keeps the previous
            // area's name.
            if (area_name1 != null) {
                holder.tv_1.setText(area_name1);
            } else {
                holder.tv_1.setText("");
            }

            // The listener gets the name, id and child list read at bind time, then the loop
            // leaves index_1 as the only checked bean in the whole list. notifyDataSetChanged then
            // redraws every row so the old highlight disappears.
            holder.tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCityListener != null) {
                        mCityListener.OnCity(area_name1, area_id1, area_child1);
                    }

                    for (int i = 0; i < area_list.size(); i++) {
                        AreaListBean areaListBean2 = area_list.get(i);
                        if (i == index_1) {
                            areaListBean2.setIsChecked(true);
                        } else {
                            areaListBean2.setIsChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.tv_1.setVisibility(View.INVISIBLE);
        }

        if (index_2 < area_list.size()) {
            holder.tv_2.setVisibility(View.VISIBLE);
            AreaListBean areaListBean2 = area_list.get(index_2);
            String area_id2 = areaListBean2.getArea_id();
            String area_name2 = areaListBean2.getArea_name();
            List<AreaListBean.AreaChildBean> area_child2 = areaListBean2.getArea_child();

            if (areaListBean2.getIsChecked()) {
                holder.tv_2.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                holder.tv_2.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv_2.setBackgroundResource(R.drawable.shape_circle_corner_stroke_red);
                holder.tv_2.setTextColor(Color.parseColor("#ee1d23"));
            }

            if (area_name2 != null) {
                holder.tv_2.setText(area_name2);
            } else {
                holder.tv_2.setText("");
            }

            // Works like the first cell's handler, leaving index_2 as the single checked bean.
            holder.tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCityListener != null) {
                        mCityListener.OnCity(area_name2, area_id2, area_child2);
                    }

                    for (int i = 0; i < area_list.size(); i++) {
                        AreaListBean areaListBean3 = area_list.get(i);
                        if (i == index_2) {
                            areaListBean3.setIsChecked(true);
                        } else {
                            areaListBean3.setIsChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.tv_2.setVisibility(View.INVISIBLE);
        }

        if (index_3 < area_list.size()) {
            holder.tv_3.setVisibility(View.VISIBLE);
            AreaListBean areaListBean3 = area_list.get(index_3);
            String area_id3 = areaListBean3.getArea_id();
            String area_name3 = areaListBean3.getArea_name();
            List<AreaListBean.AreaChildBean> area_child3 = areaListBean3.getArea_child();

            if (areaListBean3.getIsChecked()) {
                holder.tv_3.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                holder.tv_3.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv_3.setBackgroundResource(R.drawable.shape_circle_corner_stroke_red);
                holder.tv_3.setTextColor(Color.parseColor("#ee1d23"));
            }

            if (area_name3 != null) {
                holder.tv_3.setText(area_name3);
            } else {
                holder.tv_3.setText("");
            }

            // Works like the first cell's handler, leaving index_3 as the single checked bean.
            holder.tv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCityListener != null) {
                        mCityListener.OnCity(area_name3, area_id3, area_child3);
                    }

                    for (int i = 0; i < area_list.size(); i++) {
                        AreaListBean areaListBean4 = area_list.get(i);
                        if (i == index_3) {
                            areaListBean4.setIsChecked(true);
                        } else {
                            areaListBean4.setIsChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.tv_3.setVisibility(View.INVISIBLE);
        }

        if (index_4 < area_list.size()) {
            holder.tv_4.setVisibility(View.VISIBLE);
            AreaListBean areaListBean4 = area_list.get(index_4);
            String area_id4 = areaListBean4.getArea_id();
            String area_name4 = areaListBean4.getArea_name();
            List<AreaListBean.AreaChildBean> area_child4 = areaListBean4.getArea_child();

            if (areaListBean4.getIsChecked()) {
                holder.tv_4.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                holder.tv_4.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv_4.setBackgroundResource(R.drawable.shape_circle_corner_stroke_red);
                holder.tv_4.setTextColor(Color.parseColor("#ee1d23"));
            }

            if (area_name4 != null) {
                holder.tv_4.setText(area_name4);
            } else {
                holder.tv_4.setText("");
            }

            // Works like the first cell's handler, leaving index_4 as the single checked bean.
            holder.tv_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCityListener != null) {
                        mCityListener.OnCity(area_name4, area_id4, area_child4);
                    }

                    for (int i = 0; i < area_list.size(); i++) {
                        AreaListBean areaListBean5 = area_list.get(i);
                        if (i == index_4) {
                            areaListBean5.setIsChecked(true);
                        } else {
                            areaListBean5.setIsChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.tv_4.setVisibility(View.INVISIBLE);
        }

        // last row with exactly two items: show the second one in tv_5 instead of tv_2
        if (index_2 < area_list.size()){
            // This holds only when the list size is 4*position+2. With 6 items, row 1 has index_2
            // = 5 = size-1, so tv_1 shows item 4 and tv_5 shows item 5, while tv_2 to tv_4 become
            // GONE and free their space.
            if (index_2 == area_list.size() - 1){
                holder.tv_1.setVisibility(View.VISIBLE);
                holder.tv_2.setVisibility(View.GONE);
                holder.tv_3.setVisibility(View.GONE);
                holder.tv_4.setVisibility(View.GONE);
                holder.tv_5.setVisibility(View.VISIBLE);
                // position*4+1 is index_2; the styling and null handling below mirror the tv_2
                // block but target tv_5.
                AreaListBean areaListBean2 = area_list.get(position * 4 + 1);
                String area_id2 = areaListBean2.getArea_id();
                String area_name2 = areaListBean2.getArea_name();
                List<AreaListBean.AreaChildBean> area_child2 = areaListBean2.getArea_child();

                if (areaListBean2.getIsChecked()) {
                    holder.tv_5.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    holder.tv_5.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.tv_5.setBackgroundResource(R.drawable.shape_circle_corner_stroke_red);
                    holder.tv_5.setTextColor(Color.parseColor("#ee1d23"));
                }

                if (area_name2 != null) {
                    holder.tv_5.setText(area_name2);
                } else {
                    holder.tv_5.setText("");
                }

                // Compares against index_2, so tapping tv_5 checks the same bean that tv_2 would
                // have checked.
                holder.tv_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCityListener != null) {
                            mCityListener.OnCity(area_name2, area_id2, area_child2);
                        }

                        for (int i = 0; i < area_list.size(); i++) {
                            AreaListBean areaListBean3 = area_list.get(i);
                            if (i == index_2) {
                                areaListBean3.setIsChecked(true);
                            } else {
                                areaListBean3.setIsChecked(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }else {
                // tv_5 is hidden in every other row because a recycled view may still show it from
                // a two-item last row.
                holder.tv_5.setVisibility(View.GONE);
            }
        }else {
            holder.tv_5.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Optional; every click handler checks for null, so taps still move the highlight when no
     * listener is set.
     */
    private OnCityListener mCityListener;
    public void setOnCityListener(OnCityListener mCityListener) {
        this.mCityListener = mCityListener;
    }

    /**
     * Receives the tapped area's name, id and child list exactly as they were read from the bean
     * when the row was bound.
     */
    public interface OnCityListener {
        void OnCity(String cityName, String city_id, List<AreaListBean.AreaChildBean> area_child);
    }


    /**
     * Caches the five cells of one row and is stored as the view tag, so recycled rows skip the
     * findViewById lookups.
     */
    class ViewHolder {
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;
        TextView tv_4;
        TextView tv_5;
    }
}

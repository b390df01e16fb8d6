/*
 * RecyclerView adapter that lists students by name and lets the user tick any number of them. Each
 * row's tick icon mirrors the checkImageView flag on its StudentListBean. Tapping a row flips that
 * flag on the bean itself and refreshes the list, so the selection lives in the list passed to the
 * constructor, and the caller reads it back from there.
 */
package com.k12n.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.k12n.R;
import com.k12n.presenter.net.bean.datainfobean.ActiveInfo;

import java.util.List;

public class AccountIdentityAdapter extends RecyclerView.Adapter<AccountIdentityAdapter.ViewHolder> {

    /**
     * Kept by reference as given, with no copy; a null list makes getItemCount throw.
     */
    private List<ActiveInfo.StudentListBean> studentList;

    public  AccountIdentityAdapter(List<ActiveInfo.StudentListBean> studentList) {
        this.studentList = studentList;
    }


    @Override
    public int getItemCount() {
        return studentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
          final ActiveInfo.StudentListBean bean = studentList.get(i);
          holder.member_true_name.setText(bean.getMember_truename());
          // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
          // when the tick toggles.
          if (bean.isCheckImageView()) {
              holder.imageHook.setVisibility(View.VISIBLE);
          } else {
              holder.imageHook.setVisibility(View.INVISIBLE);
          }
          // The listener captures this position's bean, and a recycled holder gets a fresh
          // listener on each bind, so a tap always flips the bean now shown.
          holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                   if (!bean.isCheckImageView()) {
                        bean.setCheckImageView(true);
                   } else {
                       bean.setCheckImageView(false);
                   }
                  // Rebinds every visible row rather than only this position; each row redraws
                  // from its own bean's flag.
                  notifyDataSetChanged();
              }
          });
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stutent_item, viewGroup, false);
        return new ViewHolder(view);
    }

    static  class ViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView member_true_name;
        AppCompatImageView imageHook;
        ConstraintLayout constraintLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            member_true_name = itemView.findViewById(R.id.items_student_name);
            imageHook = itemView.findViewById(R.id.imageHook);
            constraintLayout = itemView.findViewById(R.id.items_student);
        }
    }

}

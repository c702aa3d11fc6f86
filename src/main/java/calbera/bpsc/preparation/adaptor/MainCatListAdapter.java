/*
 * Shows each category's name as one row in a RecyclerView, in list order. The constructor keeps
 * the caller's list reference, and SubCatFragment maps a tapped row back through that same list by
 * position, so both must stay in step.
 */
package calbera.bpsc.preparation.adaptor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calbera.bpsc.preparation.R;
import calbera.bpsc.preparation.bean.CategoryModel;

import java.util.List;

public class MainCatListAdapter extends RecyclerView.Adapter<MainCatListAdapter.MyViewHolder> {

    List<CategoryModel> categoryModelList;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);

        }
    }

    public MainCatListAdapter(List<CategoryModel> categoryModelList, Context context) {

        this.categoryModelList = categoryModelList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the name is shown; the id and other fields stay in the model for the tap handler to
        // use.
        holder.tv_title.setText(categoryModelList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // SubCatFragment builds this adapter only from non-null, non-empty lists, so the count
        // there is at least one.
        return categoryModelList.size();
    }

}

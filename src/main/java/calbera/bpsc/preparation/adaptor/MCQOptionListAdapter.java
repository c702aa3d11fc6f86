/*
 * Lists the answer options of one multiple-choice question and colours rows to show a result: the
 * chosen option red, the correct one green. Both indices are fixed when the adapter is built, and
 * no method here changes them, so a new selection needs a new adapter.
 */
package calbera.bpsc.preparation.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import calbera.bpsc.preparation.R;

import java.util.List;

public class MCQOptionListAdapter extends RecyclerView.Adapter<MCQOptionListAdapter.MyViewHolder> {

    Context context;
    List<String> datalist;
    /**
     * Index of the correct option; any negative value turns off the green highlight.
     */
    int ans_index;
    /**
     * Index of the option the user picked; any negative value turns off the red highlight.
     */
    int selected_index;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;
        public LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            linearLayout= itemView.findViewById(R.id.linearLayout);

        }
    }


    public MCQOptionListAdapter(Context context,List<String> datalist, int ans_index, int selected_index) {

        this.context = context;
        this.datalist = datalist;
        this.ans_index = ans_index;
        this.selected_index = selected_index;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tv_title.setText(datalist.get(position));
        // Clears colour left on a recycled row before the highlights are applied again.
        holder.linearLayout.setBackground(null);


        if (selected_index > -1 && position == selected_index) {

            holder.linearLayout.setBackgroundColor(Color.RED);

        }

        // Checked after the red case, so when the selection is also the answer the row ends up
        // green. For example, ans_index 2 and selected_index 1 colour row 1 red and row 2 green,
        // while both at 2 give only a green row 2.
        if (ans_index > -1 && position == ans_index) {

            holder.linearLayout.setBackgroundColor(Color.GREEN);

        }

    }

    @Override
    public int getItemCount() {
        return this.datalist.size();
    }

}

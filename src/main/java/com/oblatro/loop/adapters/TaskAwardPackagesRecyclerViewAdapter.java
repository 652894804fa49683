/*
 * Lists TaskAwardPackage entries in list_item_owngirl_task_award_package rows, each showing two
 * coin amounts followed by the R.string.gold text. The row's button hands that row's package to
 * TaskAwardPackagesRecyclerViewAdapterListener. Only the button is wired, so taps elsewhere on the
 * row do nothing here. The list is held by reference and must be non-null.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.models.TaskAwardPackage;

import java.util.List;

public class TaskAwardPackagesRecyclerViewAdapter extends RecyclerView.Adapter<TaskAwardPackagesRecyclerViewAdapter.MyViewHolder> {

    public interface TaskAwardPackagesRecyclerViewAdapterListener {
        /**
         * Fired only from buttonGiris, with the package bound to that row.
         */
        void onGirisItemClicked(TaskAwardPackage taskAwardPackage);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewGirisOdulleriValue;
        TextView textViewKazanilacakOdulValue;

        AppCompatImageButton buttonGiris;

        MyViewHolder(View view) {
            super(view);
            textViewGirisOdulleriValue = view.findViewById(R.id.textViewGirisOdulleriValue);
            textViewKazanilacakOdulValue = view.findViewById(R.id.textViewKazanilacakOdulValue);

            buttonGiris = view.findViewById(R.id.buttonGiris);
        }
    }

    private List<TaskAwardPackage> listTaskAwardPackage;
    private TaskAwardPackagesRecyclerViewAdapterListener listener;
    /**
     * Needed to resolve R.string.gold during binding; inflation uses the parent's context instead.
     */
    private Context context;

    public TaskAwardPackagesRecyclerViewAdapter(Context context, List<TaskAwardPackage> listTaskAwardPackage, TaskAwardPackagesRecyclerViewAdapterListener listener) {
        this.listTaskAwardPackage = listTaskAwardPackage;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_owngirl_task_award_package, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final TaskAwardPackage taskAwardPackage = listTaskAwardPackage.get(position);



        // Builds a leading space, the amount, a space and the gold text, so a limit of 50 gives "
        // 50 " followed by the resolved string; the number is joined by plain concatenation with
        // no formatting.
        holder.textViewGirisOdulleriValue.setText(" "+taskAwardPackage.getDailyCoinLimit() + " "+context.getString(R.string.gold));
        holder.textViewKazanilacakOdulValue.setText(" "+taskAwardPackage.getTotalRevenueCoin()+ " "+context.getString(R.string.gold));


        // The listener is reset on every bind, so a recycled row always reports its current
        // package.
        holder.buttonGiris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGirisItemClicked(taskAwardPackage);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listTaskAwardPackage.size();
    }


}

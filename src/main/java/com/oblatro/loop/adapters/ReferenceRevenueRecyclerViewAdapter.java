/*
 * Fills card_view_reference cells from a list of ReferenceGirlRevenue, showing the avatar, the
 * name, and today's and this month's revenue. A tap on the card is forwarded to
 * ReferenceRevenueRecyclerViewAdapterListener with that row's item. Revenue values become text
 * through String.valueOf and lose a trailing ".0". The list is kept by reference, so the caller
 * must notify the adapter after changing it.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.ReferenceGirlRevenue;

import java.util.List;

public class ReferenceRevenueRecyclerViewAdapter extends RecyclerView.Adapter<ReferenceRevenueRecyclerViewAdapter.MyViewHolder> {

    public interface ReferenceRevenueRecyclerViewAdapterListener {
        void onItemClicked(ReferenceGirlRevenue referenceGirlRevenue);
    }

    /**
     * Looks up the card's views once per inflated item, so binding does not search the view
     * hierarchy again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewAvatar;
        TextView textViewName;
        TextView textViewTodayRevenue;
        TextView textViewMonthRevenue;
        ConstraintLayout constraintLayoutMain;

        MyViewHolder(View view) {
            super(view);
            imageViewAvatar = view.findViewById(R.id.imageViewAvatar);
            textViewName = view.findViewById(R.id.textViewName);
            textViewTodayRevenue = view.findViewById(R.id.textViewTodayRevenue);
            textViewMonthRevenue = view.findViewById(R.id.textViewMonthRevenue);
            constraintLayoutMain = view.findViewById(R.id.constraintLayoutMain);

        }
    }

    /**
     * Read by position in onBindViewHolder and sized in getItemCount, so it must be non-null.
     */
    private List<ReferenceGirlRevenue> listReferenceGirlRevenue;
    private ReferenceRevenueRecyclerViewAdapterListener listener;
    private Context context;

    public ReferenceRevenueRecyclerViewAdapter(Context context, List<ReferenceGirlRevenue> listReferenceGirlRevenue, ReferenceRevenueRecyclerViewAdapterListener listener) {
        this.context = context;
        this.listReferenceGirlRevenue = listReferenceGirlRevenue;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_reference, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final ReferenceGirlRevenue referenceGirlRevenue = listReferenceGirlRevenue.get(position);
        // The stored context is passed to the image helper, which loads the avatar into the
        // holder's image view.
        GlideUtilsKt.loadAttachImage(referenceGirlRevenue.getProfileAvatarUrl(), holder.imageViewAvatar, context);

        holder.textViewName.setText(referenceGirlRevenue.getName());
        // Only strip a trailing ".0" of whole values
        holder.textViewTodayRevenue.setText(String.valueOf(referenceGirlRevenue.getTodayRevenue()).replaceAll("\\.0$", ""));
        // Same rule for the month value: 1250.0 becomes "1250", while 12.5 and 10.05 are left
        // unchanged, because the regex is anchored at the end and needs the dot directly before a
        // final single 0.
        holder.textViewMonthRevenue.setText(String.valueOf(referenceGirlRevenue.getMonthRevenue()).replaceAll("\\.0$", ""));


        // The handler captures this bind's item, so the callback gets the row as it was when last
        // bound.
        holder.constraintLayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onItemClicked(referenceGirlRevenue);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listReferenceGirlRevenue.size();
    }


}

/*
 * Shows the thumbnails of OwnGirlVideoProcess entries in story_item cells and reports a tap with
 * both the entry and its adapter position. Unlike the profile variant, every position, including
 * 0, is a normal entry. A null list is treated as empty.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.OwnGirlVideoProcess;

import java.util.List;

public class StoryRecyclerViewAdapter extends RecyclerView.Adapter<StoryRecyclerViewAdapter.ViewHolder> {

    public interface StoryRecyclerViewAdapterListener {
        /**
         * The position is the index in the adapter's list at the time the cell was bound.
         */
        void onItemClicked(OwnGirlVideoProcess ownGirlVideoProcess,int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout constraintLayoutStory;
        private ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            constraintLayoutStory = itemView.findViewById(R.id.constraintLayoutStory);
        }
    }

    private List<OwnGirlVideoProcess> listOwnGirlVideoProcess;
    private Context context;
    private StoryRecyclerViewAdapterListener listener;

    public StoryRecyclerViewAdapter(Context context, List<OwnGirlVideoProcess> listOwnGirlVideoProcess, StoryRecyclerViewAdapterListener listener) {

        this.listOwnGirlVideoProcess = listOwnGirlVideoProcess;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Only reached when getItemCount is above zero, so the null check there also keeps this
        // get from running on a null list.
        final OwnGirlVideoProcess ownGirlVideoProcess = listOwnGirlVideoProcess.get(position);




        // No scale type is set here, so the thumbnail uses whatever story_item defines.
        GlideUtilsKt.loadAttachImageNoRounded(ownGirlVideoProcess.getThumbnailUrl(), holder.imageView, context);


            // Both the entry and the position are captured at bind time; if the list changes
            // without a notify, a tap reports the old pair.
            holder.constraintLayoutStory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        listener.onItemClicked(ownGirlVideoProcess,position);
                }
            });



    }

    @Override
    public int getItemCount() {
       // Returns 0 for a null list, so the adapter can be built before its data is available.
       return listOwnGirlVideoProcess == null ? 0 : listOwnGirlVideoProcess.size();
    }


}

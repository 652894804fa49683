/*
 * Binds a list of OwnGirlVideoProcess entries into story_profile_item cells and reports taps
 * through ProfileStoryRecyclerViewAdapterListener. Position 0 is a special cell. It shows no
 * thumbnail or status, and a tap on it passes null to the listener. Every other position shows its
 * entry's thumbnail and status text, and a tap passes that entry. The list is held by reference,
 * so the caller owns it and must notify the adapter after changing it.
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
import com.oblatro.loop.models.OwnGirlVideoProcess;

import java.util.List;

public class ProfileStoryRecyclerViewAdapter extends RecyclerView.Adapter<ProfileStoryRecyclerViewAdapter.ViewHolder> {

    /**
     * Callback fired on cell taps; the argument is null for the position-0 cell.
     */
    public interface ProfileStoryRecyclerViewAdapterListener {
        void onItemClicked(OwnGirlVideoProcess ownGirlVideoProcess);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout constraintLayoutStory;
        private ImageView imageView;
        private TextView textViewStatu;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textViewStatu = itemView.findViewById(R.id.textViewStatu);
            constraintLayoutStory = itemView.findViewById(R.id.constraintLayoutStory);
        }
    }

    /**
     * The element at index 0 is counted but never bound, so the list must still hold something
     * there for later cells to line up with their indexes; an empty list yields no cells at all,
     * not even the position-0 cell.
     */
    private List<OwnGirlVideoProcess> listOwnGirlVideoProcess;
    private Context context;
    private ProfileStoryRecyclerViewAdapterListener listener;

    public ProfileStoryRecyclerViewAdapter(Context context, List<OwnGirlVideoProcess> listOwnGirlVideoProcess, ProfileStoryRecyclerViewAdapterListener listener) {

        this.listOwnGirlVideoProcess = listOwnGirlVideoProcess;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_profile_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Position 0 never calls get, so its image and status stay as the inflated layout defines
        // them; getItemViewType gives this cell its own view type, so other positions never reuse
        // its holder.
        if(position == 0){
            holder.constraintLayoutStory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClicked(null);
                }
            });

        }else{
            final OwnGirlVideoProcess ownGirlVideoProcess = listOwnGirlVideoProcess.get(position);

            // Maps the status code string, for example "1" to R.string.yayinda; any other code
            // leaves whatever text the holder last showed.
            if (ownGirlVideoProcess.getStatuCode().equals("0")) {
                holder.textViewStatu.setText(R.string.beklemede);
            } else if (ownGirlVideoProcess.getStatuCode().equals("1")) {
                holder.textViewStatu.setText(R.string.yayinda);
            } else if (ownGirlVideoProcess.getStatuCode().equals("2")) {
                holder.textViewStatu.setText(R.string.reddedildi);
            }

            // FIT_XY is set before the load so the thumbnail is stretched to fill the cell.
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtilsKt.loadAttachImageNoRounded(ownGirlVideoProcess.getThumbnailUrl(), holder.imageView, context);

            // The handler captures this bind's entry, so a later rebind of the holder replaces it
            // with the new item.
            holder.constraintLayoutStory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(position == 0)
                        listener.onItemClicked(null);
                    else
                        listener.onItemClicked(ownGirlVideoProcess);
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for the first cell and 1 for the rest keeps RecyclerView's reuse pools separate,
        // so the two kinds of holder are not mixed.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The count includes position 0, so a list of 5 entries shows the special cell plus 4
        // entry cells for indexes 1 to 4.
        return listOwnGirlVideoProcess.size();
    }


}

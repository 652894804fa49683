/*
 * Binds a list of story items to full-screen pages and reports taps on the call button.
 * onCreateViewHolder inflates video_player_item and caches its views. onBindViewHolder loads the
 * thumbnail and avatar through the Glide helpers, sets the name and attaches a click listener for
 * that item. The media container and thumbnail are public so that the recycler view can move its
 * shared player view in and out.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.OwnGirlVideoProcess;

import java.util.List;

/**
 * Full-screen story pages: the thumbnail until VideoPlayerRecyclerView puts its player into the
 * page's media slot, the owner's avatar and name, and a call button.
 */
public class VideoPlayerRecyclerAdapter extends RecyclerView.Adapter<VideoPlayerRecyclerAdapter.ViewHolder> {

    /**
     * Receives the item whose call row was tapped.
     */
    public interface VideoPlayerRecyclerAdapterListener {
        void onCallClicked(OwnGirlVideoProcess ownGirlVideoProcess);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout mediaContainer;
        public final ImageView imageViewThumbnail;
        private final ImageView imageViewAvatar;
        private final TextView textViewName;
        private final LinearLayout linearLayoutCall;

        ViewHolder(View itemView) {
            super(itemView);
            mediaContainer = itemView.findViewById(R.id.mediaContainer);
            imageViewThumbnail = itemView.findViewById(R.id.imageViewThumbnail);
            imageViewAvatar = itemView.findViewById(R.id.imageViewAvatar);
            textViewName = itemView.findViewById(R.id.textViewName);
            linearLayoutCall = itemView.findViewById(R.id.linearLayoutCall);
        }
    }

    private final Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show only after the matching
     * notify call.
     */
    private final List<OwnGirlVideoProcess> listOwnGirlVideoProcess;
    private final VideoPlayerRecyclerAdapterListener listener;

    public VideoPlayerRecyclerAdapter(Context context, List<OwnGirlVideoProcess> listOwnGirlVideoProcess, VideoPlayerRecyclerAdapterListener listener) {
        this.context = context;
        this.listOwnGirlVideoProcess = listOwnGirlVideoProcess;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_player_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OwnGirlVideoProcess ownGirlVideoProcess = listOwnGirlVideoProcess.get(position);

        // A recycled page may have had its thumbnail hidden by the player, so every bind shows it
        // again.
        holder.imageViewThumbnail.setVisibility(View.VISIBLE);
        GlideUtilsKt.loadAttachImageNoRounded(ownGirlVideoProcess.getThumbnailUrl(), holder.imageViewThumbnail, context);
        GlideUtilsKt.loadAttachImage(ownGirlVideoProcess.getProfileAvatarUrl(), holder.imageViewAvatar, context);
        holder.textViewName.setText(ownGirlVideoProcess.getName());

        // Replaced on every bind, so a recycled page reports its current item and not the one it
        // first showed.
        holder.linearLayoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCallClicked(ownGirlVideoProcess);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listOwnGirlVideoProcess.size();
    }
}

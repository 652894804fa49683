/*
 * Feeds a card slider with cards built from three parallel lists (image resource, title and
 * optional description) and reports a tapped card's position to a listener. The library's adapter
 * base calls bindVH to fill a card, and since the holder keeps no view references, each bind looks
 * its views up afresh. The image list sets the count; the title list needs as many entries, while
 * the description list may be null or empty.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderAdapter;
import com.oblatro.loop.R;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;

import java.util.List;

public class ProfileCardSliderAdapter extends CardSliderAdapter<ProfileCardSliderAdapter.ProfileCardSliderViewHolder> {

    private Context context;

    private List<Integer> listSliderImageResourceId;
    private List<String> listSliderTitle;
    private List<String> listSliderDesc;

    private ProfileCardSliderAdapter.ProfileCardSliderAdapterListener listener;

    /**
     * Receives the position of the card whose button was tapped.
     */
    public interface ProfileCardSliderAdapterListener {
        void onItemClicked(int position);
    }

    public ProfileCardSliderAdapter (Context _context,
                                     List<Integer> _listSliderImageResourceId,
                                     List<String> _listSliderTitle,
                                     List<String> _listSliderDesc,
                                     ProfileCardSliderAdapterListener _listener) {
        context = _context;
        listSliderImageResourceId = _listSliderImageResourceId;
        listSliderTitle = _listSliderTitle;
        listSliderDesc = _listSliderDesc;
        listener = _listener;
    }

    /**
     * Holds only the item view; its child views are found again in each bindVH.
     */
    class ProfileCardSliderViewHolder extends RecyclerView.ViewHolder {

        public ProfileCardSliderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return listSliderImageResourceId.size();
    }

    @NonNull
    @Override
    public ProfileCardSliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carousel_item_cover, parent, false);
        return new ProfileCardSliderViewHolder(view);
    }

    @Override
    public void bindVH(@NonNull ProfileCardSliderViewHolder profileCardSliderViewHolder, int position) {
        LinearLayout linearLayout = profileCardSliderViewHolder.itemView.findViewById(R.id.linearLayoutMain);
        ImageView imageView = profileCardSliderViewHolder.itemView.findViewById(R.id.imageViewCover);
        EditText editTextTitle = profileCardSliderViewHolder.itemView.findViewById(R.id.editTextTitle);
        EditText editTextDesc = profileCardSliderViewHolder.itemView.findViewById(R.id.editTextDesc);
        TextView textViewButtonIncele = profileCardSliderViewHolder.itemView.findViewById(R.id.textViewButtonIncele);

        // Stores the card's position as a tag on its root layout, replaced on every bind.
        linearLayout.setTag(position);

        // glide kütüphanesi kullandýk
        GlideUtilsKt.loadAttachImage(listSliderImageResourceId.get(position), imageView, context);
        editTextTitle.setText(listSliderTitle.get(position));
        // The description is shown only when the list is non-null and non-empty and this entry is
        // non-empty; a non-empty list must still cover every position. INVISIBLE rather than GONE
        // keeps the space the description takes in the card.
        if(listSliderDesc != null && listSliderDesc.size() > 0 && !listSliderDesc.get(position).equals("")) {
            editTextDesc.setText(listSliderDesc.get(position));
            editTextDesc.setVisibility(View.VISIBLE);
        }
        else {
            editTextDesc.setVisibility(View.INVISIBLE);
        }

        // Captures the bind-time position; the listener is replaced on each bind, so a reused card
        // reports its new position.
        textViewButtonIncele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClicked(position);
            }
        });
    }

}

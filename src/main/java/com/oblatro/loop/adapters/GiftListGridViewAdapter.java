/*
 * Shows a grid of gifts from a caller-supplied list, one card per gift with its icon and value,
 * and reports taps to a listener. RecyclerView calls onCreateViewHolder to inflate a card and
 * cache its three child views in GiftViewHolder, then onBindViewHolder to fill that card from the
 * list entry at its position. getItemCount is the list size, so the list and the adapter must
 * change together.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.models.Gift;

import java.util.List;

// GridView için sýnýf oluþturuldu
public class GiftListGridViewAdapter extends RecyclerView.Adapter<GiftListGridViewAdapter.GiftViewHolder> {

    /**
     * The same list object the caller passed in; its size is the item count, so edits to it need a
     * matching notify call to the adapter.
     */
    private List<Gift> listGift;
    private Context context;
    private GiftListGridViewAdapterListener listener;
    /**
     * Callback that receives the tapped gift along with its index in the list.
     */
    public interface GiftListGridViewAdapterListener
    {
        void onItemClicked(Gift gift, int index);
    }

    // Constructor
    public GiftListGridViewAdapter(Context _context, List<Gift> _listGift, GiftListGridViewAdapterListener listener) {
        listGift = _listGift;
        context =  _context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_layout_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        Gift gift = listGift.get(position);
        holder.textViewCoinValue.setText(gift.getValue());
        holder.imageViewGiftIcon.setImageResource(gift.getGiftIconResourceId());
        // The listener captures the gift and position from this bind, and a new one replaces it
        // each time the holder is rebound, so a recycled card never reports an earlier item.
        holder.cardViewGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClicked(gift, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listGift.size();
    }

    /**
     * Looks up the card's views once at creation, so binding does not search the view tree each
     * time.
     */
    class GiftViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewGiftIcon;
        private TextView textViewCoinValue;
        private CardView cardViewGift;
        GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewGiftIcon = itemView.findViewById(R.id.imageViewGiftIcon);
            textViewCoinValue = itemView.findViewById(R.id.textViewCoinValue);
            cardViewGift = itemView.findViewById(R.id.cardViewGift);
        }
    }
}

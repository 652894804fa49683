/*
 * Supplies grid cells, each showing a gift icon and a count for one UserGiftCount. The item list
 * is handed to ArrayAdapter, which serves getItem and the count. View lookups are cached in a
 * holder stored as each cell's tag, so reused cells skip findViewById.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatro.loop.R;
import com.oblatro.loop.models.UserGiftCount;
import com.oblatro.loop.utils.Utils;

import java.util.List;

public class GiftCountListGridViewAdapter extends ArrayAdapter<UserGiftCount> {
    /**
     * The same list passed to the superclass, so the two refer to one list.
     */
    List<UserGiftCount> listUserGiftCount;
    private Context mContext;

    public GiftCountListGridViewAdapter(Context _context, List<UserGiftCount> _listUserGiftCount) {
        super(_context,R.layout.gridview_layout_gift_count, _listUserGiftCount);
        this.mContext = _context;
        this.listUserGiftCount = _listUserGiftCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final UserGiftCount userGiftCount = getItem(position);

        final GiftViewHolder viewHolder;
        // For a new cell, the layout is inflated, its children are looked up once and the holder
        // is saved as the tag. A recycled cell gets its holder back from that tag.
        if (convertView == null) {
            ViewGroup myView = new LinearLayout(getContext());
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gridview_layout_gift_count, parent, false);
            viewHolder = new GiftViewHolder();
            viewHolder.imageViewGiftIcon = convertView.findViewById(R.id.imageViewGiftIcon);
            viewHolder.textViewCount = convertView.findViewById(R.id.textViewCount);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GiftViewHolder) convertView.getTag();
        }

        // Runs for new and recycled cells alike, so a reused cell always shows the values for the
        // current position.
        viewHolder.populate(mContext, userGiftCount);

        return convertView;
    }

    static class GiftViewHolder {
        public ImageView imageViewGiftIcon;
        public TextView textViewCount;

        void populate(final Context context, UserGiftCount userGiftCount) {
            textViewCount.setText(String.valueOf(userGiftCount.getCount()));
            // The icon comes from Utils.getGiftResourceId for the gift index; the count is shown
            // as its decimal text, e.g. 3 becomes "3".
            imageViewGiftIcon.setImageResource(Utils.getGiftResourceId(context, userGiftCount.getGiftIndex()));
        }
    }
}

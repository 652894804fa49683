/*
 * Builds carousel pages from lists of image resource ids, titles and optional descriptions that
 * are read at the same position. The page count comes from the image list alone. Each page's root
 * view is also the key object returned from instantiateItem. isViewFromObject compares it by
 * identity, and destroyItem removes it from the container.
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

import androidx.viewpager.widget.PagerAdapter;

import com.oblatro.loop.R;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;

import java.util.List;

public class CarouselPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Integer> listSliderImageResourceId;
    private List<String> listSliderTitle;
    private List<String> listSliderDesc;
    private CarouselPagerAdapterListener listener;

    public interface CarouselPagerAdapterListener {
        void onItemClicked(int itemPos);
    }

    public CarouselPagerAdapter(Context _context, List<Integer> listSliderImageResourceId, List<String> listSliderTitle, List<String> listSliderDesc,
                                CarouselPagerAdapterListener listener) {
        this.context = _context;
        this.listSliderImageResourceId = listSliderImageResourceId;
        this.listSliderTitle = listSliderTitle;
        this.listSliderDesc = listSliderDesc;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return listSliderImageResourceId.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the page is attached only by the addView call below.
        View cardView = LayoutInflater.from(context).inflate(R.layout.carousel_item_cover, null);

        try {
            LinearLayout linearLayoutMain = cardView.findViewById(R.id.linearLayoutMain);
            ImageView imageViewCover = cardView.findViewById(R.id.imageViewCover);
            EditText editTextCarouselTitle = cardView.findViewById(R.id.editTextTitle);
            EditText editTextCarouselDesc = cardView.findViewById(R.id.editTextDesc);
            TextView textViewButtonIncele = cardView.findViewById(R.id.textViewButtonIncele);

            linearLayoutMain.setTag(position);

            GlideUtilsKt.loadAttachImage(listSliderImageResourceId.get(position), imageViewCover, context);

            editTextCarouselTitle.setText(listSliderTitle.get(position));

            // The description is hidden when the list is null or empty, or when this position's
            // entry is "". INVISIBLE keeps the space it would take, so the layout does not shift.
            if (listSliderDesc != null && listSliderDesc.size() > 0 && !listSliderDesc.get(position).equals("")) {
                editTextCarouselDesc.setText(listSliderDesc.get(position));
            } else {
                editTextCarouselDesc.setVisibility(View.INVISIBLE);
            }

            // Only the button reports taps, passing this page's position to the listener.
            textViewButtonIncele.setOnClickListener(v -> {
                listener.onItemClicked(position);
            });

            container.addView(cardView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Supplies ViewPager pages built from three parallel lists holding an image resource, a title and
 * a subtitle per page. The image list sets the page count, so the title and subtitle lists need at
 * least as many entries. ViewPager calls instantiateItem to build and attach a page, uses the
 * returned view itself as the page key, and calls destroyItem to detach it.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.oblatro.loop.R;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;

import java.util.List;

public class PremiumPagerAdapter extends PagerAdapter {
    Context context;
    List<Integer> listImageResourceId;
    List<String> listTextTitle;
    List<String> listTextSubtitle;

    public PremiumPagerAdapter(Context _context, List<Integer> _listImageResourceId, List<String> _listTextTitle, List<String> _listTextSubtitle) {
        context = _context;
        listImageResourceId = _listImageResourceId;
        listTextTitle = _listTextTitle;
        listTextSubtitle = _listTextSubtitle;
    }
    @Override
    public int getCount() {
        return listImageResourceId.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity test is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated with no parent; the view is attached to the container explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.premium_slider_item, null);

        try {
            TextView textViewTitle = view.findViewById(R.id.textViewTitle);
            TextView textViewSubtitle = view.findViewById(R.id.textViewSubtitle);
            ImageView imageView = view.findViewById(R.id.imageView);

            GlideUtilsKt.loadAttachImage(listImageResourceId.get(position), imageView, context);

            textViewTitle.setText(listTextTitle.get(position));
            textViewSubtitle.setText(listTextSubtitle.get(position));

            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

/*
 * Supplies one StoryPreviewFragment per OwnGirlVideoProcess to a pager, giving each page its
 * entry, the whole list and its index. FragmentPagerAdapter keeps fragments it has created in the
 * FragmentManager, so getItem runs only when a page's fragment does not exist yet.
 */
package com.oblatro.loop.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.oblatro.loop.fragments.story.StoryPreviewFragment;
import com.oblatro.loop.models.OwnGirlVideoProcess;

import java.util.List;

public class StoryPreviewFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<OwnGirlVideoProcess> listOwnGirlVideoProcess;

    public StoryPreviewFragmentPagerAdapter(FragmentManager fm, Context context, List<OwnGirlVideoProcess> listOwnGirlVideoProcess) {
        super(fm);
        this.context = context;
        this.listOwnGirlVideoProcess = listOwnGirlVideoProcess;
    }

    @Override
    public Fragment getItem(int position) {

        return new StoryPreviewFragment().newInstance(listOwnGirlVideoProcess.get(position),listOwnGirlVideoProcess,position);
    }

    @Override
    public int getCount() {
        return listOwnGirlVideoProcess.size();
    }
}

/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2 and uses each fragment's hashCode as
 * its stable item id.
 */
package com.brarefen.common.baseUi.baseAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPager2Adapter extends FragmentStateAdapter {
    /**
     * A separate copy of the caller's list, so later changes to that list do not change the pages.
     */
    private List<Fragment> list = new ArrayList<>();

    public MainPager2Adapter(@NonNull FragmentActivity fragmentActivity, @NonNull List<Fragment> list) {
        super(fragmentActivity);
        this.list.addAll(list);
    }

    @Override
    public boolean containsItem(long itemId) {
        // FragmentStateAdapter calls this to check whether a saved item id still belongs to a
        // page, so it must agree with getItemId.
        for (Fragment fragment : list) {
            if (fragment.hashCode() == itemId) return true;
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than creating a new fragment.
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).hashCode();
    }
}

/*
 * Builds one PhotoFragment page per folder in App, in the key order of the folder map and without
 * sorting. All fragments are created in the constructor and share their indexes with folderNames.
 * notifyFragments refreshes the adapter of every page.
 */
package com.selnetro.photovideomaker.photomusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selnetro.photovideomaker.photomusic.App;
import com.selnetro.photovideomaker.photomusic.fragment.PhotoFragment;

import java.util.ArrayList;

public class FolderPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> folderNames = new ArrayList<>(App.getInstance().getAllFolders().keySet());
    private final ArrayList<PhotoFragment> fragments = new ArrayList<>();

    public FolderPagerAdapter(FragmentManager fm) {
        // With this behavior only the visible page reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        for (String folderName : folderNames)
            fragments.add(PhotoFragment.newInstance(App.getInstance().getImagesByFolder(folderName)));
    }

    @Override
    public int getCount() {
        return folderNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the folder's first image, so a folder with no images would throw
        // here.
        return App.getInstance().getImagesByFolder(folderNames.get(position)).get(0).folderName;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void notifyFragments() {
        for (PhotoFragment fragment : fragments)
            fragment.notifyAdapter();
    }
}

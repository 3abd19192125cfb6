/*
 * Shows one folder's photos in a three-column grid and ticks those already in the shared
 * selection. A tap adds the photo to App's selection, rebinds this grid and tells the hosting
 * activity, which must be an ImageSelectionActivity because the tap casts to it. notifyAdapter
 * refreshes the ticks from outside after the selection changes elsewhere.
 */
package com.selnetro.photovideomaker.photomusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnetro.photovideomaker.photomusic.App;
import com.selnetro.photovideomaker.photomusic.activity.ImageSelectionActivity;
import com.selnetro.photovideomaker.photomusic.model.PhotoItem;
import com.slideshow.photovideomaker.selnetro.R;

import java.util.ArrayList;

/**
 * One folder's photos in a grid; a tap adds the photo to the selection.
 */
public class PhotoFragment extends Fragment {
    private ArrayList<PhotoItem> images;
    private PhotoAdapter adapter;

    public static PhotoFragment newInstance(ArrayList<PhotoItem> images) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        // PhotoItem is Serializable, so the list can travel in the arguments Bundle.
        args.putSerializable("images", images);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here, so images is set before the adapter first asks for its size.
        images = (ArrayList<PhotoItem>) requireArguments().getSerializable("images");
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        return grid;
    }

    /**
     * Refreshes the grid, if this page has one yet.
     */
    public void notifyAdapter() {
        // adapter is null until onCreateView has run, as for pages not yet created.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_image, parent, false));
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            final PhotoItem item = images.get(position);
            final App app = App.getInstance();
            Glide.with(PhotoFragment.this).load(item.imagePath).into(holder.thumbnail);
            // contains compares by identity, so a photo is ticked only when this very object is in
            // the selection.
            holder.checkBox.setChecked(app.getSelectedImages().contains(item));
            holder.itemView.findViewById(R.id.clickableView).setOnClickListener(view -> {
                // Every tap adds, even for a photo that is already ticked, so the same photo can
                // be selected more than once.
                app.addSelectedImage(item);
                // Rebinds the grid so the tapped photo's box shows as ticked.
                notifyDataSetChanged();
                ((ImageSelectionActivity) requireActivity()).onSelectionChanged();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            final ImageView thumbnail;
            final CheckBox checkBox;

            PhotoViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.imageView1);
                checkBox = view.findViewById(R.id.cbSelect);
                // This grid shows no caption under each photo.
                view.findViewById(R.id.textView1).setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Shows App's selected images as a reorderable strip, and each thumbnail has remove and edit
 * buttons. Item counts and items are read from App's list on every call. Removing pulls
 * App.currentPosition back, sets App.imagesRemoved, deletes the image from App, tells the listener
 * and rebinds. Edit starts EditImageActivity for a result with request code 100. swapItems
 * reorders the shared list in place for drag moves.
 */
package com.selnetro.photovideomaker.photomusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.slideshow.photovideomaker.selnetro.R;
import com.selnetro.photovideomaker.photomusic.App;
import com.selnetro.photovideomaker.photomusic.activity.EditImageActivity;
import com.selnetro.photovideomaker.photomusic.model.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageViewHolder> {
    private App app = App.getInstance();
    private LayoutInflater inflater;
    private RequestManager glide;
    private OnItemClickListener<Object> listener;
    private Activity activity;

    /**
     * Default Constructor.
     *
     * @param activity A {@link Activity} object that uses this adapter.
     */
    public SelectedImageAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        glide = Glide.with(activity);
        this.activity=activity;
    }

    @Override
    public void onBindViewHolder(SelectedImageViewHolder holder, int position) {
        holder.root.setVisibility(View.VISIBLE);
        PhotoItem item = getImageAt(position);

        glide.load(item.imagePath).into(holder.thumbnail);
        // Removal is hidden when two or fewer images are left. Going from 3 images to 2 hides
        // every remove button, so this button cannot shrink the strip below two.
        if (getItemCount() <=2)
        {
            holder.removeButton.setVisibility(View.GONE);
        }
        else
            holder.removeButton.setVisibility(View.VISIBLE);
        // For example, removing position 3 while currentPosition is 5 gives min(5, 2) = 2;
        // removing position 0 always gives 0.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keep the current position inside the remaining images
                app.currentPosition = Math.min(app.currentPosition, Math.max(0, position - 1));
                // This static flag is raised on every removal, before the list changes.
                App.imagesRemoved = true;
                app.removeSelectedImage(position);

                if (listener != null)
                    listener.onItemClick(view, item);

                // A full rebind refreshes the bind-time positions held by every click listener and
                // the remove-button visibility.
                notifyDataSetChanged();
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditImageActivity.class);
                // The image path and the bind-time position go to the editor under the keys
                // "editImage" and "position".
                intent.putExtra("editImage", getImageAt(position).getImagePath());
                intent.putExtra("position",position);
                // The result comes back to the hosting activity under request code 100.
                activity.startActivityForResult(intent, 100);
            }
        });

    }
    @Override
    public SelectedImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        final View root = inflater.inflate(R.layout.item_image_selected, viewGroup, false);
        SelectedImageViewHolder vh = new SelectedImageViewHolder(root);
        if (getItemViewType(type) == 1)
            root.setVisibility(View.INVISIBLE);
        else
            root.setVisibility(View.VISIBLE);

        return vh;
    }

    /**
     * For a position past the end of the list, this returns an empty PhotoItem instead of
     * throwing.
     */
    private PhotoItem getImageAt(int position) {
        ArrayList<PhotoItem> imageItems = app.getSelectedImages();
        if (imageItems.size() <= position)
            return new PhotoItem();

        return imageItems.get(position);
    }

    /**
     * Swap items at position A and position B.
     *
     * @param from Position A.
     * @param to   Position B.
     */
    public synchronized void swapItems(int from, int to) {
        // Swaps the shared App list in place, then animates the move without a full rebind. The
        // method is synchronized, so swaps on this adapter run one at a time. An out-of-range
        // index throws in Collections.swap, which is caught here, and the list and view are left
        // unchanged.
        try {
            Collections.swap(app.getSelectedImages(), from, to);
            notifyItemMoved(from, to);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return app.getSelectedImages().size();
    }

    public class SelectedImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail, removeButton;
        private View clickableView;
        ImageView editButton;
        View root;

        SelectedImageViewHolder(View view) {
            super(view);

            root = view;

            thumbnail = view.findViewById(R.id.ivThumb);
            removeButton = view.findViewById(R.id.ivRemove);
            clickableView = view.findViewById(R.id.clickableView);
            editButton=view.findViewById(R.id.ivEdit);
        }
    }
}

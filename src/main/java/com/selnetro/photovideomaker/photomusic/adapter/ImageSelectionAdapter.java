/*
 * Shows App's selected images as removable thumbnails for ImageSelectionActivity. Counts and items
 * are read from App's list on every call, so after a removal notifyDataSetChanged shows the new
 * list. When the activity came from preview, remove buttons are hidden once three or fewer images
 * remain. In that case a removal also pulls App.currentPosition back inside the shorter list.
 */
package com.selnetro.photovideomaker.photomusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.slideshow.photovideomaker.selnetro.R;
import com.selnetro.photovideomaker.photomusic.App;
import com.selnetro.photovideomaker.photomusic.activity.ImageSelectionActivity;
import com.selnetro.photovideomaker.photomusic.model.PhotoItem;

import java.util.ArrayList;

/**
 * Class responsible for providing view to selected images.
 *
 * @see RecyclerView.Adapter
 */
public class ImageSelectionAdapter extends RecyclerView.Adapter<ImageSelectionAdapter.ImageSelectionViewHolder> {
    /**
     * When true, every position gets view type 0, so no row is shown as an invisible placeholder.
     */
    public boolean addEnabled = false;
    private App app;
    private LayoutInflater inflater;
    private RequestManager glide;
    private OnItemClickListener<Object> listener;
    private ImageSelectionActivity activity;

    /**
     * Default Constructor.
     *
     * @param activity A {@link ImageSelectionActivity} object that uses this adapter.
     */
    public ImageSelectionAdapter(ImageSelectionActivity activity) {
        this.activity=activity;

        app = App.getInstance();
        inflater = LayoutInflater.from(activity);
        glide = Glide.with(activity);
    }

    @Override
    public void onBindViewHolder(ImageSelectionViewHolder holder, int position) {
        // Type 1 rows use INVISIBLE rather than GONE, so they keep their space in the layout.
        if (getItemViewType(position) == 1)
            holder.root.setVisibility(View.INVISIBLE);
        else {
            holder.root.setVisibility(View.VISIBLE);
            final PhotoItem item = getImageAt(position);

            glide.load(item.imagePath).into(holder.thumbnail);
            if (isMinimumReached())
                holder.removeButton.setVisibility(View.GONE);
            else
                holder.removeButton.setVisibility(View.VISIBLE);
            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    app.getSelectedImages().indexOf(item);
                    // Only from preview. If currentPosition is 5, removing position 2 gives min(5,
                    // max(0, 1)) = 1; if currentPosition is 0, removing position 0 gives 0.
                    if (activity.isFromPreview)
                        app.currentPosition = Math.min(app.currentPosition, Math.max(0, position - 1));

                    // Removes by the position captured at bind time, before the listener sees the
                    // item.
                    app.removeSelectedImage(position);

                    if (listener != null)
                        listener.onItemClick(view, item);

                    // This check runs after the removal. For example, going from 4 images to 3
                    // from preview shows the toast.
                    if (isMinimumReached())
                        Toast.makeText(activity,"At least 3 images require \nif you want to remove this images than add more images.",Toast.LENGTH_LONG).show();

                    // Every row needs rebinding, because each remove button's visibility depends
                    // on the remaining count and later rows have shifted.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public ImageSelectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View root = inflater.inflate(R.layout.item_image_selection, viewGroup, false);
        ImageSelectionViewHolder vh = new ImageSelectionViewHolder(root);
        if (getItemViewType(type) == 1)
            root.setVisibility(View.INVISIBLE);
        else
            root.setVisibility(View.VISIBLE);

        return vh;
    }

    /**
     * True only when the activity is from preview and at most 3 images remain. For example, 3
     * images from preview gives true, and any count gives false when not from preview.
     */
    private boolean isMinimumReached() {
        return !(app.getSelectedImages().size() > 3 || !activity.isFromPreview);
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

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        ArrayList<PhotoItem> selectedList = app.getSelectedImages();

        if (addEnabled)
            return selectedList.size();
        else
            return selectedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Type 0 is a real image row. Type 1 marks a position beyond the selected list while
        // addEnabled is off.
        if (addEnabled || position < app.getSelectedImages().size())
            return 0;
        else
            return 1;
    }

    public class ImageSelectionViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail, removeButton;
        View clickableView;
        View root;

        ImageSelectionViewHolder(View view) {
            super(view);
            root = view;

            thumbnail = view.findViewById(R.id.ivThumb);
            removeButton = view.findViewById(R.id.ivRemove);
            clickableView = view.findViewById(R.id.clickableView);
        }
    }
}

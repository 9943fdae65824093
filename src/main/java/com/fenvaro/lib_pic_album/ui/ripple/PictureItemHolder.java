/*
 * Binds one picture list entry into an item view and opens a preview of that entry when its image
 * is tapped. bindItem records the entry in currentItem before loading, and the click listener set
 * by setupClickListener reads that field at tap time, so a tap before any bind does nothing and a
 * rebound holder previews its newest entry.
 */
package com.fenvaro.lib_pic_album.ui.ripple;

import android.app.Activity;
import android.view.View;

import kotlin.text.StringsKt;
import unnamed.ItemPictureBinding;
import unnamed.ListItem;
import unnamed.ViewBindingHolder;

public final class PictureItemHolder extends ViewBindingHolder {

    public ListItem currentItem;
    public final Activity activity;
    public final ItemPictureBinding itemBinding;

    public PictureItemHolder(Activity activity, ItemPictureBinding viewBinding) {
        super(viewBinding);
        this.activity = activity;
        this.itemBinding = viewBinding;
    }

    @Override
    public void bindItem(int index, ListItem data) {
        currentItem = data;
        // Type 4 entries show the video badge and also get a remote URL built from the file name
        if (data.getType() == 4) {
            itemBinding.videoIcon.setVisibility(View.VISIBLE);
            String filePath = data.getPath();
            // For example, a path of "dir/sub/clip.mp4" gives the base URL followed by
            // "wallpaperVideo/clip.mp4"; a path with no slash is appended whole, because the third
            // argument is what substringAfterLast returns when the delimiter is missing.
            String imageUrl = ListItem.getBaseUrl() + "wallpaperVideo/"
                    + StringsKt.substringAfterLast(filePath, "/", filePath);
            ListItem.loader.load(getContext(), itemBinding.imageView, filePath, imageUrl, true);
        } else {
            itemBinding.videoIcon.setVisibility(View.GONE);
            String filePath = data.getPath();
            // The same path is passed as both sources, with false where the video branch passes
            // true.
            ListItem.loader.load(getContext(), itemBinding.imageView, filePath, filePath, false);
        }
    }

    @Override
    public void setupClickListener() {
        itemBinding.imageView.setOnClickListener(v -> {
            if (currentItem != null) {
                PreviewPictureActivity.Companion.launch(activity, currentItem);
            }
        });
    }
}

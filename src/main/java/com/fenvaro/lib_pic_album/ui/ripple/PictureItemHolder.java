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
    public final ItemPictureBinding binding2;

    public PictureItemHolder(Activity activity, ItemPictureBinding viewBinding) {
        super(viewBinding);
        this.activity = activity;
        this.binding2 = viewBinding;
    }

    @Override
    public void bindItem(int index, ListItem data) {
        // Kept so the click listener opens whatever item this holder shows when clicked, not the
        // item bound when the listener was set.
        currentItem = data;
        // Type 4 entries show the video badge and also get a remote URL built from the file name
        if (data.getType() == 4) {
            binding2.videoIcon.setVisibility(View.VISIBLE);
            String filePath = data.getPath();
            String imageUrl = ListItem.getBaseUrl() + "wallpaperVideo/"
                    + StringsKt.substringAfterLast(filePath, "/", filePath);
            ListItem.loader.load(getContext2(), binding2.imageView, filePath, imageUrl, true);
        } else {
            binding2.videoIcon.setVisibility(View.GONE);
            String filePath = data.getPath();
            // Non-video items pass the local path for both path arguments.
            ListItem.loader.load(getContext2(), binding2.imageView, filePath, filePath, false);
        }
    }

    @Override
    public void releaseResources() {
        // Clicks do nothing until bindItem has run once, because currentItem starts null.
        binding2.imageView.setOnClickListener(v -> {
            if (currentItem != null) {
                PreviewPictureActivity.Companion.launch(activity, currentItem);
            }
        });
    }
}

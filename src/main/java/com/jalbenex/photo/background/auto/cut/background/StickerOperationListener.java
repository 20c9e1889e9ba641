/*
 * Each sticker in Gamron_landscap gets its own listener holding the activity and that sticker.
 * onEdit moves edit mode from activity.currentSticker to the sticker passed in. onDelete removes
 * this listener's sticker from the activity's stickerViews list and its stickerLayout.
 */
package com.jalbenex.photo.background.auto.cut.background;

import app.ui.gallery.StickerView;

/**
 * Keeps exactly one sticker of the landscape editor in edit mode and removes this listener's own
 * sticker on delete.
 */
public class StickerOperationListener implements StickerView.StickerViewListener {

    public final StickerView stickerView;

    public final Gamron_landscap activity;

    public StickerOperationListener(Gamron_landscap activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onEdit(StickerView stickerView2) {
        // currentSticker must be non-null before the first edit, since the old sticker leaves edit
        // mode first.
        this.activity.currentSticker.setInEdit(false);
        this.activity.currentSticker = stickerView2;
        this.activity.currentSticker.setInEdit(true);
        // bringToFront puts the edited sticker above its siblings in the layout.
        this.activity.currentSticker.bringToFront();
    }

    @Override
    public void onDelete() {
        // Both removals happen together so the list and the layout hold the same stickers.
        this.activity.stickerViews.remove(this.stickerView);
        this.activity.stickerLayout.removeView(this.stickerView);
    }

    @Override
    public void onUpdate(StickerView stickerView2) {
    }

}

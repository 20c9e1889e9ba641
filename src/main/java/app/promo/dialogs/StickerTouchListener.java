/*
 * Reacts to sticker events for a Gamron_portrait activity. An edit moves edit mode from the
 * activity's current sticker to the tapped one. A delete removes this listener's own sticker from
 * the activity's list and layer.
 */
package app.promo.dialogs;

import com.jalbenex.photo.background.auto.cut.background.Gamron_portrait;

import app.ui.gallery.StickerView;

public class StickerTouchListener implements StickerView.StickerViewListener {

    public final StickerView stickerView;

    public final Gamron_portrait activity;

    public StickerTouchListener(Gamron_portrait activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onEdit(StickerView stickerView2) {
        // currentSticker must already be non-null, or this call throws.
        this.activity.currentSticker.setInEdit(false);
        this.activity.currentSticker = stickerView2;
        this.activity.currentSticker.setInEdit(true);
        this.activity.currentSticker.bringToFront();
    }

    @Override
    public void onDelete() {
        this.activity.stickers.remove(this.stickerView);
        this.activity.stickerLayer.removeView(this.stickerView);
    }

    @Override
    public void onUpdate(StickerView stickerView2) {
    }

}

package app.ui.gallery;

/**
 * Takes the selected sticker out of edit mode, so its frame and handles disappear.
 */
public interface OnEditClearListener {
    public void onEditClear();
}

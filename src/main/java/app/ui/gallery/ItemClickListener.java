/*
 * Callback that receives the drawable resource id of a tapped grid image.
 */
package app.ui.gallery;

public interface ItemClickListener {
    public void onItemClick(int id);
}

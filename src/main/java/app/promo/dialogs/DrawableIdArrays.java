/*
 * Holds four public static int arrays of fixed ids, with five, eight, two and seven entries.
 */
package app.promo.dialogs;

public final class DrawableIdArrays {

    /**
     * final fixes only the array reference, so any caller can still overwrite an element, and
     * every reader then sees the change.
     */
    public static final int[] ICON_IDS = {
            2130837556,
            2130837557,
            2130837704,
            2130837739,
            2130837749
    };
    
    public static final int[] ICON_IDS_2 = {
            2130837687,
            2130837688,
            2130837689,
            2130837690,
            2130837691,
            2130837692,
            2130837693,
            2130837694
    };
    
    public static final int[] ICON_IDS_3 = {
            2130837554,
            2130837555,
    };
  
    public static final int[] ICON_IDS_4 = {
            2130837669,
            2130837697,
            2130837705,
            2130837874,
            2130837880,
            2130837883,
            2130837920,
    };
}

/*
 * Holds four integer constants, one per card view style name, in static fields that are not final.
 */
package unnamed;

public abstract class CardViewStyles {
    public static int Base_CardView = 2131951635;
    public static int CardView = 2131951906;
    public static int CardView_Dark = 2131951907;
    public static int CardView_Light = 2131951908;
}

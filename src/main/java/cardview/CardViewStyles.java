/*
 * Declares fixed int constants named after the base, default, dark and light CardView styles.
 */
package cardview;

public abstract class CardViewStyles {
    public static final int Base_CardView = 2132017168;
    public static final int CardView = 2132017445;
    public static final int CardView_Dark = 2132017446;
    public static final int CardView_Light = 2132017447;
}

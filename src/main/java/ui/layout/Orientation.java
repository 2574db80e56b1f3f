/*
 * Two layout directions; ViewOptions defaults to HORIZONTAL.
 */
package ui.layout;

public enum Orientation {
   HORIZONTAL,
   VERTICAL;
}

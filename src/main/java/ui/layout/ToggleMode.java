/*
 * Three-state setting with on, off and automatic values.
 */
package ui.layout;

public enum ToggleMode {
   On,
   Off,
   Auto;
}

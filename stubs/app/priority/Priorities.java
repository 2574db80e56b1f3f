// Stands in for the data-transport library's event priority (not served here), as the transport
// context rows in app.serial.MultiModeHandler store it: a number per priority.
package app.priority;

public enum Priorities {
    DEFAULT, VERY_LOW, HIGHEST;

    /** The priority stored under this number; an unknown number is an error. */
    public static Priorities fromValue(int value) {
        Priorities[] all = values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return all[value];
    }
}

package app.adapters;

/**
 * Marks the tally counter overlay as the owner of the counter rows: their plus, minus and menu
 * clicks go to it.
 */
public interface TallyCounterHost {
}

package triggers;

/**
 * A list of choices, of which count are shown; a selection holder keeps one flag per choice.
 */
public class TriggerAdapter {
    public int count;

    public TriggerAdapter(int count) {
        this.count = count;
    }
}

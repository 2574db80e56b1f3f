package results;

import java.util.List;

/**
 * Takes a list of results together with the key they were asked for.
 */
public interface ListConsumer {
    void accept(String key, List list);
}

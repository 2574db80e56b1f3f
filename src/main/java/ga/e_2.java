package ga;

/**
 * A provider of one instance: javax.inject's Provider under its short name.
 */
public interface e_2<T> extends javax.inject.Provider<T> {
}

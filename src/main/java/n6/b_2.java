package n6;

/**
 * A factory of instances: javax.inject's Provider under its short name.
 */
public interface b_2<T> extends javax.inject.Provider<T> {
}

package statement;

/**
 * A prepared statement that a shared query hands out and takes back.
 */
public interface SqlStatement {
}

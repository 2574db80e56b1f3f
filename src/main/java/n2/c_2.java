package n2;

import statement.SqlStatement;

/**
 * An open database, under the short name its open helper hands out; prepare compiles a statement.
 */
public interface c_2 {

    SqlStatement prepare(String sql);
}

/*
 * Pairs an SQL string with a step that binds its parameters into a SqliteProgram.
 */
package app.sqlite;

public interface SqlStatement {

    void bindTo(SqliteProgram program);
    String getSql();
}

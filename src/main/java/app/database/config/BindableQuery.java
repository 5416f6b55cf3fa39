/*
 * Pairs SQL text with a method that binds its arguments onto a BindableStatement.
 */
package app.database.config;

public interface BindableQuery {
    String getSql();

    void bind(BindableStatement statement);
}

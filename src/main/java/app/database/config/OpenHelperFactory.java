/*
 * Creates an OpenHelper from a DatabaseConfig.
 */
package app.database.config;

public interface OpenHelperFactory {
    OpenHelper create(DatabaseConfig config);
}

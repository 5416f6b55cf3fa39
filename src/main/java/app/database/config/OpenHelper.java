/*
 * Exposes a SqliteDatabase, toggles write-ahead logging, and is closed when finished.
 */
package app.database.config;

import sqlite.SqliteDatabase;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    SqliteDatabase getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}

/*
 * Binds typed values to indexed statement parameters. Note that bindBlob takes the bytes first,
 * then the index.
 */
package app.database.config;

import java.io.Closeable;

public interface BindableStatement extends Closeable {
    void bindString(int index, String value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindBlob(byte[] bytes, int index);

    void bindNull(int index);
}

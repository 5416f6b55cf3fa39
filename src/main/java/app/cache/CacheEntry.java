/*
 * Abstract cache entry that supplies metadata (null in DiskCacheEntry) and a readable byte source,
 * both released through close.
 */
package app.cache;

import java.io.Closeable;
import java.io.IOException;

import files.UriFileHelper;

import okio.BufferedSource;

public abstract class CacheEntry implements Closeable {
    public abstract UriFileHelper getMetadata();

    public abstract BufferedSource getSource() throws IOException;
}

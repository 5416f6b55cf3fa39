/*
 * Cache entry backed by the file at path in an Okio FileSystem. The first getSource call opens a
 * buffered source, and later calls return that same object. close releases that source and the
 * optional extra Closeable. Both methods synchronize on the entry, so once close has run, any
 * later getSource call throws instead of reopening the file.
 */
package app.cache;

import java.io.Closeable;
import java.io.IOException;

import app.image.ImageUtils;

import files.UriFileHelper;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class DiskCacheEntry extends CacheEntry {

    public final FileSystem fileSystem;
    public final Path path;
    public final String key;
    public BufferedSource bufferedSource;
    public final Closeable closeable;
    public boolean closed;

    public DiskCacheEntry(
            Path path,
            FileSystem fileSystem,
            String key,
            Closeable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
    }

    @Override
    public final UriFileHelper getMetadata() {
        // No metadata is kept for disk entries, so callers always get null.
        return null;
    }

    @Override
    public final synchronized BufferedSource getSource() throws IOException {
        // A closed entry refuses new reads with IllegalStateException even if a source had already
        // been opened.
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (bufferedSource != null) return bufferedSource;
        bufferedSource = Okio.buffer(fileSystem.source(path));
        return bufferedSource;

    }

    @Override
    public final synchronized void close() {
        closed = true;
        BufferedSource source = bufferedSource;
        if (source != null) {
            ImageUtils.closeQuietly(source);
        }
        if (closeable != null) {
            ImageUtils.closeQuietly(closeable);
        }
    }
}

/*
 * Wraps an okio FileSystem so that opening a sink first creates the file's parent directories;
 * every other operation goes straight to the delegate.
 */
package app.cache2;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    public DirectoryCreatingFileSystem(FileSystem delegate) {
        super(delegate);
    }

    @Override
    public Sink sink(Path file, boolean mustCreate) throws IOException {
        Path parentDir = file.parent();
        // A path with no parent, such as a root, skips directory creation.
        if (parentDir != null) {
            createDirectories(parentDir);
        }
        return super.sink(file, mustCreate);
    }
}

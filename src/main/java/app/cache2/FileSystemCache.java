/*
 * Implements Cache by building a DiskCache from the given size limit, file system, directory and
 * dispatcher, and keeps that file system alongside it.
 */
package app.cache2;

import okio.FileSystem;
import okio.Path;

import qd.CoroutineContext;

public final class FileSystemCache implements Cache {
 public final DiskCache cache;
 public final FileSystem fileSystem;

 public FileSystemCache(long maxSize, FileSystem fileSystem, Path directory, CoroutineContext dispatcher) {
     this.fileSystem = fileSystem;
     this.cache = new DiskCache(maxSize, fileSystem, directory, dispatcher);
 }

}

package app.cache2;

import java.io.IOException;
import java.util.ArrayList;

import okio.Path;

/**
 * One cache key with two values. Each value index has a clean file and a temporary dirty file next
 * to it.
 */
public final class Entry {
 public final String key;

 public final long[] lengths;

 /** Memoized paths of this entry's clean files. */
 public final ArrayList<Path> cleanFiles;

 /** Memoized paths of this entry's dirty files. */
 public final ArrayList<Path> dirtyFiles;

 public boolean readable;

 /** When set, the entry is removed once its last snapshot is closed. */
 public boolean writable;

 public Editor currentEditor;

 /** The number of open snapshots of this entry. */
 public int lockCount;

 public final DiskCache cache;

 public Entry(DiskCache cache, String key) {
     this.cache = cache;
     this.key = key;

     lengths = new long[2];
     cleanFiles = new ArrayList<>(2);
     dirtyFiles = new ArrayList<>(2);

     // Builds key.0, key.0.tmp, key.1 and key.1.tmp. setLength trims back to "key." before each
     // index.
     StringBuilder fileBuilder = new StringBuilder(key).append('.');
     int truncateTo = fileBuilder.length();
     for (int i = 0; i < 2; i++) {
         fileBuilder.append(i);
         cleanFiles.add(cache.directory.resolve(fileBuilder.toString()));
         fileBuilder.append(".tmp");
         dirtyFiles.add(cache.directory.resolve(fileBuilder.toString()));
         fileBuilder.setLength(truncateTo);
     }
 }

 public Snapshot openSnapshot() throws IOException {
     // No snapshot is given while the entry is unreadable, being edited, or marked writable.
     if (!readable || (currentEditor != null) || writable) {
         return null;
     }

     for (int i = 0, count = cleanFiles.size(); i < count; i++) {
         if (!cache.fileSystem.exists(cleanFiles.get(i))) {
             // A clean file is missing, so the entry is dropped.
             try {
                 cache.removeEntry(this);
             } catch (RuntimeException e) {
                 // Runtime exceptions still propagate. Only checked ones are swallowed.
                 throw e;
             } catch (Exception ignored) {
                 // I/O failures while removing are ignored.
             }
             return null;
         }
     }

     // Each snapshot holds one lock, which Snapshot.close releases.
     lockCount++;
     return new Snapshot(cache, this);
 }
}

/*
 * Holds an open read on a cache Entry. Closing it releases that hold and removes the entry once
 * the last snapshot closes while the entry is writable.
 */
package app.cache2;

import java.io.Closeable;

public final class Snapshot implements Closeable {
 public final DiskCache cache;
 public final Entry entry;
 public boolean closed;

 public Snapshot(DiskCache cache, Entry entry) {
     this.cache = cache;
     this.entry = entry;
 }

 @Override
 public void close() {
     // Repeated close calls do nothing, so lockCount drops only once per snapshot.
     if (closed) return;
     closed = true;
     synchronized (cache) {
         entry.lockCount--;
         if (entry.lockCount == 0 && entry.writable) {
             cache.removeEntry(entry);
         }
     }
 }
}

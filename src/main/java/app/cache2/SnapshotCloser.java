/*
 * Adapts a Snapshot to Closeable by delegating close; the Snapshot's own closed flag makes
 * repeated calls no-ops.
 */
package app.cache2;

import java.io.Closeable;

/**
* Closes the wrapped [Snapshot].
*/
public final class SnapshotCloser implements Closeable {
 public final Snapshot snapshot;

 public SnapshotCloser(Snapshot snapshot) {
     this.snapshot = snapshot;
 }

 @Override
 public void close() {
     snapshot.close();
 }
}

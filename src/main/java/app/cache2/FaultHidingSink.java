/*
 * Forwards writes, flushes and closes to a wrapped okio sink. Each IOException is caught instead
 * of thrown: it sets hasErrors and is handed to onError.
 */
package app.cache2;

import app.ui.screens.ActionCallbacks;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class FaultHidingSink extends ForwardingSink {
 public final ActionCallbacks onError;
 public boolean hasErrors;

 public FaultHidingSink(Sink sink, ActionCallbacks onError) {
     super(sink);
     this.onError = onError;
 }

 @Override
 public void write(Buffer source, long byteCount) throws EOFException {
     // Once an error has occurred, skip still consumes byteCount bytes, so the caller's buffer
     // advances as if they had been written.
     if (hasErrors) {
         source.skip(byteCount);
         return;
     }
     try {
         super.write(source, byteCount);
     } catch (IOException e) {
         hasErrors = true;
         onError.invoke(e);
     }
 }

 @Override
 public void flush() {
     try {
         super.flush();
     } catch (IOException e) {
         hasErrors = true;
         onError.invoke(e);
     }
 }

 @Override
 public void close() {
     try {
         super.close();
     } catch (IOException e) {
         hasErrors = true;
         onError.invoke(e);
     }
 }
}

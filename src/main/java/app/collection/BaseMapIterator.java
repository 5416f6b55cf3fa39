/*
 * Holds four shared fields whose meaning depends on which method runs, with collection cast to a
 * MapStorage, a ByteBuffer or a Class to match. As an iterator over a MapStorage it uses hasNext,
 * advanceToValid and remove, and checkForComodification compares the storage's modCount with the
 * snapshot in expectedModCount. As a bounded reader, readShortAt reads shorts from a ByteBuffer.
 * As a View tag accessor, installDelegate calls the subclass hooks readTag, isSameValue and
 * writeTag. Calling a method that does not match what collection holds throws ClassCastException.
 */
package app.collection;

import android.os.Build;
import android.view.View;

import app.media.SupportDelegate;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import app.ui3.CompatDelegate;
import app.ui3.CompatWrapper;
import app.ui3.ViewCompatHelper;

import storage.MapStorage;

public abstract class BaseMapIterator {
    public int expectedModCount;
    public Object collection;
    public int index;
    public int lastIndex;

    /**
     * Creates the shared SupportDelegate fallback (argument 6) the first time any instance is
     * built with this constructor, and later instances reuse it.
     */
    public BaseMapIterator() {
        if (SupportDelegate.fallbackInstance == null) {
            SupportDelegate.fallbackInstance = new SupportDelegate(6);
        }
    }

    /**
     * Reads at absolute position lastIndex + offset, and only when offset is below
     * expectedModCount; otherwise it returns 0. For example, lastIndex 10 and offset 4 reads the
     * two bytes at 14 and 15.
     */
    public int readShortAt(int offset) {
        if (offset < this.expectedModCount) {
            return ((ByteBuffer) this.collection).getShort(this.lastIndex + offset);
        }
        return 0;
    }

    /**
     * Unlike the no-argument constructor, this one leaves the SupportDelegate fallback alone.
     */
    public BaseMapIterator(int i) {
    }

    public void checkForComodification() {
        if (((MapStorage) this.collection).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Moves index past slots whose states entry is negative. It stops at the first non-negative
     * state or at size, and leaves index there for hasNext to test.
     */
    public void advanceToValid() {
        MapStorage storage = (MapStorage) this.collection;
        while (true) {
            int i = this.index;
            if (i >= storage.size || storage.states[i] >= 0) {
                return;
            }
            this.index = i + 1;
        }
    }

    public abstract Object readTag(View view);

    public abstract boolean isSameValue(Object obj, Object obj2);

    /**
     * On releases at or above the threshold in lastIndex, the value goes straight to writeTag.
     * Otherwise the method compares it with the current tag before touching the view.
     */
    public void installDelegate(View view, Object value) {
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            writeTag(view, value);
            return;
        }
        Object obj = null;
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            obj = readTag(view);
        } else {
            // The tag stored under key index counts only if it is an instance of the Class held in
            // collection; any other tag is treated as null.
            Object tag = view.getTag(this.index);
            if (((Class) this.collection).isInstance(tag)) {
                obj = tag;
            }
        }
        // isSameValue returns true when the values differ. The view then gets a CompatDelegate,
        // unwrapped from a CompatWrapper, wrapping a plain platform delegate, or created fresh,
        // before the new value and the importance from expectedModCount are applied.
        if (isSameValue(obj, value)) {
            View.AccessibilityDelegate accessibilityDelegate = ViewCompatHelper.getAccessibilityDelegate(view);
            CompatDelegate compatDelegate = accessibilityDelegate == null ? null : accessibilityDelegate instanceof CompatWrapper ? ((CompatWrapper) accessibilityDelegate).compat : new CompatDelegate(accessibilityDelegate);
            if (compatDelegate == null) {
                compatDelegate = new CompatDelegate();
            }
            ViewCompatHelper.setAccessibilityDelegate(view, compatDelegate);
            view.setTag(this.index, value);
            ViewCompatHelper.setImportance(view, this.expectedModCount);
        }
    }

    public abstract void writeTag(View view, Object value);

    public boolean hasNext() {
        return this.index < ((MapStorage) this.collection).size;
    }

    public void remove() {
        MapStorage storage = (MapStorage) this.collection;
        checkForComodification();
        // lastIndex -1 means there is no element to remove. Resetting it after removal makes a
        // second remove throw.
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        storage.prepareRemoval();
        storage.removeAt(this.lastIndex);
        this.lastIndex = -1;
        // Resyncs the snapshot so this iterator's own removal does not trip
        // checkForComodification.
        this.expectedModCount = storage.modCount;
    }
}

/*
 * Runs one of three coroutine bodies, picked by kind together with a matching target. Kind 0 trims
 * a DiskCache and rebuilds its journal once redundant operations pile up. Kind 1 calls a
 * Function0. Any other kind clears an image memory cache, removes every disk cache entry and
 * deletes everything under the app's cache directory. create makes a fresh copy with the same kind
 * and target for each launch, and invoke runs that copy's invokeSuspend with Unit. No branch
 * suspends, so each finishes in one call.
 */
package app.cache2;

import android.content.Context;

import b1.MemoryCache;

import ed.Direction;
import ed.FileIterator;
import ed.FileNode;

import gd.Function0;
import gd.SuspendFunction2;

import image.cache.CachePair;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okio.Okio;

import qd.CoroutineScope;

import tc.Unit;

import app.components.ResultKt;

import kotlin.coroutines.Continuation;

import y7.ImageCacheHolder;

import yc.CoroutineSingletons;

import zc.SuspendLambda;

public final class CleanupTask extends SuspendLambda implements SuspendFunction2 {
    /**
     * Picks the branch in create, invoke and invokeSuspend: 0, 1, or any other value for the
     * cache-clearing branch.
     */
    public final int kind;
    /**
     * Must be a DiskCache for kind 0, a Function0 for kind 1 and a Context otherwise; each use
     * casts by kind, so a mismatched pair throws ClassCastException.
     */
    public final Object target;

    public CleanupTask(Object target, Continuation continuation, int kind) {
        // Arity 2 matches invoke's (scope, continuation) arguments.
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new CleanupTask((DiskCache) this.target, continuation, 0);
            case 1:
                return new CleanupTask((Function0) this.target, continuation, 1);
            default:
                return new CleanupTask((Context) this.target, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Kind 0 returns what invokeSuspend returns, while the other kinds discard it and
                // return Unit; every branch of invokeSuspend returns Unit, so all three results
                // match.
                return ((CleanupTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CleanupTask cleanupTask = (CleanupTask) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                cleanupTask.invokeSuspend(unit);
                return unit;
            default:
                CleanupTask cleanupTask2 = (CleanupTask) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                cleanupTask2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // zc.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean rebuildRequired = false;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value carries a failure, before any cache work starts.
                ResultKt.throwOnFailure(obj);
                DiskCache diskCache = (DiskCache) this.target;
                // Locks the same object that Snapshot.close locks, so trimming and journal rebuild
                // can't interleave with a snapshot release.
                synchronized (diskCache) {
                    // A cache that is not yet initialized or is already closed is left untouched.
                    if (diskCache.initialized && !diskCache.closed) {
                        try {
                            diskCache.trimToSize();
                        } catch (IOException e) {
                            // A trim failure is recorded in a flag rather than thrown, so the
                            // journal check below still runs.
                            diskCache.mostRecentTrimFailed = true;
                        }
                        try {
                            // The journal is rebuilt once 2000 redundant operations have piled up.
                            int opCount = diskCache.redundantOpCount;
                            if (opCount >= 2000) {
                                rebuildRequired = true;
                            }
                            if (rebuildRequired) {
                                diskCache.rebuildJournal();
                            }
                        } catch (IOException e) {
                            diskCache.mostRecentRebuildFailed = true;
                            // After a failed rebuild, journal writes go to a blackhole sink that
                            // discards them instead of failing.
                            diskCache.journalWriter = Okio.buffer(Okio.blackhole());
                        }
                        return unit;
                    }
                    return unit;
                }
            // Kind 1 calls the wrapped Function0 once and ignores its result.
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((Function0) this.target).invoke();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // If no memory cache pair is held for this Context, the memory step is skipped.
                CachePair imageCache = (CachePair) ImageCacheHolder.get((Context) this.target).imageCache.getValue();
                if (imageCache != null) {
                    imageCache.callback.clear();
                    MemoryCache source = imageCache.source;
                    // The size reset and the map clear happen under the MemoryCache lock, so code
                    // that locks the same object never sees one without the other.
                    synchronized (source) {
                        source.size = 0;
                        ((LinkedHashMap) source.map).clear();
                    }
                }
                Cache fileCache = (Cache) ImageCacheHolder.get((Context) this.target).fileCache.getValue();
                if (fileCache != null) {
                    // The Cache must be a FileSystemCache, or this cast throws.
                    DiskCache diskCache2 = ((FileSystemCache) fileCache).cache;
                    synchronized (diskCache2) {
                        diskCache2.trimToSize();
                        // Copying the entries to an array means removeEntry runs over a fixed
                        // list, not over the live values view of lruEntries.
                        Object[] array = diskCache2.lruEntries.values().toArray(new Entry[0]);
                        for (Entry entry : (Entry[]) array) {
                            diskCache2.removeEntry(entry);
                        }
                        // The trim-failure flag is cleared once the cache has been emptied.
                        diskCache2.mostRecentTrimFailed = false;
                    }
                }
                File cacheDir = ((Context) this.target).getCacheDir();
                if (cacheDir != null && cacheDir.exists()) {
                    // listFiles returns null on an I/O error, and that case skips the deletion
                    // loop.
                    File[] listFiles = cacheDir.listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            try {
                                if (file.isDirectory()) {
                                    Direction direction = Direction.BOTTOM_UP;
                                    // Every file that FileIterator yields under a subdirectory is
                                    // deleted. A file counts as gone if delete succeeds or the
                                    // file no longer exists.
                                    Iterator it = new FileIterator(new FileNode(file));
                                    boolean deleted = true;
                                    while (it.hasNext()) {
                                        File file2 = (File) it.next();
                                        if (file2.delete() || !file2.exists()) {
                                            deleted = true;
                                        } else {
                                            deleted = false;
                                        }
                                    }
                                } else {
                                    file.delete();
                                }
                            } catch (Throwable t) {
                                // A failure on one entry is passed to ResultKt.failure, and the
                                // loop goes on with the remaining entries.
                                ResultKt.failure(t);
                            }
                        }
                    }
                }
                return unit;
        }
    }
}

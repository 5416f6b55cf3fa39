/*
 * Creates transport backends by name on first request and caches them: a BackendLoader supplies
 * the factory for a name, and the context and two clocks held in the args triple feed each
 * backend's CreationContext. Later requests for the same name return the cached backend instead of
 * building a new one.
 */
package app.support;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import holder.ValueTriple;

import shared.BackendLoader;

public final class BackendRegistry {
    public final ValueTriple backendArgs;
    public final HashMap backendCache;
    public final BackendLoader backendRegistry;

    public BackendRegistry(Context context, ValueTriple args ) {
        this.backendRegistry = new BackendLoader( context, 11 );
        this.backendCache = new HashMap();
        this.backendArgs = args;
    }

    /**
     * Synchronized so that concurrent callers for the same name get one shared backend and never
     * touch the HashMap at the same time.
     */
    public final synchronized com.google.android.datatransport.runtime.backends.TransportBackend getBackend(String str ) {
        com.google.android.datatransport.runtime.backends.TransportBackend backend;

        if( this.backendCache.containsKey( str ) ) {
            return ( com.google.android.datatransport.runtime.backends.TransportBackend ) this.backendCache.get( str );
        }

        CctBackendFactory factory = this.backendRegistry.getFactory( str );

        // Unknown names return null and are not cached, so each later call asks the loader again.
        if( factory == null ) {
            return null;
        }

        // The triple must hold a Context, then two Clocks, in that order; any other types fail the
        // casts.
        ValueTriple args = this.backendArgs;
        Context context = ( Context ) args.first;
        Clock firstClock = ( Clock ) args.second;
        Clock secondClock = ( Clock ) args.third;

        backend = factory.create( com.google.android.datatransport.runtime.backends.CreationContext.create( context, firstClock, secondClock, str ) );

        this.backendCache.put( str, backend );

        return backend;
    }

}

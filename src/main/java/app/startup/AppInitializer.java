/*
 * Creates app startup components in dependency order from a metadata Bundle. The single shared
 * instance comes from getInstance. discoverComponents picks bundle keys whose value matches a
 * string resource, loads the ones that implement Initializer into discoveredComponents, and passes
 * each to initializeComponent with one shared visited set. initializeComponent builds a
 * component's dependencies depth-first before the component itself, caches each result in
 * initializedComponents, and throws when a class comes up again on the chain it is still building.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import be.r_2;

import com.brirevo.app.R;

import g.a_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer
{
    /**
     * Volatile so the unlocked first check in getInstance never sees a half-built object.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    /**
     * Maps each component class to the value its create returned; once a class has an entry, this
     * instance never builds it again.
     */
    public final HashMap initializedComponents;

    public AppInitializer(Context context)
    {
        this.appContext = context.getApplicationContext();
        this.discoveredComponents = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public final HashSet discoveredComponents;

    /**
     * Double-checked locking: the second check, made under lock, stops two racing threads from
     * each creating an instance. The context is used only on the first call.
     */
    public static AppInitializer getInstance(Context context)
    {
        if(instance == null)
            synchronized(lock)
            {
                if(instance == null)
                    instance = new AppInitializer(context);
            }
        return instance;
    }

    public final void discoverComponents(Bundle bundle)
    {
        String prefix = this.appContext.getString(R.string.androidx_startup);
        if(bundle == null) return;
        try
        {
            HashSet visited = new HashSet();
            HashSet discovered = this.discoveredComponents;
            for(Iterator iterator = bundle.keySet().iterator(); iterator.hasNext(); )
            {
                String key = (String)iterator.next();
                // Only keys whose value equals the resource string count, and each such key is
                // taken as a class name. Classes that do not implement Initializer are skipped,
                // and an unknown name surfaces as r_2 wrapping ClassNotFoundException.
                if(prefix.equals(bundle.getString(key, null)))
                {
                    Class component = Class.forName(key);
                    Class initializerClass = Initializer.class;
                    if(initializerClass.isAssignableFrom(component))
                        discovered.add(component);
                }
            }

            for(Iterator iterator = discovered.iterator(); iterator.hasNext(); )
            {
                Class component = (Class)iterator.next();
                this.initializeComponent(component, visited);
            }
        }
        catch(ClassNotFoundException e)
        {
            throw new r_2(e);
        }
    }

    public final Object initializeComponent(Class component, HashSet visited)
    {
        Object result;
        HashMap initialized = this.initializedComponents;
        boolean enabled = a_2.I();
        try
        {
            if(enabled)
                Trace.beginSection(component.getSimpleName());
            if(!visited.contains(component))
            {
                if(initialized.containsKey(component))
                {
                    Object object = initialized.get(component);
                    return object;
                }
                else
                {
                    visited.add(component);
                    try
                    {
                        Object newInstance = component.getDeclaredConstructor(null).newInstance(null);
                        Initializer provider = (Initializer)newInstance;
                        List dependencies = provider.dependencies();
                        if(!dependencies.isEmpty())
                        {
                            Iterator iterator = dependencies.iterator();
                            while(iterator.hasNext())
                            {
                                Class dep = (Class)iterator.next();
                                if(!initialized.containsKey(dep))
                                    this.initializeComponent(dep, visited);
                            }
                        }
                        result = provider.create(this.appContext);
                        // Removing the class once it is built keeps visited to the current chain,
                        // so a shared dependency is no false cycle: if A and B both need C, C
                        // leaves visited after it is built and B then finds it in the cache.
                        visited.remove(component);
                        initialized.put(component, result);
                    }
                    catch (Throwable e) {
                        // Every failure is wrapped in r_2, so a cycle found deeper inside a
                        // dependency reaches the caller as r_2, not as IllegalStateException.
                        throw new r_2(e);
                    }
                }
            }
            else
            {
                String prefix = "Cannot initialize ";
                String name = component.getName();
                String suffix = ". Cycle detected.";
                prefix = prefix.concat(name);
                prefix = prefix.concat(suffix);
                throw new IllegalStateException(prefix);
            }
        }
        finally
        {
            Trace.endSection();
        }
        return result;
    }

}

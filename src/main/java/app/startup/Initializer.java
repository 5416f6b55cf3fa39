/*
 * Startup component contract: dependencies() names the classes to build first, and create builds
 * the result.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer
{
    List dependencies();
    Object create(Context context);
}

/*
 * UriFileHelper subtype that adds no fields or behavior of its own.
 */
package app.cache;

import files.UriFileHelper;

public final class DefaultResult extends UriFileHelper {
}

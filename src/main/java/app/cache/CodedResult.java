/*
 * UriFileHelper subtype that carries one immutable int code.
 */
package app.cache;

import files.UriFileHelper;

public final class CodedResult extends UriFileHelper {
    public final int code;

    public CodedResult(int code) {
        this.code = code;
    }
}

/*
 * Computes one value from a response's headers when invoked, chosen by the kind given at
 * construction: a parsed CacheControl for kind 0, or the Content-Type media type for any other
 * kind.
 */
package app.http;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class ResponseHeaderParser implements gd.a_2 {
    public final int kind;
    public final HttpResponse response;

    public ResponseHeaderParser(HttpResponse httpResponse, int i) {
        this.kind = i;
        this.response = httpResponse;
    }

    @Override
    public final Object invoke() {
        MediaType mediaTypeParse;
        switch (this.kind) {
            case 0:
                return CacheControl.Companion.parse(this.response.headers);
            default:
                String str = this.response.headers.get("Content-Type");
                // When the Content-Type header is absent the result is null, and no parse is
                // attempted.
                if (str == null) {
                    mediaTypeParse = null;
                } else {
                    mediaTypeParse = MediaType.Companion.parse(str);
                }
                return mediaTypeParse;
        }
    }
}

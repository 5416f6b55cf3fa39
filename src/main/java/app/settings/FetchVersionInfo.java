/*
 * Coroutine body that downloads a version JSON document over HTTP and returns the advertised
 * version code, name and download path as a Triple, or a failure stored as a result value. create
 * copies the repository into a fresh instance and stores the coroutine scope in L$0. invoke then
 * runs invokeSuspend once with Unit. The request blocks through execute, and the body has no
 * suspension point, so it finishes in a single pass.
 */
package app.settings;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.ui3.AppUtils;

import kotlin.coroutines.Continuation;

import core.ResultBox;
import kotlin.Triple;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.di.AppContainer;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.StringsKt;

import kotlin.ResultKt;

public final class FetchVersionInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final AppContainer $repository;

    public FetchVersionInfo(AppContainer repository, Continuation continuation) {
        super(2, continuation);
        this.$repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FetchVersionInfo fetchVersionInfo = new FetchVersionInfo(this.$repository, continuation);
        fetchVersionInfo.L$0 = value;
        return fetchVersionInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchVersionInfo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the incoming value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        AppContainer repository = this.$repository;
        Object result;
        try {
            String strBuildPath = AppUtils.buildPath("android/version.json");
            Request request = new Request.Builder().url(strBuildPath).get().build();
            // Runs the call synchronously on the calling thread, using the client read through
            // getValue on the container.
            Response response = ((OkHttpClient) repository.getHttpClient().getValue()).newCall(request).execute();
            try {
                // A status that is not successful throws here, so it reaches the catches below and
                // ends as a failure such as "HTTP 404".
                if (!response.isSuccessful()) {
                    String str2 = "HTTP " + response.code();
                    throw new IllegalArgumentException(str2.toString());
                }
                ResponseBody body = response.body();
                String str = body != null ? body.string() : null;
                // A missing body becomes an empty string, which JSONObject rejects with a
                // JSONException, so that case also ends as a failure.
                if (str == null) {
                    str = "";
                }
                JSONObject jSONObject = new JSONObject(str);
                // Missing fields fall back to defaults: versionCode 0 and versionName "?". A
                // download value that is absent or blank is replaced by download_apk.php.
                int iOptInt = jSONObject.optInt("versionCode", 0);
                String strOptString = jSONObject.optString("versionName", "?");
                String strOptString2 = jSONObject.optString("download");
                result = new Triple(new Integer(iOptInt), strOptString, !StringsKt.isBlank(strOptString2) ? strOptString2 : "download_apk.php");
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(response, th);
                throw th;
            }
            response.close();
        } catch (Throwable th2) {
            // Every Throwable, including the HTTP and JSON errors above, is returned as a failure
            // value instead of being thrown.
            result = ResultKt.createFailure(th2);
        }
        return ResultBox.box(result);
    }
}

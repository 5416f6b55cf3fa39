/*
 * Click handler that trims the current query text and launches a BlogCatLoader coroutine in the
 * given scope. The loader gets that text, the chosen category, the page and the states it reports
 * into. invoke returns Unit as soon as the coroutine is started, so loading or error display comes
 * from the states passed along, not from invoke's result.
 */
package app.comments2;

import com.brirevo.app.data.api.BlogCatDto;
import app.di.AppContainer;
import kotlin.Unit;
import coroutines.CoroutineBuilders;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import text.StringTrimmer;

public final class ClickAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState query;
    public final Function1 onSearch;
    public final MutableState resultState;
    public final AppContainer repo;
    public final BlogCatDto blogCat;
    public final Function0 onClick;
    public final MutableState errorState;
    public final int page;
    public final MutableState loadingState;
    public final MutableState dialogState;

    public ClickAction(CoroutineScope scope, MutableState query, Function1 onSearch, MutableState resultState, AppContainer repo, BlogCatDto blogCat, Function0 onClick, MutableState errorState, int page, MutableState loadingState, MutableState dialogState) {
        this.scope = scope;
        this.query = query;
        this.onSearch = onSearch;
        this.resultState = resultState;
        this.repo = repo;
        this.blogCat = blogCat;
        this.onClick = onClick;
        this.errorState = errorState;
        this.page = page;
        this.loadingState = loadingState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        // Unlike the text submit path, there is no blank check here: an empty or all-space query
        // still launches a loader with an empty string.
        String text = StringTrimmer.trim((String) this.query.getValue()).toString();
        BlogCatLoader loader = new BlogCatLoader(
           this.onSearch,
           this.resultState,
           this.repo,
           this.blogCat,
           text,
           this.onClick,
           this.errorState,
           this.page,
           this.loadingState,
           this.dialogState,
           null
        );
        // A new loader is built on each click, so it captures the text as it was at that moment;
        // later edits to query do not reach a load that is already running.
        CoroutineBuilders.launch(this.scope, null, loader, 3);
        return Unit.INSTANCE;
    }
}

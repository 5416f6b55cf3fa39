/*
 * Click handler that starts one of two submit coroutines in the given scope, chosen by which
 * constructor built it. The category constructor sets id 1 and launches a CategorySubmitJob for a
 * BlogCatDto. The other constructor sets id 0 and launches a SubmitPostJob with the trimmed query
 * text, skipping the launch when that text is blank. Both paths hand the callback, repository,
 * draft and sending states, onAction and page to the job, which does its work after invoke
 * returns.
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

public final class BlogCatSubmit implements Function0 {
    public final int id;
    public final CoroutineScope scope;
    public final Function1 callback;
    public final MutableState queryState;
    public final AppContainer repo;
    /**
     * Typed as Object because it holds a BlogCatDto when id is 1 and the extra MutableState when
     * id is 0; invoke casts it according to id.
     */
    public final Object blogCat;
    public final Function0 onAction;
    public final int page;
    public final MutableState draftState;
    public final MutableState sendingState;

    public BlogCatSubmit(CoroutineScope scope, Function1 callback, MutableState queryState, AppContainer repo, BlogCatDto blogCat, Function0 onAction, int page, MutableState draftState, MutableState sendingState) {
        // Id 1 routes invoke to the default branch, which submits a category.
        this.id = 1;
        this.scope = scope;
        this.callback = callback;
        this.queryState = queryState;
        this.repo = repo;
        this.blogCat = blogCat;
        this.onAction = onAction;
        this.page = page;
        this.draftState = draftState;
        this.sendingState = sendingState;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    // This cast matches the id 0 constructor, which stored a MutableState in this
                    // field.
                    MutableState extraState = (MutableState) this.blogCat;
                    MutableState queryState = this.queryState;
                    // Whitespace is trimmed before the blank test, so a query of only spaces
                    // launches nothing and invoke still returns Unit.
                    String text = StringTrimmer.trim((String) queryState.getValue()).toString();
                    if (!StringTrimmer.isBlank(text)) {
                        SubmitPostJob job = new SubmitPostJob(
                           this.callback,
                           this.draftState,
                           this.repo,
                           text,
                           this.onAction,
                           queryState,
                           this.page,
                           this.sendingState,
                           extraState,
                           null
                        );
                        CoroutineBuilders.launch(this.scope, null, job, 3);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BlogCatDto category = (BlogCatDto) this.blogCat;
                    CategorySubmitJob job = new CategorySubmitJob(
                       this.callback,
                       this.queryState,
                       this.repo,
                       category,
                       this.onAction,
                       this.page,
                       this.draftState,
                       this.sendingState,
                       null
                    );
                    CoroutineBuilders.launch(this.scope, null, job, 3);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor takes its parameters in a different order from the category constructor; it
     * sets id 0 and keeps the extra state in blogCat.
     */
    public BlogCatSubmit(CoroutineScope scope, MutableState queryState, Function1 callback, MutableState draftState, AppContainer repo, Function0 onAction, int page, MutableState sendingState, MutableState extraState) {
        this.id = 0;
        this.scope = scope;
        this.queryState = queryState;
        this.callback = callback;
        this.draftState = draftState;
        this.repo = repo;
        this.onAction = onAction;
        this.page = page;
        this.sendingState = sendingState;
        this.blogCat = extraState;
    }
}

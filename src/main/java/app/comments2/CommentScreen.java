/*
 * Composable body of the editor screen that lays out a full-size lazy column with top arrangement
 * and theme spacing, driven by the given list state. It fills the column with an EditorFields
 * content lambda. That object is remembered across recompositions and rebuilt only when a compared
 * input changes, so the list does not get new content on every pass. The view models, post data,
 * strings, scope, repository and four field states are all forwarded into EditorFields.
 */
package app.comments2;

import app.data.repo.PostDetail;
import app.di.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.Arrangements;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.lazy.LazyListState;
import lists.SettingsItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.theme.Dimens;
import androidx.compose.ui.Modifier;

public final class CommentScreen implements Function2 {
   public final LazyListState $actions;
   public final PostDetail $blog;
   public final Function1 $onAction;
   public final CommentViewModel $draftViewModel;
   public final CommentComposerViewModel $model;
   public final Integer $blogId;
   public final String $title;
   public final String $text;
   public final String $label;
   public final String $kind;
   public final CoroutineScope $scope;
   public final AppContainer $repo;
   public final MutableState $title$delegate;
   public final MutableState $body$delegate;
   public final MutableState $tags$delegate;
   public final MutableState $date$delegate;

   public CommentScreen(LazyListState actions, PostDetail blog, Function1 onAction, CommentViewModel draftViewModel, CommentComposerViewModel model, Integer blogId, String title, String text, String label, String kind, CoroutineScope scope, AppContainer repo, MutableState titleState, MutableState bodyState, MutableState tagsState, MutableState dateState) {
      this.$actions = actions;
      this.$blog = blog;
      this.$onAction = onAction;
      this.$draftViewModel = draftViewModel;
      this.$model = model;
      this.$blogId = blogId;
      this.$title = title;
      this.$text = text;
      this.$label = label;
      this.$kind = kind;
      this.$scope = scope;
      this.$repo = repo;
      this.$title$delegate = titleState;
      this.$body$delegate = bodyState;
      this.$tags$delegate = tagsState;
      this.$date$delegate = dateState;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // The low two bits of the changed flags equal 2 when no parameter changed. If the composer
      // also allows skipping, the whole body is skipped and the previous output is kept.
      if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
         Vertical top = Arrangements.top;
         HorizontalOrVertical spacedBy = Arrangements.spacedByFloat(Dimens.spacing());
         // A replace group with a constant key wraps the remember block, so its slot keeps a
         // stable position in the composition.
         composer.startReplaceGroup(1166540091);
         PostDetail blog = this.$blog;
         boolean changed = composer.changed(blog) | composer.changed(this.$onAction);
         CommentViewModel draftViewModel = this.$draftViewModel;
         // Bitwise | is used rather than || so that every changed call runs. Each call records its
         // value for the next comparison, and short-circuiting would skip that recording.
         boolean changed1 = changed | composer.changedInstance(draftViewModel) | composer.changedInstance(this.$model) | composer.changed(this.$blogId) | composer.changed(this.$title) | composer.changed(this.$text) | composer.changed(this.$label) | composer.changed(this.$kind);
         CoroutineScope scope = this.$scope;
         boolean changed2 = changed1 | composer.changedInstance(scope);
         AppContainer repo = this.$repo;
         boolean changed3 = changed2 | composer.changedInstance(repo);
         Object remembered = composer.rememberedValue();
         // The fields are built when any key changed, or on first composition, when the slot still
         // holds the Empty marker. The four MutableState holders are not among the keys, so the
         // cached EditorFields keeps the holders it was built with.
         if (changed3 || remembered == Composer.Companion.getEmpty()) {
            EditorFields fields = new EditorFields(this.$model, draftViewModel, this.$blogId, this.$title, this.$text, this.$label, this.$kind, this.$onAction, blog, this.$title$delegate, scope, repo, this.$body$delegate, this.$tags$delegate, this.$date$delegate);
            composer.updateRememberedValue(fields);
            remembered = fields;
         }
         Function1 content = (Function1) remembered;
         composer.endReplaceGroup();
         SettingsItem.lazyColumn(modifier, this.$actions, null, spacedBy, null, null, false, content, composer, 24576, 236);
      }
      return Unit.INSTANCE;
   }
}

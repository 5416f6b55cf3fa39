/*
 * Composable content for the editor scaffold that takes the bar title from the view model's post.
 * It builds an EditorBody from the captured view models, context, states and done callback. That
 * body is wrapped in a composable lambda and passed as the scaffold's body, while back navigation
 * goes straight to the scaffold through onBack.
 */
package app.comments2;

import android.content.Context;

import app.data.repo.PostDetail;
import app.ui3.ComposeComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class EditorContent implements Function2 {
   public final CommentViewModel $viewModel;
   public final Function0 $onBack;
   public final Context $context;
   public final int $$changed;
   public final Function0 $onDone;
   public final MutableState $title$delegate;
   public final CommentComposerViewModel $model;
   public final MutableState $body$delegate;
   public final MutableState $error$delegate;

   public EditorContent(CommentViewModel viewModel, Function0 onBack, Context context, int changed, Function0 onDone, MutableState titleState, CommentComposerViewModel model, MutableState bodyState, MutableState errorState) {
      this.$viewModel = viewModel;
      this.$onBack = onBack;
      this.$context = context;
      this.$$changed = changed;
      this.$onDone = onDone;
      this.$title$delegate = titleState;
      this.$model = model;
      this.$body$delegate = bodyState;
      this.$error$delegate = errorState;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // Skips recomposition when the low two change bits say nothing changed and the composer
      // allows skipping.
      if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         CommentViewModel viewModel = this.$viewModel;
         PostDetail post = viewModel.getPost();
         String title;
         // Either a null post or a post with a null title yields the hard-coded label, so the
         // scaffold always gets a non-null title.
         if (post == null || (title = post.getTitle()) == null) {
            title = "Запись";
         }
         MutableState bodyState = this.$body$delegate;
         MutableState errorState = this.$error$delegate;
         Context context = this.$context;
         int changed = this.$$changed;
         Function0 onDone = this.$onDone;
         MutableState titleState = this.$title$delegate;
         CommentComposerViewModel model = this.$model;
         // ComposableLambdaFactory.create receives the composer and a constant key; a new
         // EditorBody is constructed on every pass through this branch.
         ComposableLambda body = ComposableLambdaFactory.create(1096287872, new EditorBody(viewModel, context, changed, onDone, titleState, model, bodyState, errorState), composer);
         ComposeComponents.scaffold(title, this.$onBack, null, null, body, composer, 24576, 12);
      }
      return Unit.INSTANCE;
   }
}

/*
 * Coroutine body that consumes the model's loaded flag once: it reads loadedState, resets it to
 * FALSE, and runs the given action only if the flag had been true. All three ids take the same
 * path. create copies the id, model and action into a new instance and stores the scope in L$0,
 * and invoke runs that copy at once. Nothing here suspends, so a launch finishes within its first
 * step.
 */
package app.comments2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create to the scope value handed to the coroutine; invokeSuspend casts it back to
    * CoroutineScope.
    */
   public Object L$0;
   public final int $id;
   public final CommentComposerViewModel $model;
   public final Function0 $action;

   public RefreshSuspend(CommentComposerViewModel model, Function0 action, Continuation completion, int id) {
      // Arity 2 matches the scope-and-continuation shape of invoke.
      super(2, completion);
      this.$id = id;
      this.$model = model;
      this.$action = action;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.$id) {
         case 0:
            {
               Function0 action = this.$action;
               RefreshSuspend lambda = new RefreshSuspend(this.$model, action, completion, 0);
               // Each invocation gets a fresh instance, so L$0 and resume state are never shared
               // between two runs of the same lambda.
               lambda.L$0 = value;
               return lambda;
            }
         case 1:
            {
               Function0 action = this.$action;
               RefreshSuspend lambda = new RefreshSuspend(this.$model, action, completion, 1);
               lambda.L$0 = value;
               return lambda;
            }
         default:
            {
               Function0 action = this.$action;
               RefreshSuspend lambda = new RefreshSuspend(this.$model, action, completion, 2);
               lambda.L$0 = value;
               return lambda;
            }
      }
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int id = this.$id;
      CoroutineScope scope = (CoroutineScope) o;
      Continuation completion = (Continuation) o1;
      switch (id) {
         case 0:
            {
               RefreshSuspend lambda = (RefreshSuspend) create(scope, completion);
               Unit unit = Unit.INSTANCE;
               // invokeSuspend returns Unit on every path here, so its result is dropped and Unit
               // is returned directly; if it throws, the exception goes back to the launcher.
               lambda.invokeSuspend(unit);
               return unit;
            }
         case 1:
            {
               RefreshSuspend lambda = (RefreshSuspend) create(scope, completion);
               Unit unit = Unit.INSTANCE;
               lambda.invokeSuspend(unit);
               return unit;
            }
         default:
            {
               RefreshSuspend lambda = (RefreshSuspend) create(scope, completion);
               Unit unit = Unit.INSTANCE;
               lambda.invokeSuspend(unit);
               return unit;
            }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int id = this.$id;
      Unit unit = Unit.INSTANCE;
      Function0 action = this.$action;
      CommentComposerViewModel model = this.$model;
      switch (id) {
         case 0:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               // Rethrows if the coroutine was resumed with a failure, so in that case the flag is
               // left untouched.
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope) this.L$0;
               MutableState loadedState = model.loadedState;
               // Unboxing requires loadedState to hold a non-null Boolean; a null would throw
               // NullPointerException before the reset.
               boolean loaded = (Boolean) loadedState.getValue();
               // The flag is reset before the action runs, so a second run sees FALSE and skips
               // it. With the flag TRUE, the first run calls action and the next does nothing,
               // even if action threw.
               loadedState.setValue(Boolean.FALSE);
               if (loaded) {
                  // a failing action is ignored
                  try {
                     action.invoke();
                  } catch (Throwable e) {
                     ResultKt.createFailure(e);
                  }
               }
               return unit;
            }
         case 1:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope) this.L$0;
               MutableState loadedState = model.loadedState;
               boolean loaded = (Boolean) loadedState.getValue();
               loadedState.setValue(Boolean.FALSE);
               if (loaded) {
                  try {
                     action.invoke();
                  } catch (Throwable e) {
                     ResultKt.createFailure(e);
                  }
               }
               return unit;
            }
         default:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope) this.L$0;
               MutableState loadedState = model.loadedState;
               boolean loaded = (Boolean) loadedState.getValue();
               loadedState.setValue(Boolean.FALSE);
               if (loaded) {
                  try {
                     action.invoke();
                  } catch (Throwable e) {
                     ResultKt.createFailure(e);
                  }
               }
               return unit;
            }
      }
   }
}

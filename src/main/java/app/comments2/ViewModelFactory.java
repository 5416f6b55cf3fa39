/*
 * ViewModelProvider.Factory that builds a view model from the stored repository, blog id and
 * optional limit. It chooses the class by the id given at construction rather than by the
 * requested class. Id 0 gives a GroupTopicCommentViewModel and id 1 a CommentViewModel.
 */
package app.comments2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.di.AppContainer;
import app.profile.ProfileViewModel2;

public final class ViewModelFactory implements ViewModelProvider.Factory {
   public final int id;
   public final AppContainer repo;
   public final int blogId;
   public final Integer limit;

   public ViewModelFactory(AppContainer repo, int blogId, Integer limit, int id) {
      this.id = id;
      this.repo = repo;
      this.blogId = blogId;
      this.limit = limit;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      // modelClass is not consulted, so the caller must pair the factory id with the class it asks
      // for. For example, id 1 returns CommentViewModel(repo, blogId, limit) whatever class was
      // requested.
      switch (this.id) {
         case 0:
            {
               int blogId = this.blogId;
               Integer limit = this.limit;
               AppContainer repo = this.repo;
               return new GroupTopicCommentViewModel(repo, blogId, limit);
            }
         case 1:
            {
               int blogId = this.blogId;
               Integer limit = this.limit;
               AppContainer repo = this.repo;
               return new CommentViewModel(repo, blogId, limit);
            }
         // Any id other than 0 or 1 builds the profile's view model (its wall is a comment thread).
         default:
            {
               int blogId = this.blogId;
               Integer limit = this.limit;
               AppContainer repo = this.repo;
               return new ProfileViewModel2(repo, blogId, limit);
            }
      }
   }
}

/*
 * Builds Hilt view components, both plain and fragment-bound, after a view is stored, and offers
 * helpers that hide or show the soft keyboard for that view. Both setters and both build methods
 * share the single view field, so whichever setter ran last decides the view.
 */
package app.di;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import java.util.Objects;

public class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
   public View view;

   @Override
   public ViewWithFragmentComponentBuilder view(View view) {
      Objects.requireNonNull(view);
      this.view = view;
      return this;
   }

   @Override
   public ViewComponent build() {
      a0.i.f(this.view, View.class);
      return new ViewComponentImpl();
   }

   @Override
   public ViewWithFragmentComponent build_2() {
      a0.i.f(this.view, View.class);
      return new ViewComponentImpl();
   }

   @Override
   public ViewComponentBuilder view_2(View view) {
      // A null view is rejected before storing, so the failure shows at the setter call.
      Objects.requireNonNull(view);
      this.view = view;
      return this;
   }

   public ViewComponentBuilderImpl(View view) {
      this.view = view;
   }

   public void hideSoftInput() {
      View view = this.view;
      // Does nothing with no view set; otherwise asks the input method manager to hide the
      // keyboard for the view's window token.
      if (view != null) {
         ((InputMethodManager) view.getContext().getSystemService("input_method"))
                 .hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   // Shows the keyboard for the editor view, the focused view or the content root.
   public void showSoftInput() {
      View view = this.view;
      if (view != null) {
         View target;
         // A view in edit mode or one that edits text takes focus itself; any other view defers to
         // whatever holds focus in its root.
         if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            target = view.getRootView().findFocus();
         } else {
            view.requestFocus();
            target = view;
         }
         // With nothing focused, the root's android.R.id.content view becomes the fallback target.
         if (target == null) {
            target = view.getRootView().findViewById(android.R.id.content);
         }
         // The post happens only while the target's window has focus; the posted I1.B_2 runs later
         // on the view's message queue.
         if (target != null && target.hasWindowFocus()) {
            target.post(new I1.B_2(target, 0));
         }
      }
   }

   public ViewComponentBuilderImpl() {}

}

/*
 * Fills the fragment's list and no-data label fields from the layout by id, casting each view to
 * the field's type. The returned unbinder sets both fields back to null. No listeners are set up
 * here. Paging and loading are handled by the fragment once initView runs.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;

public class InfoTheShopDetailCommentFragment$$ViewBinder<T extends InfoTheShopDetailCommentFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mXRecylcerView, "field 'mXRecylcerView'");
    // castView checks the found view against the field's declared type. On a mismatch it reports
    // the field named in the message.
    target.mXRecylcerView = finder.castView(view, R.id.mXRecylcerView, "field 'mXRecylcerView'");
    view = finder.findRequiredView(source, R.id.commentTvNodata, "field 'commentTvNodata'");
    target.commentTvNodata = finder.castView(view, R.id.commentTvNodata, "field 'commentTvNodata'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InfoTheShopDetailCommentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulling the fields lets the fragment's own null checks detect that its views are gone.
      target.mXRecylcerView = null;
      target.commentTvNodata = null;
    }
  }
}

/*
 * Binds the four views of one comment row, the avatar ImageView and the name, time and content
 * TextViews, by resource id into a CommentAdapter.ViewHolder's fields, and returns an
 * InnerUnbinder that sets them back to null. Each field is assigned only after its view has been
 * found and cast, one after another in the same order as the holder declares them.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup and holding the target until unbind, so the fields are later
        // cleared on the same holder they were set on.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.item_comment_ivHead, "field 'item_comment_ivHead'");
        target.item_comment_ivHead = finder.castView(view, R.id.item_comment_ivHead, "field 'item_comment_ivHead'");
        view = finder.findRequiredView(source, R.id.item_comment_tvName, "field 'item_comment_tvName'");
        target.item_comment_tvName = finder.castView(view, R.id.item_comment_tvName, "field 'item_comment_tvName'");
        view = finder.findRequiredView(source, R.id.item_comment_tvTime, "field 'item_comment_tvTime'");
        target.item_comment_tvTime = finder.castView(view, R.id.item_comment_tvTime, "field 'item_comment_tvTime'");
        view = finder.findRequiredView(source, R.id.item_comment_tvContent, "field 'item_comment_tvContent'");
        target.item_comment_tvContent = finder.castView(view, R.id.item_comment_tvContent, "field 'item_comment_tvContent'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CommentAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, since the first call has already dropped the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // All four references are cleared so the holder no longer keeps the row's views.
            target.item_comment_ivHead = null;
            target.item_comment_tvName = null;
            target.item_comment_tvTime = null;
            target.item_comment_tvContent = null;
        }
    }
}

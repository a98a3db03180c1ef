/*
 * Generated ButterKnife binder that wires ScoutActivity's six view fields by id and hooks the
 * rl_right view's clicks to the activity's click method. It returns an InnerUnbinder that keeps
 * both the target and the clicked view, so unbinding can null the fields and remove the listener
 * later.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class ScoutActivity$$ViewBinder<T extends ScoutActivity> implements ViewBinder<T> {

    
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup because it must hold the rl_right view, which has
        // no field on the activity.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.scout_ivHeadImage, "field 'scout_ivHeadImage'");
        target.scout_ivHeadImage = finder.castView(view, R.id.scout_ivHeadImage, "field 'scout_ivHeadImage'");

        view = finder.findRequiredView(source, R.id.scout_tvName, "field 'scout_tvName'");
        target.scout_tvName = finder.castView(view, R.id.scout_tvName, "field 'scout_tvName'");

        view = finder.findRequiredView(source, R.id.scout_tvPosition, "field 'scout_tvPosition'");
        target.scout_tvPosition = finder.castView(view, R.id.scout_tvPosition, "field 'scout_tvPosition'");

        view = finder.findRequiredView(source, R.id.scout_tvFootprint, "field 'scout_tvFootprint'");
        target.scout_tvFootprint = finder.castView(view, R.id.scout_tvFootprint, "field 'scout_tvFootprint'");

        view = finder.findRequiredView(source, R.id.scout_tvContent, "field 'scout_tvContent'");
        target.scout_tvContent = finder.castView(view, R.id.scout_tvContent, "field 'scout_tvContent'");

        view = finder.findRequiredView(source, R.id.scout_RvProjectInfoArr, "field 'scout_RvProjectInfoArr'");
        target.scout_RvProjectInfoArr = finder.castView(view, R.id.scout_RvProjectInfoArr, "field 'scout_RvProjectInfoArr'");

        // The view is kept on the unbinder, not the target, so unbind can later clear its
        // listener.
        unbinder.rlRightView = finder.findRequiredView(source, R.id.rl_right, "method 'click'");
        ((View) unbinder.rlRightView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        return unbinder;
    }
    
    /**
     * Protected hook so a subclass binder can return an unbinder that clears more.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    static protected class InnerUnbinder<T extends ScoutActivity> implements Unbinder {
        private T target;
        View rlRightView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // passing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulling the fields and the listener releases the views and the listener's captured
         * reference to the activity.
         */
        protected void unbind(T target) {
            target.scout_ivHeadImage = null;
            target.scout_tvName = null;
            target.scout_tvPosition = null;
            target.scout_tvFootprint = null;
            target.scout_tvContent = null;
            target.scout_RvProjectInfoArr = null;
            
            ((View) rlRightView).setOnClickListener(null);
        }
    }
}

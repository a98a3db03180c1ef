/*
 * Connects a MemberServicesDialogFragment to its views in the ButterKnife style. bind looks up
 * each required view in the source by resource id and casts it into the matching fragment field.
 * For the four clickable views it also installs a listener that forwards to the fragment's click
 * method. The returned InnerUnbinder keeps those four views so that unbind can detach their
 * listeners and null every field bind set; it can be used only once.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class MemberServicesDialogFragment$$ViewBinder<T extends MemberServicesDialogFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, reporting the description text, when the id is absent from the
        // source, so every view listed here must exist in the dialog's layout.
        view = finder.findRequiredView(source, R.id.dialog_member_servicesTvTitle, "field 'dialog_member_servicesTvTitle'");
        target.dialog_member_servicesTvTitle = finder.castView(view, R.id.dialog_member_servicesTvTitle, "field 'dialog_member_servicesTvTitle'");
        view = finder.findRequiredView(source, R.id.dialog_member_servicesTvDescribe, "field 'dialog_member_servicesTvDescribe'");
        target.dialog_member_servicesTvDescribe = finder.castView(view, R.id.dialog_member_servicesTvDescribe, "field 'dialog_member_servicesTvDescribe'");
        view = finder.findRequiredView(source, R.id.dialog_member_servicesTvDatas, "field 'dialog_member_servicesTvDatas'");
        target.dialog_member_servicesTvDatas = finder.castView(view, R.id.dialog_member_servicesTvDatas, "field 'dialog_member_servicesTvDatas'");
        view = finder.findRequiredView(source, R.id.dialog_member_servicesTvRightDatas, "field 'dialog_member_servicesTvRightDatas'");
        target.dialog_member_servicesTvRightDatas = finder.castView(view, R.id.dialog_member_servicesTvRightDatas, "field 'dialog_member_servicesTvRightDatas'");
        // The description names both the field and the click method because this view is used for
        // both.
        view = finder.findRequiredView(source, R.id.dialog_member_servicesTvEmail, "field 'dialog_member_servicesTvEmail' and method 'click'");
        target.dialog_member_servicesTvEmail = finder.castView(view, R.id.dialog_member_servicesTvEmail, "field 'dialog_member_servicesTvEmail'");
        unbinder.emailView = view;
        // Each listener is ButterKnife's debouncing listener, so rapid repeat taps are collapsed.
        // All four delegate to the same target.click, which tells the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_member_servicesTvMembershipRenewal, "field 'dialog_member_servicesTvMembershipRenewal' and method 'click'");
        target.dialog_member_servicesTvMembershipRenewal = finder.castView(view, R.id.dialog_member_servicesTvMembershipRenewal, "field 'dialog_member_servicesTvMembershipRenewal'");
        unbinder.renewalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The field dialog_member_servicesTvText is filled from the view with id
        // dialog_member_servicesTvExplain, so the id and the field name differ and must stay
        // paired this way.
        view = finder.findRequiredView(source, R.id.dialog_member_servicesTvExplain, "field 'dialog_member_servicesTvText'");
        target.dialog_member_servicesTvText = finder.castView(view, R.id.dialog_member_servicesTvExplain, "field 'dialog_member_servicesTvText'");
        view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
        target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
        unbinder.resultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The close view is only a click target: no fragment field receives it, so the unbinder
        // holds the only reference used to clear its listener.
        view = finder.findRequiredView(source, R.id.dialog_member_servicesRlCloce, "method 'click'");
        unbinder.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        return unbinder;
    }

    /**
     * Hook that lets a subclass of this binder supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the four clickable views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends MemberServicesDialogFragment> implements Unbinder {
        View closeView;

        View emailView;

        View renewalView;

        View resultView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already been used, so a second call throws
            // instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the fields in the same order bind set them and removes each stored listener, so
         * the views no longer call back into the fragment.
         */
        protected void unbind(T target) {
            target.dialog_member_servicesTvTitle = null;
            target.dialog_member_servicesTvDescribe = null;
            target.dialog_member_servicesTvDatas = null;
            target.dialog_member_servicesTvRightDatas = null;

            emailView.setOnClickListener(null);
            target.dialog_member_servicesTvEmail = null;

            renewalView.setOnClickListener(null);
            target.dialog_member_servicesTvMembershipRenewal = null;
            target.dialog_member_servicesTvText = null;

            resultView.setOnClickListener(null);
            target.bottom_tvResult = null;

            closeView.setOnClickListener(null);
        }
    }
}

/*
 * Wires LoginActivity's views for the Butter Knife library. bind looks up the result EditText and
 * the three login buttons in the given source, assigns the field, and routes each button's click
 * to target.click through a debouncing listener. The buttons are kept on an InnerUnbinder made by
 * createUnbinder, which a subclass can override. unbind later clears the field and detaches all
 * three listeners, and it may run only once.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, so a missing id fails the bind; the quoted text names the
        // member in that failure message.
        view = finder.findRequiredView(source, R.id.qqloginresult, "field \'qqloginresult\'");
        target.qqloginresult = finder.castView(view, R.id.qqloginresult, "field \'qqloginresult\'");
        view = finder.findRequiredView(source, R.id.login_tvPhoneLogin, "method \'click\'");
        unbinder.phoneLoginView = view;
        // The debouncing listener drops further taps until the current one has been handled and
        // the main thread has moved on, so a quick double press starts one login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_tvWechatLogin, "method \'click\'");
        unbinder.wechatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_tvQQLogin, "method \'click\'");
        unbinder.qqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
        private T target;

        View phoneLoginView;

        View wechatLoginView;

        View qqLoginView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.qqloginresult = null;

            phoneLoginView.setOnClickListener(null);
            wechatLoginView.setOnClickListener(null);
            qqLoginView.setOnClickListener(null);
        }
    }
}

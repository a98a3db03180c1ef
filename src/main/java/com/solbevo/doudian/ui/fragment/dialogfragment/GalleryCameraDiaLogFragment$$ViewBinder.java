/*
 * Connects GalleryCameraDiaLogFragment's cancel, camera and album buttons to its click method
 * through Butter Knife's debounced listeners. No fields are bound, only listeners. The returned
 * InnerUnbinder keeps the three views so that unbind can remove their listeners, and that works
 * once per binding.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class GalleryCameraDiaLogFragment$$ViewBinder<T extends GalleryCameraDiaLogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error if source has no view with this id, so all three ids
    // must be in the dialog's layout.
    view = finder.findRequiredView(source, R.id.dialog_gallery_camera_cancel, "method 'click'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_gallery_camera_camera, "method 'click'");
    unbinder.cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_gallery_camera_album, "method 'click'");
    unbinder.albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GalleryCameraDiaLogFragment> implements Unbinder {
    private T target;

    View cancelView;

    View cameraView;

    View albumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners drops their hold on target, which each one captures.
     */
    protected void unbind(T target) {
      cancelView.setOnClickListener(null);

      cameraView.setOnClickListener(null);

      albumView.setOnClickListener(null);
    }
  }
}

/*
 * Connects OnboardingActivity's bound fields and its click handler to views in the inflated
 * layout, and undoes this in unbind. Skip and next clicks both reach onSubmit through
 * ButterKnife's debouncing listener, which ignores a second click arriving in quick succession.
 * unbind clears the fields and detaches both listeners, and may run only once.
 */
package id.norrolio.essence.feature.onboarding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  /**
   * Held so unbind can detach the skip button's click listener.
   */
  private View view7f0902a5;

  /**
   * Held so unbind can detach the next button's click listener.
   */
  private View view7f0901eb;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // The window's decor view is used as the root, so the whole activity content is searched for
    // the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // listener; a missing id throws with this field and method text.
    view = Utils.findRequiredView(source, R.id.skipBtn, "field 'skipBtn' and method 'onSubmit'");
    target.skipBtn = Utils.castView(view, R.id.skipBtn, "field 'skipBtn'", TextView.class);
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onSubmit'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of running on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.skipBtn = null;
    target.nextBtn = null;
    target.indicatorLayout = null;

    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
  }
}

/*
 * Fills CalendarActivity's toolbar and calendar-view fields from their view IDs when
 * ButterKnife.bind(this) runs, and nulls them again on unbind.
 */
package id.norrolio.essence.feature.calendar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.norrolio.essence.R;

import ru.slybeaver.slycalendarview.SlyCalendarView;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // With only the activity given, lookup starts from the window's decor view, which covers the
    // whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slyCalendarView = Utils.findRequiredViewAsType(source, R.id.slyCalendarView, "field 'slyCalendarView'", SlyCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.slyCalendarView = null;
  }
}

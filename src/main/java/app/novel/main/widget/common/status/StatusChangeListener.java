/*
 * Adapts the layout's status callback to a Kotlin function. The two int statuses are boxed and
 * passed new first, old second, and the function's return value is dropped.
 */
package app.novel.main.widget.common.status;

import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;

import kotlin.jvm.functions.Function2;

/** Hands the loading layout's status changes (new, old) to a function. */
public final class StatusChangeListener implements LightCommonLayout.OnStatusChangeListener {
    private final Function2<Object, Object, ?> listener;

    public StatusChangeListener(Function2<Object, Object, ?> listener) {
        this.listener = listener;
    }

    @Override
    public void onStatusChanged(int newStatus, int oldStatus) {
        listener.invoke(newStatus, oldStatus);
    }
}

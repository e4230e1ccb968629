/*
 * Receives the short-play task list and builds a SHORT_PLAY SeriesPendantView from the first task.
 * It then attaches the pendant to the owner inside the given group, with the given drag bounds.
 */
package app.core.biz.feature.ug.series.polaris;

import android.view.ViewGroup;

import com.fenrivel.novel.feature.ug.series.polaris.SeriesPolarisViewImpl;

import java.util.List;

import app.core.biz.feature.ug.widget.SeriesPendantView;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import lib.novel.app.growth.task.model.RewardTask;

/** Shows the short-play task pendant for the first short-play task; with none, nothing shows. */
public final class PendantShowCallback implements Consumer<List<RewardTask>> {
    private final SeriesPolarisViewImpl impl;
    private final Pair<Float, Float> dragBounds;
    private final ViewGroup group;

    public PendantShowCallback(SeriesPolarisViewImpl impl, Pair<Float, Float> dragBounds, ViewGroup group) {
        this.impl = impl;
        this.dragBounds = dragBounds;
        this.group = group;
    }

    @Override
    public void accept(List<RewardTask> tasks) {
        // A null or empty list only logs.
        if (tasks == null || tasks.isEmpty()) {
            impl.getLogger().log(4, "no short play task");
            return;
        }
        // Only the first task is used, whether or not it is completed.
        RewardTask task = tasks.get(0);
        // Read seconds become the goal in milliseconds as a long: 90 s gives 90000 ms.
        new SeriesPendantView(group.getContext(), PendantType.SHORT_PLAY, task.getReadSeconds() * 1000L, task.getRewardAmount())
                .attach(impl, group, dragBounds);
    }
}

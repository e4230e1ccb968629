/*
 * Turns any error from the cache read into a failed first page for the tab. The throwable itself
 * is ignored, so every error is reported the same way, with the stored model, scene and source.
 */
package app.novel.main.pages.mall;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import io.reactivex.functions.Consumer;

/**
 * A cache read that found nothing fails the tab's first page with the source as message, so the
 * tab does not ask the cache again.
 */
public final class FirstPageErrorConsumer<T> implements Consumer<Throwable> {
    private final MallViewModel model;
    private final TabScene scene;
    private final String source;

    public FirstPageErrorConsumer(MallViewModel model, TabScene scene, String source) {
        this.model = model;
        this.scene = scene;
        this.source = source;
    }

    @Override
    public void accept(Throwable error) {
        MallViewModel.onRequestFailed(model, scene, null, null, source, 6);
    }
}

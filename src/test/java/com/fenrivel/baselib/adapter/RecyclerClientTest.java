/*
 * Checks RecyclerClient, a RecyclerView adapter that chooses a view holder factory by the class of
 * each data item, binds the item into the holder, and places header and footer rows around the
 * data rows. Most tests call the adapter in the order RecyclerView does: getItemViewType, then
 * onCreateViewHolder, then onBindViewHolder. One test attaches the client to a real RecyclerView
 * and lays it out, so the list creates and binds its rows itself.
 */
package com.fenrivel.baselib.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import shared.novel.base.adapter.recycler.HolderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerClientTest {

    /**
     * A holder with no behaviour of its own. The tests read boundData, which is filled when the
     * holder is bound.
     */
    static class TextHolder extends AbsRecyclerViewHolder<String> {
        TextHolder(View view) {
            super(view);
        }
    }

    static class NumberHolder extends AbsRecyclerViewHolder<Integer> {
        NumberHolder(View view) {
            super(view);
        }
    }

    /**
     * Serves as the parent for onCreateViewHolder. The factories use only its context, so rows are
     * never added to it.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * Registers a factory for String rows and one for Number rows. Integer and Long items have no
     * factory of their own and are resolved through Number.
     */
    private RecyclerClient client() {
        RecyclerClient client = new RecyclerClient();
        client.register(String.class, (HolderFactory<String>) p -> new TextHolder(new TextView(p.getContext())));
        client.register(Number.class, (HolderFactory<Integer>) p -> new NumberHolder(new TextView(p.getContext())));
        return client;
    }

    /**
     * The view type of the position picks the factory, and the bind then hands the item at that
     * same position to the new holder.
     */
    private RecyclerView.ViewHolder bindAt(RecyclerClient client, int position) {
        RecyclerView.ViewHolder holder = client.onCreateViewHolder(parent, client.getItemViewType(position));
        client.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void eachRowIsMadeByTheFactoryOfItsDataClassAndGetsItsData() {
        RecyclerClient client = client();
        client.dispatchDataUpdate(Arrays.asList("a", 7, "b"));

        RecyclerView.ViewHolder first = bindAt(client, 0);
        RecyclerView.ViewHolder second = bindAt(client, 1);
        assertTrue(first instanceof TextHolder);
        assertEquals("a", ((TextHolder) first).boundData);
        // Integer has no factory of its own: the one of its superclass Number makes the row.
        assertTrue(second instanceof NumberHolder);
        assertEquals(Integer.valueOf(7), ((NumberHolder) second).boundData);
        // isValidType follows the same superclass lookup. Long is accepted through Number, while
        // Boolean has no registered ancestor.
        assertTrue(client.isValidType(Long.class));
        assertFalse(client.isValidType(Boolean.class));
    }

    @Test
    public void headerAndFooterRowsSurroundTheDataRows() {
        RecyclerClient client = client();
        View header = new View(parent.getContext());
        View footer = new View(parent.getContext());
        client.addHeaderView(header);
        client.addFooterView(footer);
        client.dispatchDataUpdate(Collections.singletonList("a"));

        // One header, one data item and one footer make three rows, and the data item sits at
        // position 1.
        assertEquals(3, client.getItemCount());
        assertSame(header, client.onCreateViewHolder(parent, client.getItemViewType(0)).itemView);
        assertEquals("a", ((TextHolder) bindAt(client, 1)).boundData);
        assertSame(footer, client.onCreateViewHolder(parent, client.getItemViewType(2)).itemView);
        // The footer at row 2 maps to no data index, so toDataPosition returns -1.
        assertEquals(-1, client.toDataPosition(2));
    }

    @Test
    public void aHeaderAddedInPlaceOfARemovedOneShowsItsOwnView() {
        RecyclerClient client = client();
        RecyclerView list = new RecyclerView(parent.getContext());
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        list.setAdapter(client);
        View oldHeader = new View(parent.getContext());
        View newHeader = new View(parent.getContext());
        client.addHeaderView(oldHeader);
        // The first layout builds a holder for the old header.
        layOut(list);

        client.removeHeaderView(oldHeader);
        client.addHeaderView(newHeader);
        layOut(list);
        // After the old header is removed and the new one added, the first child must be the new
        // header's view, not the view of the holder built earlier.
        assertSame(newHeader, list.getChildAt(0));
    }

    /**
     * Exact specs of 100 by 400 pixels let the list measure and lay out its children without a
     * window, so getChildAt reflects the adapter's current rows.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 400);
    }

    @Test
    public void updatesAppendPrependOrReplaceTheRows() {
        RecyclerClient client = client();
        client.dispatchDataUpdate(Collections.singletonList("b"));
        // With these flag combinations "c" lands after "b" and "a" lands before it, giving a, b,
        // c.
        client.dispatchDataUpdate(Collections.singletonList("c"), false, true, true);
        client.dispatchDataUpdate(Collections.singletonList("a"), true, false, true);
        assertEquals(Arrays.asList("a", "b", "c"), client.getDataList());

        // removeData takes a data index, so index 1 removes "b".
        client.removeData(1);
        assertEquals(Arrays.asList("a", "c"), client.getDataList());

        // Replacing the data with an empty list leaves the client reporting itself empty.
        client.updateDataList(Collections.emptyList(), false, false, true);
        assertTrue(client.isDataEmpty());
    }
}

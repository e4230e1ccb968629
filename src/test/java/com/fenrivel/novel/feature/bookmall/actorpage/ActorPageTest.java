package com.fenrivel.novel.feature.bookmall.actorpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import e.books.reading.apps.R;

/** The actor page: an actor's name and series from the API server stand-in, opening a series, the error view. */
@RunWith(RobolectricTestRunner.class)
public class ActorPageTest {
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    private static ActorPageActivity open(String actorId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActorPageActivity.class)
                .putExtra("encrypted_actor_id", actorId);
        return Robolectric.buildActivity(ActorPageActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheActorAndTheirSeriesAndTappingOneOpensItsPlayer() throws Exception {
        server = BackendServer.startWithSampleData();
        ActorPageActivity activity = open("enc-lena");
        TextView title = activity.findViewById(R.id.dk);
        waitFor(() -> "Lena Hart".contentEquals(title.getText()));
        RecyclerView list = activity.findViewById(R.id.a81);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cz).getVisibility());
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Harbor Lights", ((TextView) item.findViewById(R.id.title)).getText().toString());
        item.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belnevio.read.component.shortvideo.impl.ShortSeriesActivity", started.getComponent().getClassName());
        assertEquals("7001", started.getStringExtra("series_id"));
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryLoads() throws Exception {
        BackendServer.startWithSampleData().stop();
        ActorPageActivity activity = open("enc-omar");
        View retry = activity.findViewById(R.id.a_e);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.a81).getVisibility());
        server = BackendServer.startWithSampleData();
        retry.performClick();
        TextView title = activity.findViewById(R.id.dk);
        waitFor(() -> "Omar Vale".contentEquals(title.getText()));
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cz).getVisibility());
    }

    @Test
    public void anUnknownActorShowsTheErrorViewAndNoActorIdClosesThePage() throws Exception {
        server = BackendServer.startWithSampleData();
        ActorPageActivity unknown = open("enc-nobody");
        waitFor(() -> unknown.findViewById(R.id.a_e).getVisibility() == View.VISIBLE);
        assertTrue(open("").isFinishing());
    }
}

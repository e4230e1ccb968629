/*
 * Starts the app's main activity under Robolectric with native graphics, lists the texts the user
 * would see and saves a drawing of the whole window as a PNG. The class-level setup brings the
 * backend up once, before any activity exists. The test builds the activity through its full setup
 * and drains the main looper, so posted work lands before the view tree is read. It then walks
 * that tree for texts and draws the decor view into a bitmap.
 */
package e.books.reading.apps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): launches MainFragmentActivity under Robolectric, prints the texts
 * on screen and writes a PNG of the window to target/main-window.png. Run with
 * {@code mvn -B test -Dtest=AppStart}; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The API server stand-in (stubs/backend) with the data file given as -Dbackend.data, up before the app starts. */
    @BeforeClass
    public static void startServer() throws IOException {
        // Without -Dbackend.data the server reads BackendServer.SAMPLE_DATA.
        BackendServer.start(new File(System.getProperty("backend.data", BackendServer.SAMPLE_DATA)));
    }

    @Test
    public void start() throws IOException {
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // Runs the tasks that setup queued on the main looper, so the printed texts and the
        // picture include their effect.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== texts on screen ==");
        printTexts(root);
        // A window that was never laid out reports 0 by 0, and createBitmap rejects zero sizes. In
        // that case the picture falls back to a 1080 by 1920 bitmap.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/main-window.png");
        // FileOutputStream cannot create the target folder itself, so the folder is made first.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== window written to " + out.getAbsolutePath() + " ==");
    }

    /**
     * Walks the tree depth first. A view that is invisible or gone is skipped together with all
     * its children. Any TextView, including buttons and other subclasses, prints its text unless
     * the text is empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

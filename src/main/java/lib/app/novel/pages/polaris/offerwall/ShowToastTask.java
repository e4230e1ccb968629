/*
 * A runnable that shows a short "no offers" message. Its name serves as its text form.
 */
package lib.app.novel.pages.polaris.offerwall;

import android.widget.Toast;

import com.fenrivel.baselib.base.BaseApplication;

import e.books.reading.apps.R;

/** Tells the user the offer wall has no offers now. */
public final class ShowToastTask implements Runnable {
    private final String name;

    public ShowToastTask(String name) {
        this.name = name;
    }

    @Override
    public void run() {
        // The application context lets the toast show without any activity.
        Toast.makeText(BaseApplication.getAppContext(), R.string.offer_wall_no_offers, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String toString() {
        return name;
    }
}

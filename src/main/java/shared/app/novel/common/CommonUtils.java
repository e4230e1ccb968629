package shared.app.novel.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.ResultKt;

import shared.app.novel.settings.model.ScoreTaskABModel;

/** Helpers of the web page: failed results, the offer wall switch, file paths of picked media. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Result.failure(throwable) as the compiled code holds it. */
    public static Object createFailure(Throwable throwable) {
        // Returns Kotlin's failure wrapper, which a Result value holds in place of a success
        // value.
        return ResultKt.createFailure(throwable);
    }

    public static boolean isOfferWallEnabled(ScoreTaskABModel model) {
        // A null model counts as disabled.
        return model != null && model.enableOfferWall;
    }

    /** The file path behind a content uri, or the uri's own path when the store has none. */
    public static String getAbsPathByUriWithFallback(Context context, Uri uri) {
        // A null uri gives an empty string, not null.
        if (uri == null) {
            return "";
        }
        // Only content uris are looked up in the media store; a file uri or any other scheme goes
        // straight to the fallback.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Asks only for the DATA column. A null cursor, no rows, a null value or a runtime
            // error from the provider all fall through to the fallback, and try-with-resources
            // closes the cursor in every case.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        return path;
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        // Fallback order: the uri's own path, or, when it has none, the uri's full string.
        return uri.getPath() != null ? uri.getPath() : uri.toString();
    }
}

/*
 * Builds a bottom sheet that lists three fonts, a default entry, Source Sans Pro and Georgia, in a
 * vertical RecyclerView whose rows are ReaderFontHolder instances. The constructor inflates the
 * layout and themes the header, title and close icon. It pins the window to the bottom at full
 * width without dimming, then fills the adapter. Every FontModel gets the defaultFontKey passed in
 * by the caller. Clicks on the font layout and on the close button go to listener objects that
 * receive this dialog.
 */
package com.fenrivel.novel.reader.font;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;

import com.fenrivel.novel.reader.providers.AccountManager;
import common.core.novel.reader.font.FontLayoutClickListener;
import common.core.novel.reader.font.FontMenuCloseListener;
import common.core.novel.reader.font.FontModel;
import common.core.novel.reader.theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class ReaderFontMenuDialog extends BottomSheetDialog {

    public RecyclerView recyclerView;
    public RecyclerHeaderFooterClient adapter;
    public ActionCallback listener;
    public View header;
    public ImageView closeButton;

    public ReaderFontMenuDialog(Context context, String defaultFontKey) {
        super(context);
        setContentView(R.layout.item_reser_reader_theme_menu);
        header = findViewById(R.id.layout_bottom_dialog_header);
        header.setBackgroundColor(AccountManager.getInstance().getBackgroundColor());

        getContext();

        // Clears the sheet container's background so only the content's own backgrounds show.
        View root = findViewById(R.id.design_bottom_sheet);
        if (root != null) root.setBackgroundColor(Color.TRANSPARENT);


        findViewById(R.id.layout_font).setOnClickListener(
                new FontLayoutClickListener(this)
        );

        Window window = getWindow();
        if (window != null) {
            // A dim amount of zero leaves the page behind the sheet undarkened.
            window.setDimAmount(0f);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv_font);
        adapter = new RecyclerHeaderFooterClient();
        // The factory lets the adapter create a ReaderFontHolder for each FontModel in the list.
        adapter.register(FontModel.class, new ReaderFontHolder.ReaderFontHolderFactory());
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        closeButton = (ImageView) findViewById(R.id.btn_close);
        // SRC_IN tints the close icon's shape with the theme text colour.
        closeButton.getDrawable().setColorFilter(ThemeColors.INSTANCE.getTextColor(), PorterDuff.Mode.SRC_IN);
        closeButton.setOnClickListener(new FontMenuCloseListener(this));
        TextView title = (TextView) findViewById(R.id.tv_reader_menu_theme);
        title.setTextColor(ThemeColors.INSTANCE.getTextColor());

        List<FontModel> models = new ArrayList<>();
        // The default entry has fontFamily "default" and no asset path. ReaderFontHolder relies on
        // that to give it the regular-font label and to select it only when no font style is
        // stored.
        FontModel defaultFont = new FontModel();
        defaultFont.fontFamily = "default";
        defaultFont.name = getContext().getResources().getString(R.string.regular_font);
        models.add(defaultFont);
        FontModel sourceSansPro = new FontModel();
        sourceSansPro.fontFamily = "Source Sans Pro";
        sourceSansPro.name = getContext().getResources().getString(R.string.source_sans_pro);
        // Path inside the app's assets, loaded with Typeface.createFromAsset when the row binds.
        sourceSansPro.assetPath = "fonts/SourceSansPro-Regular.ttf";
        models.add(sourceSansPro);
        FontModel georgia = new FontModel();
        georgia.fontFamily = "Georgia";
        georgia.name = getContext().getResources().getString(R.string.georgia);
        georgia.assetPath = "fonts/Georgia.ttf";
        models.add(georgia);

        // Each entry carries the same key passed to the constructor.
        for (FontModel font : models) {
            font.defaultFontKey = defaultFontKey;
        }

        adapter.setDataList(models, false, false, true);
    }

    public interface ActionCallback {
        void onAction();
    }
}

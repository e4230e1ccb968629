/*
 * Binds one FontModel row of the reader's font list. It shows the font name, in the font's own
 * typeface when an asset path is given, and shows a selected mark on the button only when the row
 * matches the stored font choice. updateStatus compares the row with two values read through
 * AccountManager. It runs on every bind and again whenever the local broadcast
 * "reader_lib_font_style_changed" arrives. The receiver is registered while the row view is
 * attached to a window and removed on detach, so detached rows only refresh when rebound. Theme
 * colours are read once, when the holder is created.
 */
package com.fenrivel.novel.reader.font;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.BaseApplication;

import common.core.base.adapter.holder.HolderFactory;
import common.core.base.log.LogHelper;
import com.fenrivel.novel.reader.providers.AccountManager;
import common.core.novel.reader.font.FontItemClickListener;
import common.core.novel.reader.font.FontModel;
import common.core.novel.reader.theme.ThemeColors;
import common.util.base.context.ContextUtils;

public class ReaderFontHolder extends AbsRecyclerViewHolder {

    public LogHelper logger = new LogHelper("ReaderFontHolder", 3);

    public SimpleDraweeView iconView;
    public TextView nameView;
    public TextView subtitleView;
    public ReaderFontButton fontButton;

    public int selectedColor;

    /**
     * Font from the last bind; it is null until the first onBind, which is why updateStatus checks
     * it.
     */
    public FontModel item;

    public boolean isDefault;


    public ReaderFontHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reser_reader_font_holder, parent, false));
        iconView = (SimpleDraweeView) itemView.findViewById(R.id.iv_font_logo);
        nameView = (TextView) itemView.findViewById(R.id.tv_font_name_1);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_font_name_2);
        fontButton = (ReaderFontButton) itemView.findViewById(R.id.btn_font);


        // Registration follows window attachment, so a detached row stops receiving. Register and
        // unregister both go through the application context's LocalBroadcastManager, so they act
        // on the same instance.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                BroadcastReceiver receiver = styleChangeReceiver;
                String[] actions = {"reader_lib_font_style_changed"};
                // A null receiver or an empty action list registers nothing, and blank action
                // names are left out of the filter.
                if (receiver != null && actions.length != 0) {
                    IntentFilter filter = new IntentFilter();
                    for (String action : actions) {
                        if (!TextUtils.isEmpty(action)) {
                            filter.addAction(action);
                        }
                    }
                    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(receiver, filter);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unregisters each non-null receiver in the array, which here holds only the style
                // receiver.
                BroadcastReceiver[] receivers = {styleChangeReceiver};
                for (BroadcastReceiver receiver : receivers) {
                    if (receiver != null) {
                        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(receiver);
                    }
                }
            }
        });

        // Colours come from the theme at creation time. Name and button text use the full text
        // colour. The subtitle uses the text colour at alpha 0.4, the button background at 0.03
        // and the progress fill at 0.1. Selection uses the accent colour.
        int fontColor = ThemeColors.INSTANCE.getTextColor();
        int subtitleColor = ThemeColors.INSTANCE.getTextColorWithAlpha(0.4f);
        selectedColor = ThemeColors.INSTANCE.getAccentColorWithAlpha(1.0f);
        int btnColor = ThemeColors.INSTANCE.getTextColorWithAlpha(0.03f);
        int btnProgressColor = ThemeColors.INSTANCE.getTextColorWithAlpha(0.1f);

        nameView.setTextColor(fontColor);
        subtitleView.setTextColor(subtitleColor);
        fontButton.setTextColor(fontColor);
        fontButton.progressColor = btnProgressColor;
        fontButton.backgroundColor = btnColor;
        fontButton.setSelectedColor(selectedColor);

        // The icon is tinted only if the drawee already holds a drawable when the holder is built;
        // SRC_IN keeps its shape in the text colour.
        if (iconView.getDrawable() != null) {
            iconView.getDrawable().setColorFilter(fontColor, PorterDuff.Mode.SRC_IN);
        }


    }

    /**
     * Field initializers run before the constructor body, so the receiver exists before any attach
     * callback can read it.
     */
    public BroadcastReceiver styleChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter holds only this one action.
            if (TextUtils.equals(intent.getAction(), "reader_lib_font_style_changed")) {
                onStyleChanged(ReaderFontHolder.this);
            }
        }
    };

    public static void onStyleChanged(ReaderFontHolder holder) {
        holder.updateStatus();
    }

    /**
     * The default row counts as selected only when both stored values are empty. Any other row is
     * selected when its name equals getFontStyle(). E.g. if getFontStyle() returns the same text
     * as one row's name, that row is marked and the default row is not.
     */
    public final void updateStatus() {
        if (item == null) return;
        AccountManager accountManager = AccountManager.getInstance();
        String fontDefault = accountManager.preferences.getString("reader_lib_key_font_style_2", "");
        String fontKey = AccountManager.getInstance().getFontStyle();

        boolean isSelected;
        if (isDefault) {
            isSelected = TextUtils.isEmpty(fontDefault) && TextUtils.isEmpty(fontKey);
        } else {
            // item.name must not be null, since equals is called on it.
            isSelected = item.name.equals(fontKey);
        }
        // A selected row shows the button in status 4, the tinted icon, and colours its name with
        // the accent. Other rows hide the button and restore the theme text colour, which a
        // recycled holder that was selected before needs.
        if (isSelected) {
            fontButton.setStatus(4);
            fontButton.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            nameView.setTextColor(selectedColor);
        } else {
            fontButton.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            nameView.setTextColor(ThemeColors.INSTANCE.getTextColor());
        }
    }

    @Override
    public void onBind(Object o, int pos) {
        // The cast relies on the adapter using this holder only for FontModel entries.
        FontModel font = (FontModel) o;
        this.item = font;
        if (TextUtils.equals("default", font.fontFamily)) {
            // isDefault is set on every bind, so a recycled holder follows the font it now shows.
            isDefault = true;
            nameView.setText(R.string.regular_font);
        } else {
            isDefault = false;
            nameView.setText(item.name);
        }
        // Only rows with an asset path change the typeface, and the asset is loaded again on every
        // bind.
        if (!ContextUtils.isEmpty(font.assetPath)) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), font.assetPath);
            if (typeface != null) {
                nameView.setTypeface(typeface);
            }
        }

        // Runs after item and isDefault are set, because updateStatus reads both.
        updateStatus();

        // A new listener on each bind carries the FontModel the row now shows.
        itemView.setOnClickListener(new FontItemClickListener(this, font));

    }

    /**
     * Registered with the adapter for FontModel entries, so each row view gets its own new holder.
     */
    public static class ReaderFontHolderFactory implements HolderFactory<FontModel> {

        @Override
        public AbsRecyclerViewHolder<FontModel> create(ViewGroup parent) {
            return new ReaderFontHolder(parent);
        }
    }
}

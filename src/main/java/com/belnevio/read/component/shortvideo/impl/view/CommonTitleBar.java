/*
 * Title bar that inflates one of two layouts, fills its left, title and right slots from XML
 * attributes, and can stretch itself under the status bar. The constructor reads the attributes,
 * decides each slot's visibility, adjusts horizontal spacing and title constraints, then passes
 * the over-status-bar flag to setIsOverStatusBar. That method changes the host activity window's
 * status bar flags and color, then waits for a layout pass to add or remove the status bar height
 * on top padding and layout height, with statusBarPadded recording which state is applied so the
 * height changes once.
 */
package com.belnevio.read.component.shortvideo.impl.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnevio.read.component.shortvideo.impl.R;

import core.common.kit.text.ContextUtils;
import kotlin.jvm.internal.Intrinsics;

import host.base.video.core.shared.app.AppContext;
import host.base.video.core.shared.app.skin.SkinDelegate;
import host.base.video.core.shared.app.skin.SkinHelper;
import host.base.video.core.shared.ui.util.DimensionUtils;
import host.base.video.core.shared.ui.util.StatusBarUtils;

/**
 * 沉浸式
 * 标题栏
 */

public class CommonTitleBar extends ConstraintLayout {

    /**
     * 20dp converted to pixels once, when the class loads, through the application context; the
     * constructor compares the attribute value against it to decide whether to override margins
     * and padding.
     */
    public static int defaultPaddingHorizontal = DimensionUtils.dpToPx(AppContext.getContext(), 20.0F);
    /**
     * True once the status bar height has been added to top padding and height; it stops a second
     * add and lets removal run only after an add.
     */
    public boolean statusBarPadded = false;
    public boolean overStatusBar = false;

    public ImageView leftIcon;
    public TextView leftText;
    public TextView titleText;
    public ImageView rightIcon;
    public TextView rightText;
    public TextView rightActionText;
    public View padView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public boolean getIsOverStatusBar() {
        return overStatusBar;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getRightActionText() {
        return rightActionText;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getmLeftText() {
        return leftText;
    }

    public View getmPadView() {
        return padView;
    }

    public TextView getmRightText() {
        return rightText;
    }

    public TextView getmTitleText() {
        return titleText;
    }

    /**
     * Passing true makes the status bar draw over this bar and, after the next layout, grows the
     * bar by the status bar height; passing false reverses both, but only if the growth was
     * applied.
     */
    public void setIsOverStatusBar(boolean overStatusBar) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Unwraps the context to its Activity; null when the context is not backed by one.
        Activity activity = ContextUtils.findActivity(getContext());
        this.overStatusBar = overStatusBar;
        if (overStatusBar) {
            // Evaluated once and used both for the window flags and to decide whether padding is
            // scheduled.
            boolean hasWindow = activity != null && activity.getWindow() != null;
            if (hasWindow) {
                Window window = activity.getWindow();
                // From M on, the status bar is made fully transparent with the app drawing its
                // background; earlier versions use the translucent-status flag with a fixed tinted
                // color.
                if (sdkInt >= Build.VERSION_CODES.M) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    int mStatusBar = window.getDecorView().getSystemUiVisibility();
                    // OR keeps every visibility bit already set and only adds layout-fullscreen,
                    // so content lays out behind the status bar.
                    window.getDecorView().setSystemUiVisibility(mStatusBar | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    int mStatusBar = window.getDecorView().getSystemUiVisibility();
                    window.getDecorView().setSystemUiVisibility(mStatusBar | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(Color.parseColor("#40000000"));
                }
            }
            if (hasWindow) {
                // Padding waits for a layout pass because the new height is built from
                // getMeasuredHeight, which holds no real value before measuring.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the listener runs on one layout pass only.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Guards against a second add if true was passed twice before layout ran.
                        if (!statusBarPadded) {
                            statusBarPadded = true;
                            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
                            // Example: with no top padding, a measured height of 144px and a 72px
                            // status bar, top padding becomes 72 and the height 216, so the
                            // original content keeps its 144px below the status bar.
                            setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight,
                                    getPaddingRight(), getPaddingBottom());
                            ViewGroup.LayoutParams params = getLayoutParams();
                            params.height = getMeasuredHeight() + statusBarHeight;
                            setLayoutParams(params);
                        }
                    }
                });
            } else {
                // Without an activity window nothing was changed, so the flag is reset and
                // getIsOverStatusBar reports false.
                this.overStatusBar = false;
            }
        } else {
            // Nothing to undo when the height was never added.
            if (!statusBarPadded) return;
            Window window = activity.getWindow();
            if (sdkInt >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int mStatusBar = window.getDecorView().getSystemUiVisibility();
                // AND with the inverted flag clears only layout-fullscreen and keeps the other
                // visibility bits.
                window.getDecorView().setSystemUiVisibility(mStatusBar & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                int mStatusBar = window.getDecorView().getSystemUiVisibility();
                window.getDecorView().setSystemUiVisibility(mStatusBar & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Before M the status bar is returned to solid white.
                window.setStatusBarColor(Color.WHITE);
            }

            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Clears the flag before changing padding so later layout passes do nothing.
                    if (statusBarPadded) {
                        statusBarPadded = false;
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
                        // Mirrors the add: the same status bar height comes off the top padding
                        // and the measured height, e.g. 216 back to 144 with a 72px status bar.
                        setPadding(getPaddingLeft(), getPaddingTop() - statusBarHeight,
                                getPaddingRight(), getPaddingBottom());
                        ViewGroup.LayoutParams params = getLayoutParams();
                        params.height = getMeasuredHeight() - statusBarHeight;
                        setLayoutParams(params);
                    }
                }
            });
        }
    }

    /**
     * A null string is ignored, so the current title stays, as it does if the title view was not
     * found.
     */
    public void setTitleText(String str) {
        if (titleText != null && str != null) {
            titleText.setText(str);
        }
    }

    public void setTitleTextColor(int color) {
        if (titleText != null) {
            titleText.setTextColor(color);
        }
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: all attributes are read before recycle, children are bound before visibility
     * and constraints are set, and the status bar handling comes last, once the views exist.
     */
    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, defStyleAttr, 0);
        // Without the attribute the field's initial false is kept.
        overStatusBar = typedArray.getBoolean(R.styleable.CommonTitleBar_ctb_isOverStatusBar, overStatusBar);
        int defaultPadding = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_paddingHorizontal, defaultPaddingHorizontal);
        boolean enableScale = typedArray.getBoolean(R.styleable.CommonTitleBar_enableScale, false);
        // -1 marks an absent icon; the later checks treat any value above zero as a real resource.
        int leftIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_ctb_leftIcon, -1);
        String leftTextStr = typedArray.getString(R.styleable.CommonTitleBar_ctb_leftText);
        String titleTextStr = typedArray.getString(R.styleable.CommonTitleBar_ctb_titleText);
        String rightTextStr = typedArray.getString(R.styleable.CommonTitleBar_ctb_rightText);
        String rightActionStr = typedArray.getString(R.styleable.CommonTitleBar_ctb_rightActionText);
        int rightIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_ctb_rightIcon, -1);
        int titleGravity = typedArray.getInt(R.styleable.CommonTitleBar_ctb_title_gravity, 0);
        // The TypedArray is returned to the pool here, so it must not be read after this line.
        typedArray.recycle();

        View view;
        if (enableScale) {
            // attachToRoot true adds the layout's children into this bar, and the returned view is
            // this bar itself, so the lookups below search its children.
            view = LayoutInflater.from(context).inflate(R.layout.scale_widget_common_title_bar, this, true);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.widget_common_title_bar, this, true);
        }
        leftIcon = view.findViewById(R.id.iv_title_left_icon);
        leftText = view.findViewById(R.id.tv_title_left_text);
        titleText = view.findViewById(R.id.tv_title_text);
        rightIcon = view.findViewById(R.id.iv_title_right_icon);
        rightText = view.findViewById(R.id.tv_title_right_text);
        rightActionText = view.findViewById(R.id.tv_action_right_text);
        padView = view.findViewById(R.id.pad_view);

        // Left icon and left text exclude each other; the text check runs after, so when both
        // attributes are set the text wins.
        if (leftIconRes > 0) {
            leftIcon.setVisibility(VISIBLE);
            leftText.setVisibility(GONE);
            // Throws if the layout lacks the left icon view, before the skin helper tints it.
            Intrinsics.checkNotNullParameter(leftIcon, "imageView");
            ((SkinDelegate) SkinHelper.delegateLazy.getValue()).applyIcon(leftIcon, leftIconRes, R.color.skin_color_black_dark);
        }
        if (leftTextStr != null) {
            leftIcon.setVisibility(GONE);
            leftText.setVisibility(VISIBLE);
            leftText.setText(leftTextStr);
            SkinHelper.applyTextColor(leftText, R.color.skin_color_black_light);
        }
        if (titleTextStr != null) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(titleTextStr);
            SkinHelper.applyTextColor(titleText, R.color.skin_color_black_light);
        }
        // The right action text is shown on its own and does not hide the right icon or right
        // text.
        if (rightActionStr != null) {

            rightActionText.setVisibility(VISIBLE);
            rightActionText.setText(rightActionStr);
            SkinHelper.applyTextColor(rightActionText, R.color.skin_color_black_light);
        }
        // Right text and right icon exclude each other; the icon check runs after, so when both
        // are set the icon wins, the reverse of the left side.
        if (rightTextStr != null) {
            rightText.setVisibility(VISIBLE);
            rightIcon.setVisibility(GONE);
            rightText.setText(rightTextStr);
            SkinHelper.applyTextColor(rightText, R.color.skin_color_black_light);
        }
        if (rightIconRes > 0) {
            rightIcon.setVisibility(VISIBLE);
            rightText.setVisibility(GONE);
            Intrinsics.checkNotNullParameter(rightIcon, "imageView");
            ((SkinDelegate) SkinHelper.delegateLazy.getValue()).applyIcon(rightIcon, rightIconRes, R.color.skin_color_black_dark);
        }

        // Only a value different from the default is applied: icons get it as start and end
        // margins, the text views as left and right padding, e.g. a 16dp attribute replaces the
        // layout's spacing with 16dp in pixels.
        if (defaultPadding != defaultPaddingHorizontal) {
            if (leftIcon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) leftIcon.getLayoutParams();
                params.setMarginStart(defaultPadding);
                params.setMarginEnd(defaultPadding);
                leftIcon.setLayoutParams(params);
            }
            if (rightIcon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rightIcon.getLayoutParams();
                params.setMarginStart(defaultPadding);
                params.setMarginEnd(defaultPadding);
                rightIcon.setLayoutParams(params);
            }
            leftText.setPadding(defaultPadding, leftText.getPaddingTop(),
                    defaultPadding, leftText.getPaddingBottom());
            rightText.setPadding(defaultPadding, rightText.getPaddingTop(),
                    defaultPadding, rightText.getPaddingBottom());
        }

        // The cast holds because the title view is a direct child of this ConstraintLayout, so its
        // params are ConstraintLayout params.
        LayoutParams lp = (LayoutParams) titleText.getLayoutParams();
        // Gravity 1 drops the right constraint and anchors the title to the visible left icon,
        // else to the visible left text; 2 mirrors this on the right. Any other value, including
        // the default 0, keeps the layout's own constraints, and if neither anchor view is visible
        // the opposite constraint from the layout stays.
        switch (titleGravity) {
            case 1:
                lp.rightToRight = LayoutParams.UNSET;
                if (getLeftIcon().getVisibility() == VISIBLE) {
                    lp.leftToRight = getLeftIcon().getId();
                } else if (getmLeftText().getVisibility() == VISIBLE) {
                    lp.leftToRight = getmLeftText().getId();
                }

                titleText.setLayoutParams(lp);
                break;
            case 2:
                lp.leftToLeft = LayoutParams.UNSET;
                if (getRightIcon().getVisibility() == VISIBLE) {
                    lp.rightToLeft = getRightIcon().getId();
                } else if (getmRightText().getVisibility() == VISIBLE) {
                    lp.rightToLeft = getmRightText().getId();
                }

                titleText.setLayoutParams(lp);
                break;
        }

        // 沉浸式头
        setIsOverStatusBar(overStatusBar);
    }
}

/*
 * A ViewPager that gates paging on several flags and swallows exceptions thrown by the base
 * class's touch, measure and drawing-order code. It sizes its height to the page whose child tag
 * matches the current item, and applies page transformers only when the GPU's maximum texture size
 * is above 6000. On the touch path, dispatchTouchEvent resets the gesture flags on down and up,
 * and onInterceptTouchEvent tracks the last touch point. onTouchEvent refuses events while any
 * flag blocks. Once a drag lands more than one page away, onPageScrolled sets intercepting, and
 * the pager then stops following the finger until the gesture ends.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import lib.base.core.config.DebugConfig;
import lib.base.core.util.AppLogger;
import common.novel.base.util.ScreenUtils2;
import lib.monitor.crash.sdk.report.ErrorReporter;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class SlidingViewPager extends ViewPager {

    /**
     * Last touch point seen by onInterceptTouchEvent, updated on down and on every move it does
     * not hand to the children.
     */
    public float lastX, lastY;
    /**
     * When false, onInterceptTouchEvent returns true while onTouchEvent returns false, so the
     * pager takes gestures from its children yet does not page.
     */
    public boolean enabled = true;

    /**
     * When false, onTouchEvent refuses every event and onInterceptTouchEvent leaves mostly
     * horizontal moves to the children.
     */
    public boolean scrollable = true;

    //滑动冲突处理相关的变量
    public boolean intercepting = false;
    /**
     * Set by the first move in onTouchEvent and cleared on down and up, so scroll callbacks after
     * the finger lifts never set intercepting.
     */
    public boolean pageScrolled = false;
    /**
     * Lower bound for the height chosen in onMeasure; field initializers run after the View
     * constructor, so getContext() is already set here.
     */
    public int minMeasuredHeight = ScreenUtils2.getScreenHeight(getContext());
    /**
     * dispatchTouchEvent resets this to true on every down and up, so a false set between gestures
     * is cleared when the next gesture starts.
     */
    public boolean scrollEnabled = true;

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setScrollEnable(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /** Whether a drag may move the pages now: scrolling is on and no child holds the gesture. */
    public boolean canScroll() {
        return scrollEnabled && enabled && scrollable && !intercepting;
    }

    public SlidingViewPager(Context context) {
        super(context);

    }

    public SlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() is compared whole, so ACTION_CANCEL and pointer actions do not reset the
        // flags.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_UP) {
            intercepting = false;
            pageScrolled = false;
            scrollEnabled = true;
        }
        // Any exception from the base dispatch is dropped and the event is reported as handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception ignored) {
        }

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled) {
            return false;
        }
        if (!enabled) {
            return false;
        }

        // The move is marked as a drag before the scrollable check, so onPageScrolled tracks it
        // even when paging is off.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            pageScrolled = true;
            if (intercepting) {
                return false;
            }
        }

        if (!scrollable) {
            return false;
        }

        // IllegalArgumentException from the base handler is printed only when logging is on, and
        // the event is then reported as unhandled.
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            if (DebugConfig.logEnabled) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        if (!enabled) {
            return true;
        }
        /* 首先用这个值处理一些问题，如果一直需要拦截的话，直接返回true,就不需要再执行下面的逻辑了。*/
        if (intercepting && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrollable) {
                    // Example: last point (100,100), move to (130,110): deltaX 30 > deltaY 10, so
                    // the move goes to the children and lastX/lastY are not updated, making later
                    // deltas measured from the last accepted point.
                    final float deltaX = Math.abs(ev.getX() - lastX);
                    final float deltaY = Math.abs(ev.getY() - lastY);
                    if (deltaX > 0 && deltaX > deltaY) {
                        return false;
                    }
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            default:
                break;
        }

        // Exceptions from the base intercept logic are dropped and treated as no interception.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Starts as the identity order so a value exists if the base call throws.
        int result = drawingPosition;
        try {
            result = super.getChildDrawingOrder(childCount, drawingPosition);
        } catch (IndexOutOfBoundsException e) {
            //调试模式下打印日志
            if (DebugConfig.logEnabled) {
                AppLogger.e(com.fenrivel.novel.pages.detail.widget.SlidingViewPager.class.getSimpleName(), "childCount=" + childCount + ", drawingPosition=" + drawingPosition + ", e:" + e.toString());
                e.printStackTrace();
            }
            //上报异常
            ErrorReporter.reportException(e);
            // Fallback: a negative position draws child 0; any other failing position maps to the
            // last child, e.g. childCount 3, drawingPosition 5 gives 2.
            if (drawingPosition < 0) {
                result = 0;
            } else {
                result = childCount - 1;
            }
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //希望找到当前item的view来重新测量宽高，需要用到当前的postion.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Pages are matched by the page index stored as a child's tag; children without a tag
            // are skipped.
            if (child.getTag() == null) {
                continue;
            }
            int tagPos = (Integer) child.getTag();
            if (tagPos == getCurrentItem()) {
                //如果和当前的pos一致，才去测量。
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                h = h < minMeasuredHeight ? minMeasuredHeight : h;
                int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
                heightMeasureSpec = newHeightMeasureSpec;
                break;
            }
        }
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            if (DebugConfig.traceEnabled) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // The texture-size probe runs on every call; at 6000 or below the transformer, even null,
        // is ignored.
        if (getOpenglRenderLimit() > 6000) {
            super.setPageTransformer(reverseDrawingOrder, transformer);
        }
    }

    /**
     * Sets up a temporary EGL display, a 64x64 pbuffer surface and a GLES 1 context only to read
     * GL_MAX_TEXTURE_SIZE. The context must be current before glGetIntegerv, after which
     * everything is released and the display terminated. A reading of 0 becomes 4096.
     */
    private int getOpenglRenderLimit() {
        int maxsize = 0;
        // Key/value pairs ending at EGL_NONE: RGB colour buffer, level 0, pbuffer-capable surface.
        int[] configAttributes = {
                EGL10.EGL_COLOR_BUFFER_TYPE,
                EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL,
                0,
                EGL10.EGL_SURFACE_TYPE,
                EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
        };

        int[] surfaceAttributes = {
                EGL10.EGL_WIDTH,
                64,
                EGL10.EGL_HEIGHT,
                64,
                EGL10.EGL_NONE
        };

        int[] contextAttributes = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION,
                1,
                EGL14.EGL_NONE
        };

        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);
        EGLConfig eglConfig = null;
        int[] configsNum = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        //找到符合配置的 fbc
        egl.eglChooseConfig(display, configAttributes, configs, 1, configsNum);

        eglConfig = configs[0];
        //创建离屏缓冲
        EGLSurface eglSurface = egl.eglCreatePbufferSurface(display, eglConfig, surfaceAttributes);
        //创建上下文
        EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttributes);
        //关联上下文
        egl.eglMakeCurrent(display, eglSurface, eglSurface, context);

        int[] r = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, r, 0);
        maxsize = r[0];

        // Unbinds first so the surface and context are no longer current when destroyed.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, eglSurface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
        if (maxsize == 0) {
            AppLogger.e("openglRenderLimit", "maxsize == 0，use default value = " + 4096 + "！");
        }
        maxsize = maxsize == 0 ? 4096 : maxsize;

        AppLogger.i(SlidingViewPager.class.getSimpleName(), "init openglRenderLimit:" + maxsize);
        return maxsize;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //防止快速滑动导致的超过一页的，如果超过一页，则让目前拦截掉
        if (pageScrolled) {
            // Example: with current item 5, drag callbacks report position 4 (between pages 4 and
            // 5) or 5 (between 5 and 6); position 3 or below, or 6 or above, means the drag passed
            // an adjacent page.
            boolean isScrollOverOnePage =
                    position < getCurrentItem() - 1 || position > getCurrentItem();

            if (isScrollOverOnePage) {
                if (position < getCurrentItem() - 1) {
                    AppLogger.i(SlidingViewPager.class.getSimpleName(), "onPageScrolled 右滑超过一页 currentPosition=" + getCurrentItem());
                } else {
                    AppLogger.i(SlidingViewPager.class.getSimpleName(), "onPageScrolled 左滑超过一页 currentPosition=" + getCurrentItem());
                }
                // From here every move of this gesture is intercepted and then refused by
                // onTouchEvent, until the next down or up resets the flag.
                intercepting = true;
            }
        }
        // The base call always runs so listeners and the transformer still get every scroll.
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        AppLogger.i(com.fenrivel.novel.pages.detail.widget.SlidingViewPager.class.getSimpleName(), "onSizeChanged:" + h);
    }
}

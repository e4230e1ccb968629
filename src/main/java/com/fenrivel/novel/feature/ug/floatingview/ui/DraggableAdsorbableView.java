/*
 * Lets a floating entry be dragged within limits kept by FloatingViewHelper, snaps it to the
 * nearer side on release, and reports taps on its close or main icon. All work happens in
 * onTouchEvent. A down inside the view records the raw starting point. Each move shifts the view
 * by the raw delta, clamped to the screen bounds, the audio bar and the continue-read area. An up
 * either animates to an edge and saves the position, or dispatches a tap if no drag began. The
 * icons and listeners are set from outside.
 */
package com.fenrivel.novel.feature.ug.floatingview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.common.animate.CubicBezierInterpolator;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.continueread.IContinueRead;

import app.novel.base.util.Logger2;
import app.novel.main.feature.audio.AudioFloatState;
import app.novel.main.feature.ug.floating.FloatingViewHelper;
import app.novel.main.service.ReaderTheme;

public final class DraggableAdsorbableView extends FrameLayout {
   /**
    * Becomes true once a move passes the threshold and is reset on each down. On up it decides
    * between snapping and tapping.
    */
   public boolean dragging;
   /**
    * Raw screen coordinates of the last down, or of the last move that shifted the view. They are
    * the origin for the next delta.
    */
   public float lastRawX;
   public float lastRawY;
   /**
    * Written by each snap on release. FeedFloatingView reads it to choose which edge to return to.
    */
   public boolean inLeftSide;
   /**
    * While true, move events are refused (returning false), so the view stays where it is.
    */
   public boolean shrinked;
   public boolean draggable = true;
   public ImageView mainEntryView;
   public ImageView closeView;
   public DraggableAdsorbableView.ActionListener mainClickListener;
   public DraggableAdsorbableView.ActionListener closeClickListener;

   public final boolean getDragging() {
      return this.dragging;
   }

   public final void setDragging(boolean dragging) {
      this.dragging = dragging;
   }

   public final boolean getInLeftSide() {
      return this.inLeftSide;
   }

   public final void setInLeftSide(boolean inLeftSide) {
      this.inLeftSide = inLeftSide;
   }

   public final boolean getShrinked() {
      return this.shrinked;
   }

   public final void setShrinked(boolean shrinked) {
      this.shrinked = shrinked;
   }

   public final boolean getDraggable() {
      return this.draggable;
   }

   public final void setDraggable(boolean draggable) {
      this.draggable = draggable;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Action codes are MotionEvent constants: 0 is down, 1 is up, 2 is move. A null event or any
      // other action goes to FrameLayout, as does every event when draggable is false.
      if (this.draggable) {
         Integer action;
         if (event == null) {
            action = null;
         } else {
            action = event.getAction();
         }

         boolean audioOnLeftFallback = false;
         if (action == null || action != 0) {
            if (action == null || action != 1) {
               if (action == null || action != 2) {
                  return super.onTouchEvent(event);
               }

               if (this.shrinked) {
                  return false;
               }

               // lastRawX and lastRawY only advance once dragging has begun, so small moves add up
               // from the down point until the threshold is crossed. Example: two moves of 1 px
               // right and 1 px down give a delta of (2, 2), length about 2.83. That starts
               // dragging and moves the view by the whole delta at once.
               float deltaX = event.getRawX() - this.lastRawX;
               float deltaY = event.getRawY() - this.lastRawY;
               if (!this.dragging) {
                  double power = 2;
                  // a move of at least 2 pixels starts dragging
                  this.dragging = (float) Math.sqrt((float) Math.pow(deltaX, power) + (float) Math.pow(deltaY, power)) >= 2;
               }

               if (this.dragging) {
                  float destX = this.getX() + deltaX;
                  float destY = this.getY() + deltaY;
                  float currentX = this.getX();
                  float currentY = this.getY();
                  float minX = FloatingViewHelper.minX;
                  float clampedX;
                  float clampedY;
                  // Each axis is clamped to the helper's bounds only when the destination leaves
                  // the box. Example: with minX 16 and maxX 900, destX -10 becomes 16 and 950
                  // becomes 900, while a Y inside minY..maxY passes through unchanged.
                  if (!(destX >= minX && destX <= FloatingViewHelper.maxX && destY >= FloatingViewHelper.minY && destY <= FloatingViewHelper.maxY)) {
                     if (destX < minX) {
                        clampedX = minX;
                     } else {
                        clampedX = destX;
                     }

                     float maxX = FloatingViewHelper.maxX;
                     if (clampedX > maxX) {
                        clampedX = maxX;
                     }

                     clampedY = FloatingViewHelper.minY;
                     if (!(destY < clampedY)) {
                        clampedY = destY;
                     }

                     float maxY = FloatingViewHelper.maxY;
                     if (clampedY > maxY) {
                        clampedY = maxY;
                     }
                  } else {
                     clampedY = destY;
                     clampedX = destX;
                  }

                  ReaderTheme readerTheme = ReaderTheme.INSTANCE;
                  AudioFloatState audioState = ReaderTheme.getService(IAudio.class).getFloatState();
                  // keep the view from entering the area of the audio bar
                  if (audioState != null && audioState.isShowing()) {
                     // The state is read a second time. If this read is null, the fallback false
                     // sends the view through the right-side branch.
                     AudioFloatState currentState = ReaderTheme.getService(IAudio.class).getFloatState();
                     if (currentState != null ? currentState.isOnLeftSide() : audioOnLeftFallback) {
                        // These tests use the position before this move to find which side of the
                        // bar the view is on, then stop the new position at the bar's edge. Above
                        // the bar the view may not go lower than audioTop minus audioMargin.
                        // Beside it, it may not cross audioRight. Below it, it may not rise above
                        // audioBottom.
                        if (currentX >= minX && currentX <= FloatingViewHelper.getAudioRight() && currentY >= FloatingViewHelper.minY) {
                           float audioTop = FloatingViewHelper.getAudioTop();
                           float margin = FloatingViewHelper.audioMargin;
                           if (currentY <= audioTop - margin && clampedY >= FloatingViewHelper.getAudioTop() - margin) {
                              clampedY = FloatingViewHelper.getAudioTop() - margin;
                           }
                        }

                        if (currentX >= FloatingViewHelper.getAudioRight() && currentX <= FloatingViewHelper.maxX && currentY >= FloatingViewHelper.getAudioTop() && currentY <= FloatingViewHelper.getAudioBottom() && clampedX <= FloatingViewHelper.getAudioRight()) {
                           clampedX = FloatingViewHelper.getAudioRight();
                        }

                        if (currentX >= minX && currentX <= FloatingViewHelper.getAudioRight() && currentY >= FloatingViewHelper.getAudioBottom() && currentY <= FloatingViewHelper.maxY && clampedY <= FloatingViewHelper.getAudioBottom()) {
                           clampedY = FloatingViewHelper.getAudioBottom();
                        }
                     } else {
                        // Mirror of the left case for a bar on the right, using audioLeft as the
                        // side edge.
                        if (currentX >= FloatingViewHelper.getAudioLeft() && currentX <= FloatingViewHelper.maxX && currentY >= FloatingViewHelper.minY) {
                           float audioTop = FloatingViewHelper.getAudioTop();
                           float margin = FloatingViewHelper.audioMargin;
                           if (currentY <= audioTop - margin && clampedY >= FloatingViewHelper.getAudioTop() - margin) {
                              clampedY = FloatingViewHelper.getAudioTop() - margin;
                           }
                        }

                        if (currentX >= minX && currentX <= FloatingViewHelper.getAudioLeft() && currentY >= FloatingViewHelper.getAudioTop() && currentY <= FloatingViewHelper.getAudioBottom() && clampedX >= FloatingViewHelper.getAudioLeft()) {
                           clampedX = FloatingViewHelper.getAudioLeft();
                        }

                        if (currentX >= FloatingViewHelper.getAudioLeft() && currentX <= FloatingViewHelper.maxX && currentY >= FloatingViewHelper.getAudioBottom() && currentY <= FloatingViewHelper.maxY && clampedY <= FloatingViewHelper.getAudioBottom()) {
                           clampedY = FloatingViewHelper.getAudioBottom();
                        }
                     }
                  }

                  // This runs after the audio checks. When continue-read is showing and the raw
                  // destination lies outside its area, these bounds override any earlier result.
                  if (ReaderTheme.getService(IContinueRead.class).isShowing() && !FloatingViewHelper.isInContinueArea(destX, destY)) {
                     float continueMinX = FloatingViewHelper.continueMinX;
                     if (clampedX < continueMinX) {
                        clampedX = continueMinX;
                     }

                     float continueMaxX = FloatingViewHelper.continueMaxX;
                     if (clampedX > continueMaxX) {
                        clampedX = continueMaxX;
                     }

                     float continueMinY = FloatingViewHelper.continueMinY;
                     if (clampedY < continueMinY) {
                        clampedY = continueMinY;
                     }

                     float continueMaxY = FloatingViewHelper.continueMaxY;
                     if (clampedY > continueMaxY) {
                        clampedY = continueMaxY;
                     }
                  }

                  Pair finalDest = new Pair<>(clampedX, clampedY);
                  Object first = finalDest.first;
                  this.setX(((Number) first).floatValue());
                  Object second = finalDest.second;
                  this.setY(((Number) second).floatValue());
                  // The clamped point is applied before the raw origin advances, so the next delta
                  // is measured from this event.
                  this.lastRawY = event.getRawY();
                  this.lastRawX = event.getRawX();
               }

               // Moves are consumed even below the threshold, so the parent never receives them.
               return true;
            }

            // A release after a drag snaps to the side holding the view's centre. Example:
            // screenWidth 1080, width 150 and x 600 give a centre of 675, which is past 540, so
            // targetX is 1080 - 150 - minX on the right. Note that width / 2 is integer division.
            if (this.dragging) {
               int width = this.getWidth();
               float centerX = this.getX() + width / 2;
               FloatingViewHelper helper = FloatingViewHelper.INSTANCE;
               int screenWidth = FloatingViewHelper.screenWidth;
               boolean toLeft;
               if (centerX <= screenWidth / 2) {
                  toLeft = true;
               } else {
                  toLeft = false;
               }

               this.inLeftSide = toLeft;
               int targetX;
               if (toLeft) {
                  targetX = FloatingViewHelper.minX;
               } else {
                  targetX = screenWidth - width - FloatingViewHelper.minX;
               }

               Logger2.debug("DraggableAdsorbableView", "flyToSlide is called, %s", "fly to left side is = " + this.inLeftSide);
               ViewPropertyAnimator animator = this.animate();
               animator.setInterpolator(new CubicBezierInterpolator(3));
               animator.setStartDelay(0L);
               // xBy animates the remaining distance over 200 ms, and Y is not animated. The saved
               // position is the target X with the current Y, written before the animation ends.
               animator.xBy(targetX - this.getX());
               animator.setDuration(200L);
               animator.start();
               FloatingViewHelper.savePosition(targetX, (int) this.getY());
            } else if (FloatingViewHelper.isTouchInView(this, event.getRawX(), event.getRawY())) {
               if (FloatingViewHelper.isTouchInView(this.closeView, event.getRawX(), event.getRawY())) {
                  DraggableAdsorbableView.ActionListener closeListener = this.closeClickListener;
                  if (closeListener != null) {
                     closeListener.onAction(this.closeView, this.shrinked);
                  }
               } else {
                  DraggableAdsorbableView.ActionListener mainListener = this.mainClickListener;
                  if (mainListener != null) {
                     mainListener.onAction(this.mainEntryView, this.shrinked);
                  }
               }
            }

            // Every up is consumed, whether it snapped, tapped or did neither.
            return true;
         }

         // Only a down inside the view starts tracking and is consumed. Returning true is what
         // makes later move and up events arrive here; a down outside falls through to
         // FrameLayout.
         if (FloatingViewHelper.isTouchInView(this, event.getRawX(), event.getRawY())) {
            this.dragging = false;
            this.lastRawX = event.getRawX();
            this.lastRawY = event.getRawY();
            return true;
         }
      }

      return super.onTouchEvent(event);
   }

   public DraggableAdsorbableView(Context context, AttributeSet attributeSet, int defStyleAttr) {
      super(context, attributeSet, defStyleAttr);
   }

   public DraggableAdsorbableView(Context context) {
      this(context, null, 0);
   }

   public DraggableAdsorbableView(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, 0);
   }

   /**
    * Tap callback. view is the child the owner assigned, and it is null if the owner never set it.
    */
   public interface ActionListener {
      void onAction(View view, boolean shrinked);
   }
}

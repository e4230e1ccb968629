/*
 * Builds a floating read-reward entry: a draggable container with an icon, close button, label and
 * Lottie view. The icon, label and text colour track whether a reading task can be claimed.
 * refreshEntry requests read tasks and passes them through canShowTask, falling back to cached
 * newbie-read tasks. Two message-bus handlers rerun it when tasks change or finish. The
 * constructor shows the normal state first and gives the container its icons and click listeners.
 * restoreToEdge returns a shrunk entry to full form at the side edge.
 */
package com.fenrivel.novel.feature.ug.floatingview.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ss.android.common.animate.CubicBezierInterpolator;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.novel.feature.ug.PolarisTaskMgr;

import e.books.reading.apps.ug.R;

import app.novel.base.util.Logger2;
import polaris.TaskType;
import lib.novel.app.growth.task.event.TaskDoneEvent;
import lib.novel.app.growth.task.event.TaskListEvent;
import app.novel.main.feature.ug.floating.FloatingViewHelper;
import app.novel.main.feature.ug.floating.view.AttachListener;
import app.novel.main.feature.ug.floating.view.CloseClickListener;
import app.novel.main.feature.ug.floating.view.HideRunnable;
import app.novel.main.feature.ug.floating.view.MainEntryClickListener;
import lib.novel.app.growth.task.model.RewardTask;
import app.novel.main.feature.ug.time.ReadTimeHelper;
import app.ui.base.view.ext.util.ContextUtils;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class FeedFloatingView extends FrameLayout {
   public final Activity activity;
   public final boolean clickToLevel2;
   public final long autoHideDelay;
   public View rootView;
   public LottieAnimationView lottieView;
   public TextView textView;
   public DraggableAdsorbableView container;
   public ImageView mainEntryView;
   public ImageView closeView;
   /**
    * Handler on the main looper. restoreToEdge removes any pending hideRunnable from it.
    */
   public final Handler handler;
   public final Runnable hideRunnable;
   /**
    * Set by each refreshEntry result. True selects the reward icon and label.
    */
   public boolean rewardAvailable;
   /**
    * Kept alongside the container's own shrinked flag; restoreToEdge clears both.
    */
   public boolean shrinked;

   public final Activity getActivity() {
      return this.activity;
   }

   public final boolean getClickToLevel2() {
      return this.clickToLevel2;
   }

   public final DraggableAdsorbableView getDraggableAdsorbableView() {
      return this.container;
   }

   public final void setDraggableAdsorbableView(DraggableAdsorbableView container) {
      this.container = container;
   }

   public final View getView() {
      return this.rootView;
   }

   public final void setShrinked(boolean shrinked) {
      this.shrinked = shrinked;
   }

   @SuppressLint("CheckResult")
   public final void refreshEntry() {
      // Only successful results reach this consumer. Errors go to IgnoreErrorConsumer, and the
      // entry stays as it was.
      PolarisTaskMgr.INSTANCE.fetchTasks(TaskType.TYPE_READ, false).subscribe(new Consumer() {
         @Override
         public void accept(Object o) {
            List tasks = (List) o;
            // canShowTask compares readTime against task seconds times 1000, so it is treated as
            // milliseconds.
            long readTime = ReadTimeHelper.getReadTime(false, 1);
            FeedFloatingView view = FeedFloatingView.this;
            // The freshly fetched read tasks are checked first. Only if none qualify are the
            // cached newbie-read tasks from PolarisTaskMgr tried, without a new request.
            view.rewardAvailable = FeedFloatingView.canShowTask(view, readTime, tasks);
            if (!view.rewardAvailable) {
               view.rewardAvailable = FeedFloatingView.canShowTask(view, readTime, PolarisTaskMgr.INSTANCE.getTasks(TaskType.TYPE_NEWBIE_READ));
            }

            boolean reward = view.rewardAvailable;
            String label = null;
            int iconRes;
            int colorRes;
            // Icon, label and colour are chosen together so all three reflect the same state. If
            // the context or its resources are null, the label is null and the text is cleared.
            if (reward) {
               iconRes = R.drawable.img_floating_view_reward;
               colorRes = 2131100001;
               Context context = view.getContext();
               if (context != null) {
                  Resources resources = context.getResources();
                  if (resources != null) {
                     label = resources.getString(2131888116);
                  }
               }
            } else {
               iconRes = R.drawable.img_floating_view_normal;
               colorRes = R.color.color_D95C17;
               Context context = view.getContext();
               if (context != null) {
                  Resources resources = context.getResources();
                  if (resources != null) {
                     label = resources.getString(2131888117);
                  }
               }
            }

            ImageView mainEntry = FeedFloatingView.this.mainEntryView;
            if (mainEntry != null) {
               mainEntry.setImageResource(iconRes);
            }

            TextView text = FeedFloatingView.this.textView;
            if (text != null) {
               text.setText(label);
            }

            text = FeedFloatingView.this.textView;
            if (text != null) {
               ContextUtils.setTextColorRes(text, colorRes);
            }
         }
      }, IgnoreErrorConsumer.INSTANCE);
   }

   @Subscriber
   public final void onTaskListUpdate(TaskListEvent event) {
      // Each task event rebuilds the entry from fresh data; the event's content is only logged.
      Logger2.i("FeedFloatingView", "onTaskListUpdate");
      this.refreshEntry();
   }

   @Subscriber
   public final void onTaskDone(TaskDoneEvent event) {
      Logger2.i("FeedFloatingView", "onTaskDone, taskKey= %s", event.taskKey);
      this.refreshEntry();
   }

   /**
    * Walks the list in order and stops at the first task the read time does not reach, returning
    * false even if a later task would qualify. Completed or unavailable tasks are skipped; the
    * first reached, open, available task returns true. Example: readTime 300000 with tasks of 60 s
    * (completed) and 300 s (open): 300000 >= 60000, so skip; 300000 >= 300000 and open, so true.
    * Null or empty lists give false.
    */
   public static final boolean canShowTask(FeedFloatingView view, long readTime, List tasks) {
      if (tasks != null) {
         Iterator iterator = tasks.iterator();

         RewardTask task;
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            task = (RewardTask) iterator.next();
            if (readTime < task.getReadSeconds() * 1000L) {
               return false;
            }
         } while (task.isCompleted() || !task.isAvailable());

         return true;
      } else {
         return false;
      }
   }

   /**
    * Does nothing when rootView is null. Otherwise it cancels any pending hide and shows the entry
    * in full. The Lottie view goes from VISIBLE (0) to INVISIBLE (4), main and close icons go from
    * INVISIBLE to VISIBLE, and the text is always made VISIBLE.
    */
   public static final void restoreToEdge(FeedFloatingView view) {
      View root = view.rootView;
      if (root != null) {
         view.handler.removeCallbacks(view.hideRunnable);
         ImageView image = view.lottieView;
         if (image != null && image.getVisibility() == 0) {
            image = view.lottieView;
            if (image != null) {
               image.setVisibility(4);
            }
         }

         image = view.mainEntryView;
         if (image != null && image.getVisibility() == 4) {
            image = view.mainEntryView;
            if (image != null) {
               image.setVisibility(0);
            }
         }

         TextView text = view.textView;
         if (text != null) {
            text.setVisibility(0);
         }

         image = view.closeView;
         if (image != null && image.getVisibility() == 4) {
            image = view.closeView;
            if (image != null) {
               image.setVisibility(0);
            }
         }

         // The edge follows the container's last snap side; with no container, the right edge maxX
         // is used. x() animates to an absolute position, unlike the container's relative xBy.
         DraggableAdsorbableView container = view.container;
         int edgeX;
         if (container != null && container.getInLeftSide()) {
            FloatingViewHelper helper = FloatingViewHelper.INSTANCE;
            edgeX = FloatingViewHelper.minX;
         } else {
            FloatingViewHelper helper = FloatingViewHelper.INSTANCE;
            edgeX = FloatingViewHelper.maxX;
         }

         float targetX = edgeX;
         ViewPropertyAnimator animator = root.animate();
         animator.setInterpolator(new CubicBezierInterpolator(3));
         animator.setStartDelay(0L);
         animator.x(targetX);
         animator.setDuration(200L);
         animator.start();
         // Clearing shrinked on the container lets it accept move events again.
         view.shrinked = false;
         DraggableAdsorbableView draggableView = view.container;
         if (draggableView != null) {
            draggableView.setShrinked(false);
         }

      }
   }

   public FeedFloatingView(Activity activity, boolean clickToLevel2, AttributeSet attributeSet, int defStyleAttr, int defaultMask) {
      // bit 8 of defaultMask replaces defStyleAttr with its default
      super(activity, null, (defaultMask & 8) != 0 ? 0 : defStyleAttr);
      // attributeSet is never passed on; super always receives null.
      this.activity = activity;
      this.clickToLevel2 = clickToLevel2;
      this.autoHideDelay = 30000L;
      this.handler = new Handler(Looper.getMainLooper());
      this.hideRunnable = new HideRunnable(this);
      Logger2.i("FeedFloatingView", "init feed floating view, %s", "activity is " + activity);
      // Inflated without attaching it to this frame. getView exposes it as rootView, and the null
      // checks that follow guard each lookup.
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_feed_floating_view, this, false);
      this.rootView = view;
      if (view != null) {
         view.addOnAttachStateChangeListener(new AttachListener());
      }

      view = this.rootView;
      ImageView imageView;
      if (view != null) {
         imageView = (ImageView) view.findViewById(R.id.close);
      } else {
         imageView = null;
      }

      this.closeView = imageView;
      view = this.rootView;
      if (view != null) {
         imageView = (ImageView) view.findViewById(R.id.main_entry);
      } else {
         imageView = null;
      }

      this.mainEntryView = imageView;
      view = this.rootView;
      DraggableAdsorbableView draggableView;
      if (view != null) {
         draggableView = (DraggableAdsorbableView) view.findViewById(R.id.container);
      } else {
         draggableView = null;
      }

      this.container = draggableView;
      view = this.rootView;
      LottieAnimationView lottie;
      if (view != null) {
         lottie = (LottieAnimationView) view.findViewById(R.id.lottie_view);
      } else {
         lottie = null;
      }

      this.lottieView = lottie;
      view = this.rootView;
      TextView text;
      if (view != null) {
         text = (TextView) view.findViewById(R.id.tv_text);
      } else {
         text = null;
      }

      this.textView = text;
      // Shows the normal icon, label and colour before refreshEntry's asynchronous result can
      // replace them.
      imageView = this.mainEntryView;
      if (imageView != null) {
         imageView.setImageResource(R.drawable.img_floating_view_normal);
      }

      text = this.textView;
      if (text != null) {
         String label = null;
         Context context = this.getContext();
         if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
               label = resources.getString(2131888117);
            }
         }

         text.setText(label);
      }

      TextView tintText = this.textView;
      if (tintText != null) {
         ContextUtils.setTextColorRes(tintText, R.color.color_D95C17);
      }

      this.refreshEntry();
      // The container gets the same mainEntryView and closeView used here. It hit-tests those
      // views to tell close taps from main taps.
      draggableView = this.container;
      if (draggableView != null) {
         MainEntryClickListener mainListener = new MainEntryClickListener(this);
         ImageView mainEntry = this.mainEntryView;
         draggableView.mainClickListener = mainListener;
         draggableView.mainEntryView = mainEntry;
      }

      if (draggableView != null) {
         CloseClickListener closeListener = new CloseClickListener(this);
         ImageView close = this.closeView;
         draggableView.closeClickListener = closeListener;
         draggableView.closeView = close;
      }

   }
}

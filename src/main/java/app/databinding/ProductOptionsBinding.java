/*
 * Holds the views of a product options layout: five View and FrameLayout pairs and a
 * LinearLayoutCompat. The constructor stores each of them in a final field. Any subclass supplies
 * these views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ProductOptionsBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final View firstView;
   public final FrameLayout firstFrame;
   public final View secondView;
   public final FrameLayout secondFrame;
   public final View thirdView;
   public final FrameLayout thirdFrame;
   public final View fourthView;
   public final FrameLayout fourthFrame;
   public final View fifthView;
   public final FrameLayout fifthFrame;
   public final LinearLayoutCompat compatLayout;

   public ProductOptionsBinding(Object component, View root, View firstView, FrameLayout firstFrame, View secondView, FrameLayout secondFrame, View thirdView, FrameLayout thirdFrame, View fourthView, FrameLayout fourthFrame, View fifthView, FrameLayout fifthFrame, LinearLayoutCompat compatLayout) {
      // The third argument is the number of observed local fields. At 0, nothing is registered for
      // field change callbacks.
      super(component, root, 0);
      // Each field is assigned exactly once here; being final, none can point at another view
      // later.
      this.firstView = firstView;
      this.firstFrame = firstFrame;
      this.secondView = secondView;
      this.secondFrame = secondFrame;
      this.thirdView = thirdView;
      this.thirdFrame = thirdFrame;
      this.fourthView = fourthView;
      this.fourthFrame = fourthFrame;
      this.fifthView = fifthView;
      this.fifthFrame = fifthFrame;
      this.compatLayout = compatLayout;
   }
}

package ua.com.wl.core.extensions.widgets;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.SwipeScrollTouchListener;

public final class RecyclerViewExt {
  
  public static final void attachScrollListener(RecyclerView receiver$0) {
    SwipeScrollTouchListener listener = new SwipeScrollTouchListener();
    // The same listener is registered twice, once through h and once by being added directly to N.
    receiver$0.h(listener);
    receiver$0.N.add(listener);
  }
  
  public static final void scrollToTop(RecyclerView receiver$0) {
    // Scrolls to adapter position 0.
    receiver$0.a0(0);
  }
}

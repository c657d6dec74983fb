package ua.com.wl.core.extensions.widgets;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.SwipeScrollTouchListener;

public final class RecyclerViewExt {
  
  public static final void attachScrollListener(RecyclerView receiver$0) {
    SwipeScrollTouchListener listener = new SwipeScrollTouchListener();
    // The same listener is registered twice: as a scroll listener and as an item touch listener.
    receiver$0.addOnScrollListener(listener);
    receiver$0.addOnItemTouchListener(listener);
  }
  
  public static final void scrollToTop(RecyclerView receiver$0) {
    // Scrolls to adapter position 0.
    receiver$0.scrollToPosition(0);
  }
}

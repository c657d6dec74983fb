package ua.com.wl.core.extensions.widgets;

import androidx.appcompat.widget.AppCompatEditText;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__DelayKt;

public final class EditTextExt {
  
  /**
   * Emits the field's text as a Flow, passed through FlowKt__DelayKt.a with 500 ms.
   */
  public static final Flow<String> textFlow(AppCompatEditText receiver$0) {
    return FlowKt__DelayKt.a(i6.a_2.O(
      new EditableExtKt$flowable$1(receiver$0, EditableExtKt$textFlow$1.INSTANCE, null)),
      500L);
  }
}

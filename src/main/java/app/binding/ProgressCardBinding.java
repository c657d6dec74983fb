/*
 * Abstract holder for a progress card that captures the card, an icon, a text view and a
 * ProgressWheel once. A RankSelectionCriteria model sits in a plain field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.rank.RankSelectionCriteria;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class ProgressCardBinding extends ViewDataBinding {
  public final MaterialCardView card;
  public final AppCompatImageView icon;
  public final MaterialTextView text;
  public final ProgressWheel progressWheel;
  public RankSelectionCriteria mModel;

  public ProgressCardBinding(Object _bindingComponent, View _root,
      MaterialCardView card, AppCompatImageView icon, MaterialTextView text,
      ProgressWheel progressWheel) {
    // 0 means the base watches no observable fields for this layout.
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.icon = icon;
    this.text = text;
    this.progressWheel = progressWheel;
  }
}

/*
 * Abstract binding holder for a layout with four text views and a container view. The container
 * field is typed View so that either constructor can fill it. Each constructor captures the views
 * once, and the item variable is left as a plain field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardTextBinding extends ViewDataBinding {
  public final MaterialTextView firstText;
  public final MaterialTextView secondText;
  public final MaterialTextView thirdText;
  public final MaterialTextView fourthText;
  /**
   * Typed View because the first constructor passes a MaterialCardView here and the second a
   * MaterialTextView.
   */
  public final View cardView;
  public Object mItem;

  public CardTextBinding(Object _bindingComponent, View _root,
      MaterialCardView cardView, MaterialTextView firstText, MaterialTextView secondText,
      MaterialTextView thirdText, MaterialTextView fourthText) {
    // 0 is the local field count given to ViewDataBinding, so this base watches no observable
    // fields.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * Same fields, but the container comes last and is a text view. All four text views share one
   * type, so their argument order must match the layout or the wrong views land in the wrong
   * fields.
   */
  public CardTextBinding(Object _bindingComponent, View _root,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      MaterialTextView fourthText, MaterialTextView cardView) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.cardView = cardView;
  }
}

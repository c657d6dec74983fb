/*
 * Abstract binding base that holds ten views of a screen: seven radio buttons, their radio group,
 * a tab layout and an action button. It only stores what a subclass passes in, and it observes
 * nothing because it has zero observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedRadioBinding extends ViewDataBinding {
    public final MaterialRadioButton firstRadioButton;
    public final MaterialButton actionButton;
    public final MaterialRadioButton secondRadioButton;
    public final MaterialRadioButton thirdRadioButton;
    public final MaterialRadioButton fourthRadioButton;
    public final MaterialRadioButton fifthRadioButton;
    public final TabLayout tabLayout;
    public final MaterialRadioButton sixthRadioButton;
    public final MaterialRadioButton seventhRadioButton;
    public final RadioGroup optionsRadioGroup;

    /**
     * The parameters interleave types: the button comes second, and the tab layout comes seventh,
     * between the fifth and sixth radio buttons. Swapping two radio-button arguments still
     * compiles but attaches the wrong views to the ordinal fields.
     */
    public TabbedRadioBinding(Object obj, View view, MaterialRadioButton materialRadioButton, MaterialButton materialButton, MaterialRadioButton materialRadioButton2, MaterialRadioButton materialRadioButton3, MaterialRadioButton materialRadioButton4, MaterialRadioButton materialRadioButton5, TabLayout tabLayout2, MaterialRadioButton materialRadioButton6, MaterialRadioButton materialRadioButton7, RadioGroup radioGroup) {
        super(obj, view, 0);
        this.firstRadioButton = materialRadioButton;
        this.actionButton = materialButton;
        this.secondRadioButton = materialRadioButton2;
        this.thirdRadioButton = materialRadioButton3;
        this.fourthRadioButton = materialRadioButton4;
        this.fifthRadioButton = materialRadioButton5;
        this.tabLayout = tabLayout2;
        this.sixthRadioButton = materialRadioButton6;
        this.seventhRadioButton = materialRadioButton7;
        this.optionsRadioGroup = radioGroup;
    }
}

/*
 * Abstract binding for a shop info screen. It holds three lists, three cards and a view-model
 * reference for the concrete subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM;

public abstract class ShopInfoFragmentBinding extends ViewDataBinding {

    public final RecyclerView firstList;
    public final MaterialCardView infoCard;
    public final MaterialCardView hoursCard;
    public final MaterialCardView contactsCard;
    public final RecyclerView photosList;
    public final RecyclerView reviewsList;
    public ShopInfoFragmentVM viewModel;

    public ShopInfoFragmentBinding(Object data, View root, RecyclerView actionsList,
      MaterialCardView infoCard, MaterialCardView hoursCard, MaterialCardView contactsCard,
      RecyclerView photosList, RecyclerView reviewsList) {
        // Reserves two observable local field slots.
        super(data, root, 2);
        // The first list takes the argument named actionsList.
        this.firstList = actionsList;
        this.infoCard = infoCard;
        this.hoursCard = hoursCard;
        this.contactsCard = contactsCard;
        this.photosList = photosList;
        this.reviewsList = reviewsList;
    }

    /** The card that opens the happy hours, as the fragment names it. */
    public MaterialCardView getHappyHoursCard() {
        return infoCard;
    }

}

/*
 * Binds one offer into a novelty row: its name, two price strings, discount markers tinted by its
 * pre-order counter, a type container, and the visibility of the whole row root. Variables arrive
 * through setVariable or setViewHolder; each sets a low dirty bit and requests a rebind. The view
 * holder's shop and rank LiveData are observed in slots 0 and 1, and onFieldChange marks their
 * changes. executeBindings snapshots the bits and rewrites the item views only when the item or a
 * full rebind is pending, while any pending bit recomputes the root visibility through a chain of
 * permission checks.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.offer.Offer;
import common.Permission;
import app.rank.Rank;
import app.rank3.RankPermissions;
import app.shop.model.Shop;
import app.shop2.ShopPermissions;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.data.properties.Template;
import ua.com.wl.presentation.screens.home.adapters.HomeOffersNoveltiesAdapter;
import ua.com.wl.presentation.screens.offer.OfferScreenNamesKt;
import ua.com.wl.presentation.views.binding.PromotionBindingKt;
import widgets.TextBindingAdapter;

public final class OfferNoveltyItemBinding2 extends OfferNoveltyItemBinding {

    /**
     * Only two ids need a table entry, at slots 9 and 10. mapBindings fills the rest of the
     * 11-slot array from the layout's binding tags, with the MaterialCardView at slot 0.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * After construction, only the five low bits are ever stored here; every higher bit exists
     * only in the local copy inside executeBindings.
     */
    public long dirtyFlags;

    public final MaterialTextView priceView;

    public final MaterialTextView currencySymbolView;

    public OfferNoveltyItemBinding2(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11,
                null, viewIdToIndex));
    }

    private OfferNoveltyItemBinding2(DataBindingComponent bindingComponent, View view,
                                     Object[] components) {
        // Slots 3 and 4 are not passed to the superclass but kept below as the price and currency
        // views; the other casts must match the superclass constructor's parameter order.
        super(bindingComponent, view,
                (ConstraintLayout) components[5],
                (AppCompatImageView) components[6],
                (AppCompatImageView) components[8],
                (MaterialTextView) components[1],
                (MaterialTextView) components[7],
                (LinearLayoutCompat) components[2],
                (AppCompatImageView) components[10]);
        // The -1 is overwritten with 0x10 by invalidateAll at the end of the constructor, which
        // queues the first full bind.
        dirtyFlags = -1L;
        
        this.root.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        ((MaterialCardView) components[0]).setTag(null);
        this.priceView = (MaterialTextView) components[3];
        priceView.setTag(null);
        this.currencySymbolView = (MaterialTextView) components[4];
        currencySymbolView.setTag(null);
        this.title.setTag(null);
        this.type.setTag(null);
        this.typeContainer.setTag(null);
        view.setTag(io.uployal.pro.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a variable set during this pass
        // marks the field again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading item and viewHolder once keeps the whole pass consistent even if they are
        // replaced meanwhile.
        Offer localItem = item;
        HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder itemViewHolder = viewHolder;
        String name;
        String currencySymbolsText;
        int priceVisibility;
        String priceText;
        int discountVisibility;
        int rootTint;
        int imageTint;
        int imageBackgroundTint;
        boolean priceShown;
        Boolean offerAllowed;
        boolean itemClickable;
        int typeContainerVisibility;
        Permission offerPermission;
        boolean offerPermissionIsAllowed;

        // bits 0x1 and 0x2 mark changed live data, 0x4 a new item, 0x8 a new view holder and 0x10 a full rebind
        if ((dirtyFlags & 0x1fL) != 0) {
            // Item-derived values are recomputed only under bit 0x4 or 0x10. On a shop, rank or
            // holder change alone, the item views keep their state, because the view writes at the
            // end are skipped as well.
            long itemDirty = dirtyFlags & 0x14L;
            if (itemDirty != 0) {
                String variantImageUrl;
                boolean hasDiscountPromotion;
                int preOrderCounter;
                String displayImageUrl;
                // With a null item, the name and both price arguments become null and
                // hasDiscountPromotion is false, so the price view is GONE.
                if (localItem != null) {
                    variantImageUrl = OfferScreenNamesKt.getOldPrice(localItem);
                    hasDiscountPromotion = localItem.hasDiscountPromotion();
                    offerPermission = localItem.getPermissions();
                    name = localItem.getName();
                    preOrderCounter = localItem.getPreOrderCounter();
                    displayImageUrl = OfferScreenNamesKt.getPrice(localItem);
                } else {
                    offerPermission = null;
                    variantImageUrl = null;
                    hasDiscountPromotion = false;
                    name = null;
                    preOrderCounter = 0;
                    displayImageUrl = null;
                }

                if (itemDirty != 0) {
                    if (hasDiscountPromotion) {
                        // These two bits only record which branch was taken in the local copy;
                        // nothing later in this method reads them.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // The currency string takes the offer's own price (held in variantImageUrl) as its format argument, and
                // priceText below the price paid, discounted under a discount (displayImageUrl), as the offer rows do.
                currencySymbolsText = currencySymbolView.getResources().getString(io.uployal.pro.R.string.currency_symbols, variantImageUrl);
                priceVisibility = hasDiscountPromotion ? View.VISIBLE : View.GONE;
                // A zero or negative preOrderCounter, including a null item's 0, hides the discount
                // view and uses the secondary colors.
                boolean hasPositiveHash = preOrderCounter > 0;
                priceText = priceView.getResources().getString(io.uployal.pro.R.string.format_string_currency_price, displayImageUrl);

                if ((dirtyFlags & 0x14L) != 0) {
                    if (hasPositiveHash) {
                        dirtyFlags |= 0x40L | 0x1000L | 0x4000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x800L | 0x2000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }

                if (offerPermission != null) {
                    // safeUnbox below turns a null value, or a missing permission object, into
                    // false, so the images are then not clickable.
                    offerAllowed = offerPermission.isPreOrderAllowed;
                } else {
                    offerAllowed = null;
                }

                discountVisibility = hasPositiveHash ? View.VISIBLE : View.GONE;
                // Example: preOrderCounter 3 gives a VISIBLE discount view, color_thirty on the
                // root and the image background, and a primary-text image tint. A counter of 0
                // gives GONE, the primary background on the root, an accent image background and a
                // secondary-text tint.
                rootTint = hasPositiveHash
                        ? ViewDataBinding.getColorFromResource(root, io.uployal.pro.R.color.color_thirty)
                        : ViewDataBinding.getColorFromResource(root, io.uployal.pro.R.color.color_background_primary);
                imageBackgroundTint = hasPositiveHash
                        ? ViewDataBinding.getColorFromResource(imageView2, io.uployal.pro.R.color.color_thirty)
                        : ViewDataBinding.getColorFromResource(imageView2, io.uployal.pro.R.color.colorAccent);
                imageTint = ViewDataBinding.getColorFromResource(imageView2, hasPositiveHash
                        ? io.uployal.pro.R.color.color_text_primary
                        : io.uployal.pro.R.color.color_text_secondary);
                offerPermissionIsAllowed = ViewDataBinding.safeUnbox(offerAllowed);

                if ((dirtyFlags & 0x14L) != 0) {
                    if (offerPermissionIsAllowed) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The two image views are clickable and focusable exactly when the offer's own
                // permission allows pre-order.
                itemClickable = offerPermissionIsAllowed;
            } else {
                imageBackgroundTint = 0;
                rootTint = 0;
                priceText = null;
                offerPermission = null;
                currencySymbolsText = null;
                priceVisibility = 0;
                imageTint = 0;
                offerAllowed = null;
                name = null;
                discountVisibility = 0;
                offerPermissionIsAllowed = false;
                itemClickable = false;
            }

            Boolean priceHidden;
            if (localItem != null) {
                // isPriceHidden is read on every pending pass, not only on item changes, because
                // it gates the shop lookup below.
                priceHidden = localItem.isPriceHidden();
            } else {
                priceHidden = null;
            }
            // A null item or a null flag counts as not hidden, so priceShown is true.
            priceShown = !ViewDataBinding.safeUnbox(priceHidden);

            if ((dirtyFlags & 0x14L) != 0) {
                if (priceShown) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1fL) != 0) {
                if (priceShown) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }

            // The type container turns INVISIBLE, keeping its space, only when the item is being
            // bound and its price is hidden.
            typeContainerVisibility = (dirtyFlags & 0x14L) != 0 && !priceShown ? View.INVISIBLE : View.VISIBLE;
        } else {
            priceShown = false;
            rootTint = 0;
            priceText = null;
            itemClickable = false;
            currencySymbolsText = null;
            priceVisibility = 0;
            imageTint = 0;
            typeContainerVisibility = 0;
            name = null;
            discountVisibility = 0;
            offerPermissionIsAllowed = false;
            offerPermission = null;
            offerAllowed = null;
            imageBackgroundTint = 0;
        }

        boolean jallaLiaAllowed;
        // The shop lookup runs only when the price is shown (bit 0x400000). A null holder,
        // LiveData, shop or permission object each give false.
        if ((dirtyFlags & 0x400000L) != 0) {
            LiveData<Shop> liveShop;
            if (itemViewHolder != null) {
                liveShop = itemViewHolder.getLiveShop();
            } else {
                liveShop = null;
            }
            // Registering in slot 0 routes later changes of this LiveData, once a lifecycle owner
            // is set, to onFieldChange with localFieldId 0, which sets bit 0x1 and requests
            // another pass.
            updateLiveDataRegistration(0, liveShop);
            Shop shop;
            if (liveShop != null) {
                shop = liveShop.getValue();
            } else {
                shop = null;
            }
            ShopPermissions shopPermissions;
            if (shop != null) {
                shopPermissions = shop.getPermissions();
            } else {
                shopPermissions = null;
            }
            jallaLiaAllowed = ViewDataBinding.safeUnbox(shopPermissions != null ? shopPermissions.isPreOrderAllowed() : null);
        } else {
            jallaLiaAllowed = false;
        }

        // From here the root visibility is an AND chain, each stage forced false when the one
        // before it is false: price shown, shop allows pre-order, offer allows pre-order, rank
        // absent or allowing, holder disabled, and template not retail.
        long allDirty = dirtyFlags & 0x1fL;
        if (allDirty != 0) {
            if (!priceShown) {
                jallaLiaAllowed = false;
            }
            if (allDirty != 0) {
                if (jallaLiaAllowed) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            jallaLiaAllowed = false;
        }

        // The offer permission is read again here because, on a shop, rank or holder change alone,
        // the item block above was skipped and left offerPermission and offerAllowed null.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (localItem != null) {
                offerPermission = localItem.getPermissions();
            }
            offerPermissionIsAllowed = ViewDataBinding.safeUnbox(offerPermission != null ? offerPermission.isPreOrderAllowed : offerAllowed);
            if ((dirtyFlags & 0x14L) != 0) {
                if (offerPermissionIsAllowed) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        allDirty = dirtyFlags & 0x1fL;
        if (allDirty != 0) {
            if (!jallaLiaAllowed) {
                offerPermissionIsAllowed = false;
            }
            if (allDirty != 0) {
                if (offerPermissionIsAllowed) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            offerPermissionIsAllowed = false;
        }

        long rankDirty = dirtyFlags & 0x100000L;
        boolean rankPreOrderAllowed;
        Rank localRank;
        // The rank lookup runs only when every earlier stage passed (bit 0x100000); slot 1 routes
        // rank changes to onChangeViewHolderLiveRank.
        if (rankDirty != 0) {
            LiveData<Rank> liveRank;
            if (itemViewHolder != null) {
                liveRank = itemViewHolder.getLiveRank();
            } else {
                liveRank = null;
            }
            updateLiveDataRegistration(1, liveRank);
            if (liveRank != null) {
                localRank = liveRank.getValue();
            } else {
                localRank = null;
            }
            RankPermissions rankPermissions;
            if (localRank != null) {
                rankPermissions = localRank.getPermissions();
            } else {
                rankPermissions = null;
            }
            rankPreOrderAllowed = ViewDataBinding.safeUnbox(rankPermissions != null ? rankPermissions.isPreOrderAllowed() : null);
            if (rankDirty != 0) {
                if (rankPreOrderAllowed) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            localRank = null;
            rankPreOrderAllowed = false;
        }

        // A null rank counts as allowing: rankPreOrderAllowed is false, so bit 0x8000000 is set
        // while localRank is null, and preOrderAllowed becomes true. A present rank whose
        // permissions are missing or deny pre-order gives false.
        boolean preOrderAllowed = (dirtyFlags & 0x8000000L) != 0 && localRank == null;
        if ((dirtyFlags & 0x100000L) != 0) {
            if (rankPreOrderAllowed) {
                preOrderAllowed = true;
            }
        } else {
            preOrderAllowed = false;
        }

        allDirty = dirtyFlags & 0x1fL;
        if (allDirty != 0) {
            if (!offerPermissionIsAllowed) {
                preOrderAllowed = false;
            }
            if (allDirty != 0) {
                if (preOrderAllowed) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            preOrderAllowed = false;
        }

        boolean holderDisabled;
        if ((dirtyFlags & 0x40000000L) != 0) {
            // A null holder counts as not enabled, so holderDisabled is true and the chain goes on
            // to the template check.
            holderDisabled = !(itemViewHolder != null ? itemViewHolder.isEnabled() : false);
        } else {
            holderDisabled = false;
        }

        allDirty = dirtyFlags & 0x1fL;
        if (allDirty != 0) {
            if (!preOrderAllowed) {
                holderDisabled = false;
            }
            if (allDirty != 0) {
                if (holderDisabled) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            holderDisabled = false;
        }

        boolean notRetail;
        if ((dirtyFlags & 0x100000000L) != 0) {
            String retailName = Template.RETAIL.name();
            Configurator configurator;
            // A null holder or configurator leaves the template null, and a null name differs from
            // the RETAIL name, so the root can still be shown.
            if (itemViewHolder != null) {
                configurator = itemViewHolder.getConfigurator();
            } else {
                configurator = null;
            }
            Template template;
            if (configurator != null) {
                template = configurator.getTemplate();
            } else {
                template = null;
            }
            // enum names are shared constants, so a reference comparison suffices
            notRetail = (template != null ? template.name() : null) != retailName;
        } else {
            notRetail = false;
        }

        allDirty = dirtyFlags & 0x1fL;
        int rootVisibility;
        if (allDirty != 0) {
            if (!holderDisabled) {
                notRetail = false;
            }
            if (allDirty != 0) {
                if (notRetail) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Example: price shown, every permission allowing, holder disabled and no configurator
            // give VISIBLE; an enabled holder gives GONE at that stage whatever the permissions.
            rootVisibility = notRetail ? View.VISIBLE : View.GONE;
        } else {
            rootVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // setBackgroundTintList and setImageTintList need API 21, so on older devices the
            // tints stay as the layout set them.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                root.setBackgroundTintList(ColorStateList.valueOf(rootTint));
                imageView2.setBackgroundTintList(ColorStateList.valueOf(imageBackgroundTint));
                imageView2.setImageTintList(ColorStateList.valueOf(imageTint));
            }
            imageView.setClickable(itemClickable);
            imageView.setFocusable(itemClickable);
            imageView.setVisibility(discountVisibility);
            imageView2.setClickable(itemClickable);
            imageView2.setFocusable(itemClickable);
            priceView.setVisibility(priceVisibility);
            com.google.android.play.core.assetpacks.c1_2.v1(priceView, priceText);
            TextBindingAdapter.setText(currencySymbolView, currencySymbolsText);
            TextBindingAdapter.setText(title, name);
            // The type label shares the discount view's visibility, so both follow the pre-order
            // counter.
            type.setVisibility(discountVisibility);
            PromotionBindingKt.setWeightText(type, localItem);
            typeContainer.setVisibility(typeContainerVisibility);
            PromotionBindingKt.setLayoutOrientation(typeContainer, localItem);
        }

        // The root visibility is written on any pending low bit, so LiveData or holder changes
        // update it without redoing the item views.
        if ((dirtyFlags & 0x1fL) != 0) {
            root.setVisibility(rootVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the shop LiveData and slot 1 the rank LiveData, as registered in
        // executeBindings; fieldId 0 means the whole value changed. Returning true makes the
        // library request a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewHolderLiveRank(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 alone skips the item block but reruns the whole permission chain.
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 8 is the item variable, 4 the view holder variable
        if (8 == variableId) {
            // A value of another type throws ClassCastException here, while null is accepted and
            // binds empty values.
            item = (Offer) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else {
            if (4 != variableId) {
                return false;
            }
            setViewHolder((HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder) variable);
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone stands for a full rebind: it passes both the 0x14 item test and the 0x1f
            // test in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Called for slot 1 changes; bit 0x2 makes the next pass recheck the rank without redoing the
     * item views.
     */
    public final boolean onChangeViewHolderLiveRank(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final void setViewHolder(HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder holder) {
        viewHolder = holder;
        synchronized (this) {
            // Bit 0x8 reruns the shop, rank, enabled and template checks against the new holder
            // and leaves the item views untouched.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(io.uployal.pro.R.id.thumb_image_view_card_view, 9);
        viewIdToIndex.put(io.uployal.pro.R.id.thumb_image_view, 10);
    }
}

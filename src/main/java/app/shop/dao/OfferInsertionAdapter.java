package app.shop.dao;

import app.offer.Offer;
import categoryinfo.ProductCategory;
import criteriainfo.PromotionCriteria;
import offerinfo.DateRange;
import offerinfo.Permission;
import promotioninfo.Promotion;
import promotioninfo.Promotions;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import variantinfo.OfferVariant;

/**
 * Binds one Offer to the offers insert. Every one of the 51 placeholders is bound on every call,
 * with explicit NULLs for absent values, because Room reuses the compiled statement and a slot
 * left unbound would keep the value from the previous row.
 */
public final class OfferInsertionAdapter extends androidx.room.h_2 {
    public final OfferDaoImpl converters;

    public OfferInsertionAdapter(OfferDaoImpl offerDaoImpl, UployalDatabase database) {
        // The second argument is passed through unchanged to the base class. The update adapter in
        // this package passes 0 instead.
        super(database, 1);
        this.converters = offerDaoImpl;
    }

    @Override
    public String c() {
        // Column order here fixes the bind indexes used in e. Adding, removing or reordering a
        // column means renumbering every later index. With OR ABORT, a conflicting id fails the
        // statement rather than replacing the existing row.
        return "INSERT OR ABORT INTO `offers` (`id`,`name`,`about`,`image_url`,`thumb_image_url`,`outcome`,`ingredients`,`description`,`pub_start_date`,`pub_final_date`,`is_novelty`,`is_favourite`,`is_price_hidden`,`amount_per_view`,`is_bonuses_per_view_available`,`is_bonuses_per_view_collected`,`is_weight`,`weight_unit`,`pre_order_counter`,`pre_order_counter_weight`,`novelty_date_range_lower`,`novelty_date_range_upper`,`variant_id`,`variant_type`,`variant_discount_price`,`variant_product_name`,`variant_product_price`,`variant_product_img_url`,`variant_trade_item_price_in_money`,`variant_trade_item_price_in_bonuses`,`variant_trade_item_cash_back_percentage`,`variant_product_category_id`,`variant_product_category_parent_id`,`variant_product_category_name`,`promotions_is_exists`,`promotions_discount_promotion_id`,`promotions_discount_promotion_type`,`promotions_discount_promotion_name`,`promotions_discount_promotion_percent`,`promotions_discount_promotion_criteria_receipt_total_price`,`promotions_discount_promotion_criteria_dates_range_lower`,`promotions_discount_promotion_criteria_dates_range_upper`,`promotions_cash_back_promotion_id`,`promotions_cash_back_promotion_type`,`promotions_cash_back_promotion_name`,`promotions_cash_back_promotion_percent`,`promotions_cash_back_promotion_criteria_receipt_total_price`,`promotions_cash_back_promotion_criteria_dates_range_lower`,`promotions_cash_back_promotion_criteria_dates_range_upper`,`permission_is_pre_order_allowed`,`permission_is_delivery_allowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void e(h2.f_2 statement, Object obj) {
        Offer offer = (Offer) obj;
        // offerId is a primitive and is bound unconditionally. It is the only required key column,
        // and every other nullable field falls back to NULL.
        statement.W(1, offer.offerId);
        String name = offer.name;
        if (name == null) {
            statement.x0(2);
        } else {
            statement.B(2, name);
        }
        String about = offer.about;
        if (about == null) {
            statement.x0(3);
        } else {
            statement.B(3, about);
        }
        String imageUrl = offer.imageUrl;
        if (imageUrl == null) {
            statement.x0(4);
        } else {
            statement.B(4, imageUrl);
        }
        String thumbImageUrl = offer.thumbImageUrl;
        if (thumbImageUrl == null) {
            statement.x0(5);
        } else {
            statement.B(5, thumbImageUrl);
        }
        String outcome = offer.outcome;
        if (outcome == null) {
            statement.x0(6);
        } else {
            statement.B(6, outcome);
        }
        String ingredients = offer.ingredients;
        if (ingredients == null) {
            statement.x0(7);
        } else {
            statement.B(7, ingredients);
        }
        String description = offer.description;
        if (description == null) {
            statement.x0(8);
        } else {
            statement.B(8, description);
        }
        String publicationStartDate = offer.publicationStartDate;
        if (publicationStartDate == null) {
            statement.x0(9);
        } else {
            statement.B(9, publicationStartDate);
        }
        String publicationFinalDate = offer.publicationFinalDate;
        if (publicationFinalDate == null) {
            statement.x0(10);
        } else {
            statement.B(10, publicationFinalDate);
        }
        // Nullable Booleans are stored as 1, 0 or NULL, which keeps "unknown" distinct from false.
        // The same pattern is repeated for every flag column below.
        Boolean isNovelty = offer.isNovelty;
        Integer isNoveltyValue;
        if (isNovelty == null) {
            isNoveltyValue = null;
        } else {
            isNoveltyValue = isNovelty.booleanValue() ? 1 : 0;
        }
        if (isNoveltyValue == null) {
            statement.x0(11);
        } else {
            statement.W(11, isNoveltyValue.intValue());
        }
        Boolean isFavourite = offer.isFavourite;
        Integer isFavouriteValue;
        if (isFavourite == null) {
            isFavouriteValue = null;
        } else {
            isFavouriteValue = isFavourite.booleanValue() ? 1 : 0;
        }
        if (isFavouriteValue == null) {
            statement.x0(12);
        } else {
            statement.W(12, isFavouriteValue.intValue());
        }
        Boolean isPriceHidden = offer.isPriceHidden;
        Integer isPriceHiddenValue;
        if (isPriceHidden == null) {
            isPriceHiddenValue = null;
        } else {
            isPriceHiddenValue = isPriceHidden.booleanValue() ? 1 : 0;
        }
        if (isPriceHiddenValue == null) {
            statement.x0(13);
        } else {
            statement.W(13, isPriceHiddenValue.intValue());
        }
        String amountPerView = offer.amountPerView;
        if (amountPerView == null) {
            statement.x0(14);
        } else {
            statement.B(14, amountPerView);
        }
        Boolean isBonusesPerViewAvailable = offer.isBonusesPerViewAvailable;
        Integer isBonusesPerViewAvailableValue;
        if (isBonusesPerViewAvailable == null) {
            isBonusesPerViewAvailableValue = null;
        } else {
            isBonusesPerViewAvailableValue = isBonusesPerViewAvailable.booleanValue() ? 1 : 0;
        }
        if (isBonusesPerViewAvailableValue == null) {
            statement.x0(15);
        } else {
            statement.W(15, isBonusesPerViewAvailableValue.intValue());
        }
        Boolean isBonusesPerViewCollected = offer.isBonusesPerViewCollected;
        Integer isBonusesPerViewCollectedValue;
        if (isBonusesPerViewCollected == null) {
            isBonusesPerViewCollectedValue = null;
        } else {
            isBonusesPerViewCollectedValue = isBonusesPerViewCollected.booleanValue() ? 1 : 0;
        }
        if (isBonusesPerViewCollectedValue == null) {
            statement.x0(16);
        } else {
            statement.W(16, isBonusesPerViewCollectedValue.intValue());
        }
        Boolean isWeight = offer.isWeight;
        Integer isWeightValue;
        if (isWeight == null) {
            isWeightValue = null;
        } else {
            isWeightValue = isWeight.booleanValue() ? 1 : 0;
        }
        if (isWeightValue == null) {
            statement.x0(17);
        } else {
            statement.W(17, isWeightValue.intValue());
        }
        Float weightUnit = offer.weightUnit;
        if (weightUnit == null) {
            statement.x0(18);
        } else {
            statement.H(18, weightUnit.floatValue());
        }
        // cachedHash goes into pre_order_counter and weight goes into pre_order_counter_weight.
        // The bind positions follow the column list, not the field names, so these pairings must
        // stay in step with the SQL.
        statement.W(19, offer.cachedHash);
        statement.H(20, offer.weight);
        DateRange noveltyDatesRange = offer.noveltyDatesRange;
        // Slots 21 and 22 hold the novelty range. Both are nulled together when the range object
        // is absent.
        if (noveltyDatesRange != null) {
            String lower = noveltyDatesRange.lower;
            if (lower == null) {
                statement.x0(21);
            } else {
                statement.B(21, lower);
            }
            String upper = noveltyDatesRange.upper;
            if (upper == null) {
                statement.x0(22);
            } else {
                statement.B(22, upper);
            }
        } else {
            statement.x0(21);
            statement.x0(22);
        }
        OfferDaoImpl dao = this.converters;
        OfferVariant offerVariant = offer.variant;
        if (offerVariant != null) {
            Integer variantId = offerVariant.id;
            if (variantId == null) {
                statement.x0(23);
            } else {
                statement.W(23, variantId.intValue());
            }
            // The converter itself is not used for the enum. It is dereferenced only so that a
            // null converter fails here, and the type is stored by enum name. Renaming an enum
            // constant therefore breaks rows that were already stored.
            dao.variantConverter.getClass();
            OfferVariantType variantType = offerVariant.type;
            String variantTypeName = variantType != null ? variantType.name() : null;
            if (variantTypeName == null) {
                statement.x0(24);
            } else {
                statement.B(24, variantTypeName);
            }
            String discountPrice = offerVariant.discountPrice;
            if (discountPrice == null) {
                statement.x0(25);
            } else {
                statement.B(25, discountPrice);
            }
            String productName = offerVariant.productName;
            if (productName == null) {
                statement.x0(26);
            } else {
                statement.B(26, productName);
            }
            String productPrice = offerVariant.productPrice;
            if (productPrice == null) {
                statement.x0(27);
            } else {
                statement.B(27, productPrice);
            }
            String productImgUrl = offerVariant.productImgUrl;
            if (productImgUrl == null) {
                statement.x0(28);
            } else {
                statement.B(28, productImgUrl);
            }
            String tradeItemPriceInMoney = offerVariant.tradeItemPriceInMoney;
            if (tradeItemPriceInMoney == null) {
                statement.x0(29);
            } else {
                statement.B(29, tradeItemPriceInMoney);
            }
            Long tradeItemPriceInBonuses = offerVariant.tradeItemPriceInBonuses;
            if (tradeItemPriceInBonuses == null) {
                statement.x0(30);
            } else {
                statement.W(30, tradeItemPriceInBonuses.longValue());
            }
            Integer tradeItemCashBackPercentage = offerVariant.tradeItemCashBackPercentage;
            if (tradeItemCashBackPercentage == null) {
                statement.x0(31);
            } else {
                statement.W(31, tradeItemCashBackPercentage.intValue());
            }
            ProductCategory productCategory = offerVariant.productCategory;
            // A null category clears slots 32 to 34, while the other variant fields in 23 to 31
            // are still bound.
            if (productCategory != null) {
                Integer categoryId = productCategory.id;
                if (categoryId == null) {
                    statement.x0(32);
                } else {
                    statement.W(32, categoryId.intValue());
                }
                Integer parentId = productCategory.parentId;
                if (parentId == null) {
                    statement.x0(33);
                } else {
                    statement.W(33, parentId.intValue());
                }
                String categoryName = productCategory.name;
                if (categoryName == null) {
                    statement.x0(34);
                } else {
                    statement.B(34, categoryName);
                }
            } else {
                statement.x0(32);
                statement.x0(33);
                statement.x0(34);
            }
        } else {
            statement.x0(23);
            statement.x0(24);
            statement.x0(25);
            statement.x0(26);
            statement.x0(27);
            statement.x0(28);
            statement.x0(29);
            statement.x0(30);
            statement.x0(31);
            statement.x0(32);
            statement.x0(33);
            statement.x0(34);
        }
        Promotions promotions = offer.promotions;
        if (promotions != null) {
            Boolean isExists = promotions.isExists;
            Integer isExistsValue;
            if (isExists == null) {
                isExistsValue = null;
            } else {
                isExistsValue = isExists.booleanValue() ? 1 : 0;
            }
            if (isExistsValue == null) {
                statement.x0(35);
            } else {
                statement.W(35, isExistsValue.intValue());
            }
            // The discount promotion uses slots 36 to 42 and the cash-back promotion uses 43 to
            // 49. The two blocks are structured identically and are offset by 7.
            Promotion promotion = promotions.discountPromotion;
            if (promotion != null) {
                Integer discountPromotionId = promotion.id;
                if (discountPromotionId == null) {
                    statement.x0(36);
                } else {
                    statement.W(36, discountPromotionId.intValue());
                }
                // As with the variant type, this call only forces a null check on the converter.
                // The promotion type is stored as its enum name.
                dao.promotionConverter.getClass();
                PromotionType discountPromotionType = promotion.type;
                String discountPromotionTypeName = discountPromotionType != null ? discountPromotionType.name() : null;
                if (discountPromotionTypeName == null) {
                    statement.x0(37);
                } else {
                    statement.B(37, discountPromotionTypeName);
                }
                String discountPromotionName = promotion.name;
                if (discountPromotionName == null) {
                    statement.x0(38);
                } else {
                    statement.B(38, discountPromotionName);
                }
                String discountPercent = promotion.percent;
                if (discountPercent == null) {
                    statement.x0(39);
                } else {
                    statement.B(39, discountPercent);
                }
                PromotionCriteria promotionCriteria = promotion.criteria;
                if (promotionCriteria != null) {
                    String receiptTotalPrice = promotionCriteria.getReceiptTotalPrice();
                    if (receiptTotalPrice == null) {
                        statement.x0(40);
                    } else {
                        statement.B(40, receiptTotalPrice);
                    }
                    // This is criteriainfo.DateRange, which is a different type from the
                    // offerinfo.DateRange used for the novelty range, and it is read through
                    // getters.
                    criteriainfo.DateRange promotionCriteriaDatesRange = promotionCriteria.getDatesRange();
                    if (promotionCriteriaDatesRange != null) {
                        String datesLower = promotionCriteriaDatesRange.getLower();
                        if (datesLower == null) {
                            statement.x0(41);
                        } else {
                            statement.B(41, datesLower);
                        }
                        String datesUpper = promotionCriteriaDatesRange.getUpper();
                        if (datesUpper == null) {
                            statement.x0(42);
                        } else {
                            statement.B(42, datesUpper);
                        }
                    } else {
                        statement.x0(41);
                        statement.x0(42);
                    }
                } else {
                    statement.x0(40);
                    statement.x0(41);
                    statement.x0(42);
                }
            } else {
                statement.x0(36);
                statement.x0(37);
                statement.x0(38);
                statement.x0(39);
                statement.x0(40);
                statement.x0(41);
                statement.x0(42);
            }
            Promotion cashBackPromotion = promotions.cashBackPromotion;
            if (cashBackPromotion != null) {
                Integer cashBackPromotionId = cashBackPromotion.id;
                if (cashBackPromotionId == null) {
                    statement.x0(43);
                } else {
                    statement.W(43, cashBackPromotionId.intValue());
                }
                dao.promotionConverter.getClass();
                PromotionType cashBackPromotionType = cashBackPromotion.type;
                String cashBackPromotionTypeName = cashBackPromotionType != null ? cashBackPromotionType.name() : null;
                if (cashBackPromotionTypeName == null) {
                    statement.x0(44);
                } else {
                    statement.B(44, cashBackPromotionTypeName);
                }
                String cashBackPromotionName = cashBackPromotion.name;
                if (cashBackPromotionName == null) {
                    statement.x0(45);
                } else {
                    statement.B(45, cashBackPromotionName);
                }
                String cashBackPercent = cashBackPromotion.percent;
                if (cashBackPercent == null) {
                    statement.x0(46);
                } else {
                    statement.B(46, cashBackPercent);
                }
                PromotionCriteria cashBackPromotionCriteria = cashBackPromotion.criteria;
                if (cashBackPromotionCriteria != null) {
                    String cashBackReceiptTotalPrice = cashBackPromotionCriteria.getReceiptTotalPrice();
                    if (cashBackReceiptTotalPrice == null) {
                        statement.x0(47);
                    } else {
                        statement.B(47, cashBackReceiptTotalPrice);
                    }
                    criteriainfo.DateRange cashBackPromotionCriteriaDatesRange = cashBackPromotionCriteria.getDatesRange();
                    if (cashBackPromotionCriteriaDatesRange != null) {
                        String cashBackDatesLower = cashBackPromotionCriteriaDatesRange.getLower();
                        if (cashBackDatesLower == null) {
                            statement.x0(48);
                        } else {
                            statement.B(48, cashBackDatesLower);
                        }
                        String cashBackDatesUpper = cashBackPromotionCriteriaDatesRange.getUpper();
                        if (cashBackDatesUpper == null) {
                            statement.x0(49);
                        } else {
                            statement.B(49, cashBackDatesUpper);
                        }
                    } else {
                        statement.x0(48);
                        statement.x0(49);
                    }
                } else {
                    statement.x0(47);
                    statement.x0(48);
                    statement.x0(49);
                }
            } else {
                statement.x0(43);
                statement.x0(44);
                statement.x0(45);
                statement.x0(46);
                statement.x0(47);
                statement.x0(48);
                statement.x0(49);
            }
        } else {
            statement.x0(35);
            statement.x0(36);
            statement.x0(37);
            statement.x0(38);
            statement.x0(39);
            statement.x0(40);
            statement.x0(41);
            statement.x0(42);
            statement.x0(43);
            statement.x0(44);
            statement.x0(45);
            statement.x0(46);
            statement.x0(47);
            statement.x0(48);
            statement.x0(49);
        }
        Permission permissions = offer.permissions;
        // Permissions are the last columns, so returning early after nulling 50 and 51 still
        // leaves every slot bound.
        if (permissions == null) {
            statement.x0(50);
            statement.x0(51);
            return;
        }
        Boolean isPreOrderAllowed = permissions.isPreOrderAllowed;
        Integer isPreOrderAllowedValue;
        if (isPreOrderAllowed == null) {
            isPreOrderAllowedValue = null;
        } else {
            isPreOrderAllowedValue = isPreOrderAllowed.booleanValue() ? 1 : 0;
        }
        if (isPreOrderAllowedValue == null) {
            statement.x0(50);
        } else {
            statement.W(50, isPreOrderAllowedValue.intValue());
        }
        Boolean isDeliveryAllowed = permissions.isDeliveryAllowed;
        Integer isDeliveryAllowedValue = null;
        if (isDeliveryAllowed != null) {
            isDeliveryAllowedValue = Integer.valueOf(isDeliveryAllowed.booleanValue() ? 1 : 0);
        }
        if (isDeliveryAllowedValue == null) {
            statement.x0(51);
        } else {
            statement.W(51, isDeliveryAllowedValue.intValue());
        }
    }
}

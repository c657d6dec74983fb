package app.shop.dao;

import androidx.room.h_2;
import app.offer.Offer;
import categories.ProductCategory;
import criteria.CriteriaDateRange;
import criteria.PromotionCriteria;
import details.DateRange;
import details.Permission;
import h2.f_2;
import promotions.Promotion;
import promotions.Promotions;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import variants.OfferVariant;

/**
 * Room update adapter for the offers table; it writes every column of an Offer, including the
 * flattened variant, promotions and permission fields.
 */
public final class OfferUpdater extends h_2 {
    public final OfferDaoImpl converters;
    public OfferUpdater(OfferDaoImpl offersDao, UployalDatabase uployalDatabase) {
        // The second argument is passed to the base adapter unchanged.
        super(uployalDatabase,0);
        this.converters = offersDao;
    }

    @Override
    public final String createQuery() {
        // The SET list has 51 placeholders followed by the id in the WHERE clause, 52 in all, and
        // the binding indexes below follow this exact order. UPDATE OR ABORT stops the statement
        // on a constraint conflict, so changing the id to one already in use fails.
        return "UPDATE OR ABORT `offers` SET `id` = ?,`name` = ?,`about` = ?,`image_url` = ?,`thumb_image_url` = ?,`outcome` = ?,`ingredients` = ?,`description` = ?,`pub_start_date` = ?,`pub_final_date` = ?,`is_novelty` = ?,`is_favourite` = ?,`is_price_hidden` = ?,`amount_per_view` = ?,`is_bonuses_per_view_available` = ?,`is_bonuses_per_view_collected` = ?,`is_weight` = ?,`weight_unit` = ?,`pre_order_counter` = ?,`pre_order_counter_weight` = ?,`novelty_date_range_lower` = ?,`novelty_date_range_upper` = ?,`variant_id` = ?,`variant_type` = ?,`variant_discount_price` = ?,`variant_product_name` = ?,`variant_product_price` = ?,`variant_product_img_url` = ?,`variant_trade_item_price_in_money` = ?,`variant_trade_item_price_in_bonuses` = ?,`variant_trade_item_cash_back_percentage` = ?,`variant_product_category_id` = ?,`variant_product_category_parent_id` = ?,`variant_product_category_name` = ?,`promotions_is_exists` = ?,`promotions_discount_promotion_id` = ?,`promotions_discount_promotion_type` = ?,`promotions_discount_promotion_name` = ?,`promotions_discount_promotion_percent` = ?,`promotions_discount_promotion_criteria_receipt_total_price` = ?,`promotions_discount_promotion_criteria_dates_range_lower` = ?,`promotions_discount_promotion_criteria_dates_range_upper` = ?,`promotions_cash_back_promotion_id` = ?,`promotions_cash_back_promotion_type` = ?,`promotions_cash_back_promotion_name` = ?,`promotions_cash_back_promotion_percent` = ?,`promotions_cash_back_promotion_criteria_receipt_total_price` = ?,`promotions_cash_back_promotion_criteria_dates_range_lower` = ?,`promotions_cash_back_promotion_criteria_dates_range_upper` = ?,`permission_is_pre_order_allowed` = ?,`permission_is_delivery_allowed` = ? WHERE `id` = ?";
    }

    // Binds every column in the order of the query; the last argument is the id of the WHERE clause.
    @Override
    public final void e(f_2 statement, Object obj) {
        Offer offer = (Offer) obj;
        // Index 1 rewrites the id; index 52 holds the same offerId for the WHERE clause, so the
        // row keeps its id.
        statement.W(1, offer.offerId);
        String str = offer.name;
        if (str == null) {
            statement.x0(2);
        } else {
            statement.B(2, str);
        }
        str = offer.about;
        if (str == null) {
            statement.x0(3);
        } else {
            statement.B(3, str);
        }
        str = offer.imageUrl;
        if (str == null) {
            statement.x0(4);
        } else {
            statement.B(4, str);
        }
        str = offer.thumbImageUrl;
        if (str == null) {
            statement.x0(5);
        } else {
            statement.B(5, str);
        }
        str = offer.outcome;
        if (str == null) {
            statement.x0(6);
        } else {
            statement.B(6, str);
        }
        str = offer.ingredients;
        if (str == null) {
            statement.x0(7);
        } else {
            statement.B(7, str);
        }
        str = offer.description;
        if (str == null) {
            statement.x0(8);
        } else {
            statement.B(8, str);
        }
        str = offer.publicationStartDate;
        if (str == null) {
            statement.x0(9);
        } else {
            statement.B(9, str);
        }
        str = offer.publicationFinalDate;
        if (str == null) {
            statement.x0(10);
        } else {
            statement.B(10, str);
        }
        Boolean bool = offer.isNovelty;
        // Nullable booleans become 1, 0 or SQL NULL, so an unknown flag is stored as NULL and not
        // as false.
        Integer flag;
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.x0(11);
        } else {
            statement.W(11, flag.intValue());
        }
        bool = offer.isFavourite;
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.x0(12);
        } else {
            statement.W(12, flag.intValue());
        }
        bool = offer.isPriceHidden;
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.x0(13);
        } else {
            statement.W(13, flag.intValue());
        }
        String str3 = offer.amountPerView;
        if (str3 == null) {
            statement.x0(14);
        } else {
            statement.B(14, str3);
        }
        bool = offer.isBonusesPerViewAvailable;
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.x0(15);
        } else {
            statement.W(15, flag.intValue());
        }

        bool = offer.isBonusesPerViewCollected;
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.x0(16);
        } else {
            statement.W(16, flag.intValue());
        }

        bool = offer.isWeight;
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.x0(17);
        } else {
            statement.W(17, flag.intValue());
        }
        Float weightUnit = offer.weightUnit;
        if (weightUnit == null) {
            statement.x0(18);
        } else {
            statement.H(18, weightUnit.floatValue());
        }
        // Both pre-order counters are primitives and are always bound, never NULL.
        statement.W(19, offer.preOrderCounter);
        statement.H(20, offer.preOrderCounterWeight);
        DateRange dateRange = offer.noveltyDatesRange;
        // A missing novelty range nulls both of its columns, so bounds from an earlier write don't
        // linger.
        if (dateRange != null) {
            str3 = dateRange.lower;
            if (str3 == null) {
                statement.x0(21);
            } else {
                statement.B(21, str3);
            }
            str3 = dateRange.upper;
            if (str3 != null) {
                statement.B(22, str3);
            } else {
                statement.x0(22);
            }
        } else {
            statement.x0(21);
            statement.x0(22);
        }

        OfferDaoImpl converters = this.converters;
        OfferVariant offerVariant = offer.variant;
        // When there is no variant, all twelve of its columns (23 to 34) are nulled, category
        // columns included.
        if (offerVariant != null) {
            Integer num = offerVariant.id;
            if (num == null) {
                statement.x0(23);
            } else {
                statement.W(23, num.intValue());
            }
            // The getClass call only forces a null check on the converter; the enum type is stored
            // by its name.
            converters.variantConverter.getClass();
            OfferVariantType variantType = offerVariant.type;
            String typeName;
            if (variantType != null) {
                // The enum is stored by its name, so renaming a constant breaks reading rows that
                // were already written.
                typeName = variantType.name();
            } else {
                typeName = null;
            }
            if (typeName == null) {
                statement.x0(24);
            } else {
                statement.B(24, typeName);
            }
            str = offerVariant.discountPrice;
            if (str == null) {
                statement.x0(25);
            } else {
                statement.B(25, str);
            }
            str = offerVariant.productName;
            if (str == null) {
                statement.x0(26);
            } else {
                statement.B(26, str);
            }
            str = offerVariant.productPrice;
            if (str == null) {
                statement.x0(27);
            } else {
                statement.B(27, str);
            }
            str = offerVariant.productImgUrl;
            if (str == null) {
                statement.x0(28);
            } else {
                statement.B(28, str);
            }
            str = offerVariant.tradeItemPriceInMoney;
            if (str == null) {
                statement.x0(29);
            } else {
                statement.B(29, str);
            }
            Long priceInBonuses = offerVariant.tradeItemPriceInBonuses;
            if (priceInBonuses == null) {
                statement.x0(30);
            } else {
                // The bonus price is bound as a long, so values above the int range are kept.
                statement.W(30, priceInBonuses.longValue());
            }
            num = offerVariant.tradeItemCashBackPercentage;
            if (num == null) {
                statement.x0(31);
            } else {
                statement.W(31, num.intValue());
            }
            ProductCategory category = offerVariant.category;
            if (category != null) {
                num = category.id;
                if (num == null) {
                    statement.x0(32);
                } else {
                    statement.W(32, num.intValue());
                }
                num = category.parentId;
                if (num == null) {
                    statement.x0(33);
                } else {
                    statement.W(33, num.intValue());
                }
                str = category.name;
                if (str == null) {
                    statement.x0(34);
                } else {
                    statement.B(34, str);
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
        // With no promotions object, columns 35 to 49 are all nulled; each absent promotion nulls
        // its own block of seven.
        Promotions promotions = offer.promotions;
        if (promotions != null) {
            bool = promotions.exists;
            if (bool == null) {
                flag = null;
            } else {
                flag = bool.booleanValue() ? 1 : 0;
            }
            if (flag == null) {
                statement.x0(35);
            } else {
                statement.W(35, flag.intValue());
            }
            // The discount block uses 36 to 42 and the cash-back block 43 to 49; both have the
            // same layout, so a change to one must be made to the other.
            Promotion promotion = promotions.discount;
            if (promotion != null) {
                Integer num = promotion.id;
                if (num == null) {
                    statement.x0(36);
                } else {
                    statement.W(36, num.intValue());
                }
                converters.promotionTypeConverter.getClass();
                PromotionType promotionType = promotion.type;
                String typeName;
                if (promotionType != null) {
                    typeName = promotionType.name();
                } else {
                    typeName = null;
                }
                if (typeName == null) {
                    statement.x0(37);
                } else {
                    statement.B(37, typeName);
                }
                str = promotion.name;
                if (str == null) {
                    statement.x0(38);
                } else {
                    statement.B(38, str);
                }
                str = promotion.percent;
                if (str == null) {
                    statement.x0(39);
                } else {
                    statement.B(39, str);
                }
                PromotionCriteria criteria = promotion.criteria;
                if (criteria != null) {
                    // The receipt total and the date bounds are bound as strings as returned by
                    // the criteria getters.
                    if (criteria.getReceiptTotalPrice() == null) {
                        statement.x0(40);
                    } else {
                        statement.B(40, criteria.getReceiptTotalPrice());
                    }
                    CriteriaDateRange datesRange = criteria.getDatesRange();
                    if (datesRange != null) {
                        if (datesRange.getLower() == null) {
                            statement.x0(41);
                        } else {
                            statement.B(41, datesRange.getLower());
                        }
                        if (datesRange.getUpper() == null) {
                            statement.x0(42);
                        } else {
                            statement.B(42, datesRange.getUpper());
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
            promotion = promotions.cashBack;
            if (promotion != null) {
                Integer num = promotion.id;
                if (num == null) {
                    statement.x0(43);
                } else {
                    statement.W(43, num.intValue());
                }
                converters.promotionTypeConverter.getClass();
                PromotionType promotionType = promotion.type;
                String typeName;
                if (promotionType != null) {
                    typeName = promotionType.name();
                } else {
                    typeName = null;
                }
                if (typeName == null) {
                    statement.x0(44);
                } else {
                    statement.B(44, typeName);
                }
                str = promotion.name;
                if (str == null) {
                    statement.x0(45);
                } else {
                    statement.B(45, str);
                }
                str = promotion.percent;
                if (str == null) {
                    statement.x0(46);
                } else {
                    statement.B(46, str);
                }
                PromotionCriteria criteria = promotion.criteria;
                if (criteria != null) {
                    if (criteria.getReceiptTotalPrice() == null) {
                        statement.x0(47);
                    } else {
                        statement.B(47, criteria.getReceiptTotalPrice());
                    }
                    CriteriaDateRange datesRange = criteria.getDatesRange();
                    if (datesRange != null) {
                        if (datesRange.getLower() == null) {
                            statement.x0(48);
                        } else {
                            statement.B(48, datesRange.getLower());
                        }
                        if (datesRange.getUpper() == null) {
                            statement.x0(49);
                        } else {
                            statement.B(49, datesRange.getUpper());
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
        // Without a permission object both permission columns are nulled.
        Permission permission = offer.permissions;
        if (permission != null) {
            bool = permission.isPreOrderAllowed;
            if (bool == null) {
                flag = null;
            } else {
                flag = bool.booleanValue() ? 1 : 0;
            }
            if (flag == null) {
                statement.x0(50);
            } else {
                statement.W(50, flag.intValue());
            }
            bool = permission.isDeliveryAllowed;
            if (bool == null) {
                flag = null;
            } else {
                flag = bool.booleanValue() ? 1 : 0;
            }
            if (flag != null) {
                statement.W(51, flag.intValue());
            } else {
                statement.x0(51);
            }
        } else {
            statement.x0(50);
            statement.x0(51);
        }
        statement.W(52, offer.offerId);
    }
}

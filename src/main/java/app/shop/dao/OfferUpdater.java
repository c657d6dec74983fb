/*
 * Writes one Offer back to the offers table as a single UPDATE matched on the offer's id,
 * flattening its nested variant, product category, discount and cash-back promotions, and
 * permissions into prefixed columns. Room's update adapter compiles createQuery once and calls
 * bind for each entity, so the placeholder order in the SQL and the index numbers in bind form one
 * contract. A null nested object nulls every column it owns, nullable Booleans become 1, 0 or
 * NULL, and enum values are stored by their constant name.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import app.offer.Offer;
import category.ProductCategory;
import app.model.promotion.DateRange;
import app.model.promotion.PromotionCriteria;
import common.Permission;
import promotion.Promotion;
import promotion.Promotions;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import variety.OfferVariant;

public final class OfferUpdater extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * The DAO that owns this adapter; bind reads its variantConverter and promotionConverter, but
     * only getClass is called on them, so a null converter field throws NullPointerException
     * before the type column is bound.
     */
    public final OfferDaoImpl converters;
    public OfferUpdater(OfferDaoImpl offersDao, UployalDatabase uployalDatabase) {
        super(uployalDatabase);
        this.converters = offersDao;
    }

    @Override
    public final String createQuery() {
        // There are 51 SET placeholders and one WHERE placeholder, 52 in all; inserting a column
        // in the middle shifts every later index in bind. OR ABORT makes a constraint failure stop
        // this statement and undo its own changes, leaving earlier statements of the transaction
        // intact.
        return "UPDATE OR ABORT `offers` SET `id` = ?,`name` = ?,`about` = ?,`image_url` = ?,`thumb_image_url` = ?,`outcome` = ?,`ingredients` = ?,`description` = ?,`pub_start_date` = ?,`pub_final_date` = ?,`is_novelty` = ?,`is_favourite` = ?,`is_price_hidden` = ?,`amount_per_view` = ?,`is_bonuses_per_view_available` = ?,`is_bonuses_per_view_collected` = ?,`is_weight` = ?,`weight_unit` = ?,`pre_order_counter` = ?,`pre_order_counter_weight` = ?,`novelty_date_range_lower` = ?,`novelty_date_range_upper` = ?,`variant_id` = ?,`variant_type` = ?,`variant_discount_price` = ?,`variant_product_name` = ?,`variant_product_price` = ?,`variant_product_img_url` = ?,`variant_trade_item_price_in_money` = ?,`variant_trade_item_price_in_bonuses` = ?,`variant_trade_item_cash_back_percentage` = ?,`variant_product_category_id` = ?,`variant_product_category_parent_id` = ?,`variant_product_category_name` = ?,`promotions_is_exists` = ?,`promotions_discount_promotion_id` = ?,`promotions_discount_promotion_type` = ?,`promotions_discount_promotion_name` = ?,`promotions_discount_promotion_percent` = ?,`promotions_discount_promotion_criteria_receipt_total_price` = ?,`promotions_discount_promotion_criteria_dates_range_lower` = ?,`promotions_discount_promotion_criteria_dates_range_upper` = ?,`promotions_cash_back_promotion_id` = ?,`promotions_cash_back_promotion_type` = ?,`promotions_cash_back_promotion_name` = ?,`promotions_cash_back_promotion_percent` = ?,`promotions_cash_back_promotion_criteria_receipt_total_price` = ?,`promotions_cash_back_promotion_criteria_dates_range_lower` = ?,`promotions_cash_back_promotion_criteria_dates_range_upper` = ?,`permission_is_pre_order_allowed` = ?,`permission_is_delivery_allowed` = ? WHERE `id` = ?";
    }

    // Binds every column in the order of the query; the last argument is the id of the WHERE clause.
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Offer offer = (Offer) obj;
        // The same id goes to position 1 and to position 52, so the SET clause rewrites id with
        // the value that already matched and the row keeps its key.
        statement.bindLong(1, offer.getId());
        // Each nullable String takes an explicit NULL branch because Android's bindString rejects
        // a null value.
        String str = offer.getName();
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        str = offer.getAbout();
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        str = offer.getImageUrl();
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        str = offer.getThumbImageUrl();
        if (str == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str);
        }
        str = offer.getOutcome();
        if (str == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str);
        }
        str = offer.getIngredients();
        if (str == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str);
        }
        str = offer.getDescription();
        if (str == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str);
        }
        // Publication dates are stored as the raw strings the Offer holds, with no parsing or
        // format check.
        str = offer.getPublicationStartDate();
        if (str == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str);
        }
        str = offer.getPublicationFinalDate();
        if (str == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str);
        }
        // Nullable Booleans keep three states: TRUE binds 1, FALSE binds 0 and null binds SQL
        // NULL, so an unknown flag stays distinct from false.
        Boolean bool = offer.isNovelty();
        Integer flag;
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, flag.intValue());
        }
        bool = offer.isFavourite();
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, flag.intValue());
        }
        bool = offer.isPriceHidden();
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, flag.intValue());
        }
        // The amount per view is kept as text, not as a number.
        String str3 = offer.getAmountPerView();
        if (str3 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, str3);
        }
        bool = offer.isBonusesPerViewAvailable();
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, flag.intValue());
        }

        bool = offer.isBonusesPerViewCollected();
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, flag.intValue());
        }

        bool = offer.isWeight();
        if (bool == null) {
            flag = null;
        } else {
            flag = bool.booleanValue() ? 1 : 0;
        }
        if (flag == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, flag.intValue());
        }
        // The Float is widened to double for binding, so 0.1f is stored as 0.10000000149011612
        // rather than 0.1.
        Float weightUnit = offer.getWeightUnit();
        if (weightUnit == null) {
            statement.bindNull(18);
        } else {
            statement.bindDouble(18, weightUnit.floatValue());
        }
        // These two values are bound with no null branch; note that column 20,
        // pre_order_counter_weight, takes offer.getWeight().
        statement.bindLong(19, offer.getPreOrderCounter());
        statement.bindDouble(20, offer.getWeight());
        // A missing novelty range nulls both columns 21 and 22; otherwise each bound is bound or
        // nulled on its own, so a range with only a lower date is kept as such.
        DateRange dateRange = offer.getNoveltyDatesRange();
        if (dateRange != null) {
            str3 = dateRange.getLower();
            if (str3 == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, str3);
            }
            str3 = dateRange.getUpper();
            if (str3 != null) {
                statement.bindString(22, str3);
            } else {
                statement.bindNull(22);
            }
        } else {
            statement.bindNull(21);
            statement.bindNull(22);
        }

        // Copied into a local only so the converter fields can be reached while binding the
        // variant and the promotions.
        OfferDaoImpl converters = this.converters;
        OfferVariant offerVariant = offer.getVariant();
        // With no variant, all twelve variant columns 23 to 34, including the category ones, are
        // nulled so no old values stay in the row.
        if (offerVariant != null) {
            Integer num = offerVariant.id;
            if (num == null) {
                statement.bindNull(23);
            } else {
                statement.bindLong(23, num.intValue());
            }
            // The type is stored as the enum constant's name(), so renaming a constant changes the
            // text written for it.
            converters.variantConverter.getClass();
            OfferVariantType variantType = offerVariant.type;
            String typeName;
            if (variantType != null) {
                typeName = variantType.name();
            } else {
                typeName = null;
            }
            if (typeName == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, typeName);
            }
            str = offerVariant.discountPrice;
            if (str == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, str);
            }
            str = offerVariant.productName;
            if (str == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, str);
            }
            str = offerVariant.productPrice;
            if (str == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, str);
            }
            str = offerVariant.productImageUrl;
            if (str == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, str);
            }
            str = offerVariant.tradeItemPriceInMoney;
            if (str == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, str);
            }
            // The bonus price is a Long bound as a 64-bit integer, while the cash-back percentage
            // right after is an Integer.
            Long priceInBonuses = offerVariant.tradeItemPriceInBonuses;
            if (priceInBonuses == null) {
                statement.bindNull(30);
            } else {
                statement.bindLong(30, priceInBonuses.longValue());
            }
            num = offerVariant.tradeItemCashBackPercentage;
            if (num == null) {
                statement.bindNull(31);
            } else {
                statement.bindLong(31, num.intValue());
            }
            // A missing category nulls its three columns 32 to 34 while the other variant fields
            // are still written.
            ProductCategory category = offerVariant.productCategory;
            if (category != null) {
                num = category.id;
                if (num == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, num.intValue());
                }
                num = category.parentId;
                if (num == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, num.intValue());
                }
                str = category.name;
                if (str == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, str);
                }
            } else {
                statement.bindNull(32);
                statement.bindNull(33);
                statement.bindNull(34);
            }
        } else {
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
        }
        // With no promotions object, all fifteen columns 35 to 49 are nulled, covering the exists
        // flag and both promotions.
        Promotions promotions = offer.getPromotions();
        if (promotions != null) {
            bool = promotions.isExists;
            if (bool == null) {
                flag = null;
            } else {
                flag = bool.booleanValue() ? 1 : 0;
            }
            if (flag == null) {
                statement.bindNull(35);
            } else {
                statement.bindLong(35, flag.intValue());
            }
            // The discount promotion fills positions 36 to 42 in the order id, type, name,
            // percent, receipt total price, date lower and date upper.
            Promotion promotion = promotions.discountPromotion;
            if (promotion != null) {
                Integer num = promotion.id;
                if (num == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, num.intValue());
                }
                // Same name() rule as the variant type: the promotion type is written as its
                // constant's text or NULL.
                converters.promotionConverter.getClass();
                PromotionType promotionType = promotion.type;
                String typeName;
                if (promotionType != null) {
                    typeName = promotionType.name();
                } else {
                    typeName = null;
                }
                if (typeName == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, typeName);
                }
                str = promotion.name;
                if (str == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, str);
                }
                str = promotion.percent;
                if (str == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, str);
                }
                // Without criteria, positions 40 to 42 are nulled; with criteria but no date
                // range, only 41 and 42 are.
                PromotionCriteria criteria = promotion.criteria;
                if (criteria != null) {
                    if (criteria.getReceiptTotalPrice() == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, criteria.getReceiptTotalPrice());
                    }
                    DateRange datesRange = criteria.getDatesRange();
                    if (datesRange != null) {
                        if (datesRange.getLower() == null) {
                            statement.bindNull(41);
                        } else {
                            statement.bindString(41, datesRange.getLower());
                        }
                        if (datesRange.getUpper() == null) {
                            statement.bindNull(42);
                        } else {
                            statement.bindString(42, datesRange.getUpper());
                        }
                    } else {
                        statement.bindNull(41);
                        statement.bindNull(42);
                    }
                } else {
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                }
            } else {
                statement.bindNull(36);
                statement.bindNull(37);
                statement.bindNull(38);
                statement.bindNull(39);
                statement.bindNull(40);
                statement.bindNull(41);
                statement.bindNull(42);
            }
            // The cash-back promotion repeats the discount layout shifted by seven, so its name
            // goes to 45 where the discount name went to 38.
            promotion = promotions.cashBackPromotion;
            if (promotion != null) {
                Integer num = promotion.id;
                if (num == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindLong(43, num.intValue());
                }
                converters.promotionConverter.getClass();
                PromotionType promotionType = promotion.type;
                String typeName;
                if (promotionType != null) {
                    typeName = promotionType.name();
                } else {
                    typeName = null;
                }
                if (typeName == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, typeName);
                }
                str = promotion.name;
                if (str == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, str);
                }
                str = promotion.percent;
                if (str == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, str);
                }
                PromotionCriteria criteria = promotion.criteria;
                if (criteria != null) {
                    if (criteria.getReceiptTotalPrice() == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindString(47, criteria.getReceiptTotalPrice());
                    }
                    DateRange datesRange = criteria.getDatesRange();
                    if (datesRange != null) {
                        if (datesRange.getLower() == null) {
                            statement.bindNull(48);
                        } else {
                            statement.bindString(48, datesRange.getLower());
                        }
                        if (datesRange.getUpper() == null) {
                            statement.bindNull(49);
                        } else {
                            statement.bindString(49, datesRange.getUpper());
                        }
                    } else {
                        statement.bindNull(48);
                        statement.bindNull(49);
                    }
                } else {
                    statement.bindNull(47);
                    statement.bindNull(48);
                    statement.bindNull(49);
                }
            } else {
                statement.bindNull(43);
                statement.bindNull(44);
                statement.bindNull(45);
                statement.bindNull(46);
                statement.bindNull(47);
                statement.bindNull(48);
                statement.bindNull(49);
            }
        } else {
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
            statement.bindNull(42);
            statement.bindNull(43);
            statement.bindNull(44);
            statement.bindNull(45);
            statement.bindNull(46);
            statement.bindNull(47);
            statement.bindNull(48);
            statement.bindNull(49);
        }
        // Permissions fill the last two SET columns, 50 and 51, with the same 1, 0 or NULL
        // encoding, or both NULL when absent.
        Permission permission = offer.getPermissions();
        if (permission != null) {
            bool = permission.isPreOrderAllowed;
            if (bool == null) {
                flag = null;
            } else {
                flag = bool.booleanValue() ? 1 : 0;
            }
            if (flag == null) {
                statement.bindNull(50);
            } else {
                statement.bindLong(50, flag.intValue());
            }
            bool = permission.isDeliveryAllowed;
            if (bool == null) {
                flag = null;
            } else {
                flag = bool.booleanValue() ? 1 : 0;
            }
            if (flag != null) {
                statement.bindLong(51, flag.intValue());
            } else {
                statement.bindNull(51);
            }
        } else {
            statement.bindNull(50);
            statement.bindNull(51);
        }
        // If no row has this id, the UPDATE matches nothing and changes no data.
        statement.bindLong(52, offer.getId());
    }
}

/*
 * Writes an Offer into one row of the offers table through Room's insertion adapter. createQuery
 * supplies an INSERT with 51 placeholders, and bind fills them from the offer. bind flattens the
 * nested novelty range, the variant with its product category, the discount and cash-back
 * promotions, and the permissions into prefixed columns. A missing nullable value becomes SQL
 * NULL, Booleans are stored as 1 or 0, and the variant and promotion types are stored as their
 * name() strings. Room prepares the statement from createQuery and then calls bind for each entity
 * before executing it.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import app.offer.Offer;
import category.ProductCategory;
import app.model.promotion.PromotionCriteria;
import app.model.promotion.DateRange;
import common.Permission;
import promotion.Promotion;
import promotion.Promotions;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import variety.OfferVariant;

public final class OfferInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Holds the owning offer DAO so bind can reach its variantConverter and promotionConverter
     * fields. No other DAO state is read here.
     */
    public final OfferDaoImpl converters;

    public OfferInsertionAdapter(OfferDaoImpl offerDaoImpl, UployalDatabase database) {
        super(database);
        this.converters = offerDaoImpl;
    }

    @Override
    public String createQuery() {
        // The order of this column list fixes each placeholder's index: the first ? is id and the
        // 51st is permission_is_delivery_allowed, and every bind call below targets these
        // positions. With OR ABORT, a row that breaks a table constraint makes SQLite stop the
        // statement and undo its changes, rather than replacing or skipping the row.
        return "INSERT OR ABORT INTO `offers` (`id`,`name`,`about`,`image_url`,`thumb_image_url`,`outcome`,`ingredients`,`description`,`pub_start_date`,`pub_final_date`,`is_novelty`,`is_favourite`,`is_price_hidden`,`amount_per_view`,`is_bonuses_per_view_available`,`is_bonuses_per_view_collected`,`is_weight`,`weight_unit`,`pre_order_counter`,`pre_order_counter_weight`,`novelty_date_range_lower`,`novelty_date_range_upper`,`variant_id`,`variant_type`,`variant_discount_price`,`variant_product_name`,`variant_product_price`,`variant_product_img_url`,`variant_trade_item_price_in_money`,`variant_trade_item_price_in_bonuses`,`variant_trade_item_cash_back_percentage`,`variant_product_category_id`,`variant_product_category_parent_id`,`variant_product_category_name`,`promotions_is_exists`,`promotions_discount_promotion_id`,`promotions_discount_promotion_type`,`promotions_discount_promotion_name`,`promotions_discount_promotion_percent`,`promotions_discount_promotion_criteria_receipt_total_price`,`promotions_discount_promotion_criteria_dates_range_lower`,`promotions_discount_promotion_criteria_dates_range_upper`,`promotions_cash_back_promotion_id`,`promotions_cash_back_promotion_type`,`promotions_cash_back_promotion_name`,`promotions_cash_back_promotion_percent`,`promotions_cash_back_promotion_criteria_receipt_total_price`,`promotions_cash_back_promotion_criteria_dates_range_lower`,`promotions_cash_back_promotion_criteria_dates_range_upper`,`permission_is_pre_order_allowed`,`permission_is_delivery_allowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        // Room passes entities as Object. Anything that is not an Offer fails here with
        // ClassCastException before any value is bound.
        Offer offer = (Offer) obj;
        // The id is bound with no null branch, so this method never writes NULL to column 1.
        statement.bindLong(1, offer.getId());
        String name = offer.getName();
        // Nullable strings all follow one pattern: a null value binds SQL NULL at its position,
        // and otherwise the text is bound unchanged. Binding NULL explicitly matters because
        // SQLite keeps earlier bindings on a reused statement until they are replaced.
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        String about = offer.getAbout();
        if (about == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, about);
        }
        String imageUrl = offer.getImageUrl();
        if (imageUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, imageUrl);
        }
        String thumbImageUrl = offer.getThumbImageUrl();
        if (thumbImageUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, thumbImageUrl);
        }
        String outcome = offer.getOutcome();
        if (outcome == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, outcome);
        }
        String ingredients = offer.getIngredients();
        if (ingredients == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, ingredients);
        }
        String description = offer.getDescription();
        if (description == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, description);
        }
        String publicationStartDate = offer.getPublicationStartDate();
        if (publicationStartDate == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, publicationStartDate);
        }
        String publicationFinalDate = offer.getPublicationFinalDate();
        if (publicationFinalDate == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, publicationFinalDate);
        }
        Boolean isNovelty = offer.isNovelty();
        Integer isNoveltyValue;
        // Flags use a three-way encoding: true becomes 1, false becomes 0, and null becomes NULL.
        // A reader must therefore treat NULL separately from false. The same mapping is repeated
        // for every Boolean below, including the promotion and permission flags.
        if (isNovelty == null) {
            isNoveltyValue = null;
        } else {
            isNoveltyValue = isNovelty.booleanValue() ? 1 : 0;
        }
        if (isNoveltyValue == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, isNoveltyValue.intValue());
        }
        Boolean isFavourite = offer.isFavourite();
        Integer isFavouriteValue;
        if (isFavourite == null) {
            isFavouriteValue = null;
        } else {
            isFavouriteValue = isFavourite.booleanValue() ? 1 : 0;
        }
        if (isFavouriteValue == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, isFavouriteValue.intValue());
        }
        Boolean isPriceHidden = offer.isPriceHidden();
        Integer isPriceHiddenValue;
        if (isPriceHidden == null) {
            isPriceHiddenValue = null;
        } else {
            isPriceHiddenValue = isPriceHidden.booleanValue() ? 1 : 0;
        }
        if (isPriceHiddenValue == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, isPriceHiddenValue.intValue());
        }
        // amountPerView is held as a String and bound as text, not converted to a number.
        String amountPerView = offer.getAmountPerView();
        if (amountPerView == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, amountPerView);
        }
        Boolean isBonusesPerViewAvailable = offer.isBonusesPerViewAvailable();
        Integer isBonusesPerViewAvailableValue;
        if (isBonusesPerViewAvailable == null) {
            isBonusesPerViewAvailableValue = null;
        } else {
            isBonusesPerViewAvailableValue = isBonusesPerViewAvailable.booleanValue() ? 1 : 0;
        }
        if (isBonusesPerViewAvailableValue == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, isBonusesPerViewAvailableValue.intValue());
        }
        Boolean isBonusesPerViewCollected = offer.isBonusesPerViewCollected();
        Integer isBonusesPerViewCollectedValue;
        if (isBonusesPerViewCollected == null) {
            isBonusesPerViewCollectedValue = null;
        } else {
            isBonusesPerViewCollectedValue = isBonusesPerViewCollected.booleanValue() ? 1 : 0;
        }
        if (isBonusesPerViewCollectedValue == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, isBonusesPerViewCollectedValue.intValue());
        }
        Boolean isWeight = offer.isWeight();
        Integer isWeightValue;
        if (isWeight == null) {
            isWeightValue = null;
        } else {
            isWeightValue = isWeight.booleanValue() ? 1 : 0;
        }
        if (isWeightValue == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, isWeightValue.intValue());
        }
        Float weightUnit = offer.getWeightUnit();
        if (weightUnit == null) {
            statement.bindNull(18);
        } else {
            // The Float is widened to double for binding. This keeps the float's exact value but
            // can show extra digits: 0.1f is stored as about 0.10000000149011612.
            statement.bindDouble(18, weightUnit.floatValue());
        }
        // preOrderCounter goes into pre_order_counter and weight goes into pre_order_counter_weight.
        // The bind positions follow the column list, not the field names, so these pairings must
        // stay in step with the SQL.
        statement.bindLong(19, offer.getPreOrderCounter());
        statement.bindDouble(20, offer.getWeight());
        DateRange noveltyDatesRange = offer.getNoveltyDatesRange();
        // A missing novelty range sets columns 21 and 22 to NULL. This cannot be told apart from a
        // present range whose lower and upper are both null.
        if (noveltyDatesRange != null) {
            String lower = noveltyDatesRange.getLower();
            if (lower == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, lower);
            }
            String upper = noveltyDatesRange.getUpper();
            if (upper == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, upper);
            }
        } else {
            statement.bindNull(21);
            statement.bindNull(22);
        }
        // The DAO reference is read once and reused for the variant converter and for both
        // promotion converter lookups below.
        OfferDaoImpl dao = this.converters;
        OfferVariant offerVariant = offer.getVariant();
        // Positions 23 to 34 belong to the variant. When the variant or its category is null,
        // every position in that block is still bound, to NULL, so no placeholder keeps a value
        // from an earlier entity bound on the same statement.
        if (offerVariant != null) {
            Integer variantId = offerVariant.id;
            if (variantId == null) {
                statement.bindNull(23);
            } else {
                statement.bindLong(23, variantId.intValue());
            }
            // getClass() only dereferences the converter, so it throws NullPointerException if the
            // converter is null. The type is then turned to text inline with name() just after.
            dao.variantConverter.getClass();
            OfferVariantType variantType = offerVariant.type;
            // A null type binds NULL. Otherwise the enum constant's name is stored, so renaming a
            // constant changes the text written to future rows.
            String variantTypeName = variantType != null ? variantType.name() : null;
            if (variantTypeName == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, variantTypeName);
            }
            String discountPrice = offerVariant.discountPrice;
            if (discountPrice == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, discountPrice);
            }
            String productName = offerVariant.productName;
            if (productName == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, productName);
            }
            String productPrice = offerVariant.productPrice;
            if (productPrice == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, productPrice);
            }
            String productImgUrl = offerVariant.productImageUrl;
            if (productImgUrl == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, productImgUrl);
            }
            String tradeItemPriceInMoney = offerVariant.tradeItemPriceInMoney;
            if (tradeItemPriceInMoney == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, tradeItemPriceInMoney);
            }
            // The bonus price is a Long bound as an integer, while the money prices above are
            // bound as text exactly as the variant holds them.
            Long tradeItemPriceInBonuses = offerVariant.tradeItemPriceInBonuses;
            if (tradeItemPriceInBonuses == null) {
                statement.bindNull(30);
            } else {
                statement.bindLong(30, tradeItemPriceInBonuses.longValue());
            }
            // The Integer percentage is widened to long for binding; for example, 15 is bound as
            // 15 in column 31.
            Integer tradeItemCashBackPercentage = offerVariant.tradeItemCashBackPercentage;
            if (tradeItemCashBackPercentage == null) {
                statement.bindNull(31);
            } else {
                statement.bindLong(31, tradeItemCashBackPercentage.intValue());
            }
            ProductCategory productCategory = offerVariant.productCategory;
            // The category fills columns 32 to 34 (id, parent id, name). A null category sets all
            // three to NULL, whatever the variant's own fields hold.
            if (productCategory != null) {
                Integer categoryId = productCategory.id;
                if (categoryId == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, categoryId.intValue());
                }
                Integer parentId = productCategory.parentId;
                if (parentId == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, parentId.intValue());
                }
                String categoryName = productCategory.name;
                if (categoryName == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, categoryName);
                }
            } else {
                statement.bindNull(32);
                statement.bindNull(33);
                statement.bindNull(34);
            }
        } else {
            // With no variant, all twelve columns from 23 to 34 are bound NULL, including the
            // three category columns.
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
        Promotions promotions = offer.getPromotions();
        // Positions 35 to 49 hold the promotions. Position 35 is the exists flag, 36 to 42 are the
        // discount promotion, and 43 to 49 are the cash-back promotion. Each promotion block is
        // laid out as id, type, name, percent, receipt total, range lower and range upper.
        if (promotions != null) {
            Boolean isExists = promotions.isExists;
            Integer isExistsValue;
            if (isExists == null) {
                isExistsValue = null;
            } else {
                isExistsValue = isExists.booleanValue() ? 1 : 0;
            }
            if (isExistsValue == null) {
                statement.bindNull(35);
            } else {
                statement.bindLong(35, isExistsValue.intValue());
            }
            Promotion promotion = promotions.discountPromotion;
            // The discount promotion's id binds as an integer in 36, and its type goes into 37
            // through the same name() step used for the variant type.
            if (promotion != null) {
                Integer discountPromotionId = promotion.id;
                if (discountPromotionId == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, discountPromotionId.intValue());
                }
                dao.promotionConverter.getClass();
                PromotionType discountPromotionType = promotion.type;
                String discountPromotionTypeName = discountPromotionType != null ? discountPromotionType.name() : null;
                if (discountPromotionTypeName == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, discountPromotionTypeName);
                }
                String discountPromotionName = promotion.name;
                if (discountPromotionName == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, discountPromotionName);
                }
                // The percent is a String and is bound as text unchanged; for example, "10" is
                // stored as the text 10, not the number 10.
                String discountPercent = promotion.percent;
                if (discountPercent == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, discountPercent);
                }
                PromotionCriteria promotionCriteria = promotion.criteria;
                // The criteria provides the receipt total and a dates range. A null criteria sets
                // 40 to 42 to NULL, while a criteria with no range sets only 41 and 42 to NULL.
                if (promotionCriteria != null) {
                    String receiptTotalPrice = promotionCriteria.getReceiptTotalPrice();
                    if (receiptTotalPrice == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, receiptTotalPrice);
                    }
                    // This is DateRange, which is a different type from the
                    // DateRange used for the novelty range, and it is read through
                    // getters.
                    DateRange promotionCriteriaDatesRange = promotionCriteria.getDatesRange();
                    if (promotionCriteriaDatesRange != null) {
                        String datesLower = promotionCriteriaDatesRange.getLower();
                        if (datesLower == null) {
                            statement.bindNull(41);
                        } else {
                            statement.bindString(41, datesLower);
                        }
                        String datesUpper = promotionCriteriaDatesRange.getUpper();
                        if (datesUpper == null) {
                            statement.bindNull(42);
                        } else {
                            statement.bindString(42, datesUpper);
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
                // A missing discount promotion sets its seven columns to NULL. The cash-back block
                // below is filled on its own either way.
                statement.bindNull(36);
                statement.bindNull(37);
                statement.bindNull(38);
                statement.bindNull(39);
                statement.bindNull(40);
                statement.bindNull(41);
                statement.bindNull(42);
            }
            Promotion cashBackPromotion = promotions.cashBackPromotion;
            // The cash-back block mirrors the discount block shifted by seven positions (43 to 49
            // instead of 36 to 42). A change to one layout must be made to the other and to the
            // column list in createQuery.
            if (cashBackPromotion != null) {
                Integer cashBackPromotionId = cashBackPromotion.id;
                if (cashBackPromotionId == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindLong(43, cashBackPromotionId.intValue());
                }
                dao.promotionConverter.getClass();
                PromotionType cashBackPromotionType = cashBackPromotion.type;
                String cashBackPromotionTypeName = cashBackPromotionType != null ? cashBackPromotionType.name() : null;
                if (cashBackPromotionTypeName == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, cashBackPromotionTypeName);
                }
                String cashBackPromotionName = cashBackPromotion.name;
                if (cashBackPromotionName == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, cashBackPromotionName);
                }
                String cashBackPercent = cashBackPromotion.percent;
                if (cashBackPercent == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, cashBackPercent);
                }
                PromotionCriteria cashBackPromotionCriteria = cashBackPromotion.criteria;
                // The null handling matches the discount criteria: a null criteria sets 47 to 49
                // to NULL, and a null dates range sets only 48 and 49.
                if (cashBackPromotionCriteria != null) {
                    String cashBackReceiptTotalPrice = cashBackPromotionCriteria.getReceiptTotalPrice();
                    if (cashBackReceiptTotalPrice == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindString(47, cashBackReceiptTotalPrice);
                    }
                    DateRange cashBackPromotionCriteriaDatesRange = cashBackPromotionCriteria.getDatesRange();
                    if (cashBackPromotionCriteriaDatesRange != null) {
                        String cashBackDatesLower = cashBackPromotionCriteriaDatesRange.getLower();
                        if (cashBackDatesLower == null) {
                            statement.bindNull(48);
                        } else {
                            statement.bindString(48, cashBackDatesLower);
                        }
                        String cashBackDatesUpper = cashBackPromotionCriteriaDatesRange.getUpper();
                        if (cashBackDatesUpper == null) {
                            statement.bindNull(49);
                        } else {
                            statement.bindString(49, cashBackDatesUpper);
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
            // Without a promotions object, the exists flag and both promotion blocks (fifteen
            // columns, 35 to 49) are all NULL. In the stored row this looks the same as a
            // promotions object whose fields are all null.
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
        Permission permissions = offer.getPermissions();
        // Permissions fill the last two columns, so returning early after setting 50 and 51 to
        // NULL leaves no placeholder unset. Any column added after these would need to be bound
        // before this return.
        if (permissions == null) {
            statement.bindNull(50);
            statement.bindNull(51);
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
            statement.bindNull(50);
        } else {
            statement.bindLong(50, isPreOrderAllowedValue.intValue());
        }
        Boolean isDeliveryAllowed = permissions.isDeliveryAllowed;
        // This is the same three-way flag mapping written with an initialised local: true gives 1,
        // false gives 0, and null leaves NULL in column 51.
        Integer isDeliveryAllowedValue = null;
        if (isDeliveryAllowed != null) {
            isDeliveryAllowedValue = Integer.valueOf(isDeliveryAllowed.booleanValue() ? 1 : 0);
        }
        if (isDeliveryAllowedValue == null) {
            statement.bindNull(51);
        } else {
            statement.bindLong(51, isDeliveryAllowedValue.intValue());
        }
    }
}

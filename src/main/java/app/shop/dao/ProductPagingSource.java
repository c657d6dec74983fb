/*
 * Maps each page of offer rows loaded by Room's LimitOffsetPagingSource into Offer objects for
 * Paging. The base class runs the query with a LIMIT and OFFSET for the requested page and passes
 * the cursor to convertRows. convertRows turns every row into an Offer, rebuilding the nested
 * variant, category, promotions and permission from flat columns with prefixes. The OfferDaoImpl
 * passed in is kept only so its variant and promotion converters can be checked for null before
 * the static converter methods decode enum text. Changes to the tables given to the constructor
 * invalidate the source, so Paging reloads it.
 */
package app.shop.dao;

import androidx.room.util.CursorUtil;


import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

import app.offer.Offer;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import converters.PromotionTypeConverter;
import converters.OfferVariantTypeConverter;
import promotion.Promotion;
import promotion.Promotions;
import variety.OfferVariant;
import category.ProductCategory;
import app.model.promotion.DateRange;
import app.model.promotion.PromotionCriteria;
import common.Permission;

public final class ProductPagingSource extends LimitOffsetPagingSource<Offer> {
    /**
     * The owning DAO. Only its variantConverter and promotionConverter fields are touched, and
     * only to check they are present, because decoding goes through static fromString calls.
     */
    public final OfferDaoImpl typeConverters;
    @Override
    public final ArrayList<Offer> convertRows(Cursor _cursor) {
        // Every column index is resolved by name once per page, not per row, so the mapping does
        // not depend on the SELECT's column order.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
        final int _cursorIndexOfAbout = CursorUtil.getColumnIndex(_cursor, "about");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
        final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndex(_cursor, "thumb_image_url");
        final int _cursorIndexOfOutcome = CursorUtil.getColumnIndex(_cursor, "outcome");
        final int _cursorIndexOfIngredients = CursorUtil.getColumnIndex(_cursor, "ingredients");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
        // The pub_ columns feed publicationStartDate and publicationFinalDate, which are kept as
        // raw strings with no date parsing.
        final int _cursorIndexOfPublicationStartDate = CursorUtil.getColumnIndex(_cursor, "pub_start_date");
        final int _cursorIndexOfPublicationFinalDate = CursorUtil.getColumnIndex(_cursor, "pub_final_date");
        final int _cursorIndexOfIsNovelty = CursorUtil.getColumnIndex(_cursor, "is_novelty");
        final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndex(_cursor, "is_favourite");
        final int _cursorIndexOfIsPriceHidden = CursorUtil.getColumnIndex(_cursor, "is_price_hidden");
        // amount_per_view is kept as a string, not a number.
        final int _cursorIndexOfAmountPerView = CursorUtil.getColumnIndex(_cursor, "amount_per_view");
        final int _cursorIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndex(_cursor, "is_bonuses_per_view_available");
        final int _cursorIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndex(_cursor, "is_bonuses_per_view_collected");
        final int _cursorIndexOfIsWeight = CursorUtil.getColumnIndex(_cursor, "is_weight");
        // weight_unit feeds the weightUnitInKg constructor argument.
        final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndex(_cursor, "weight_unit");
        // The two pre_order columns are not constructor arguments. Setters apply them to each
        // Offer after it is built.
        final int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndex(_cursor, "pre_order_counter");
        final int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndex(_cursor, "pre_order_counter_weight");
        final int _cursorIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndex(_cursor, "novelty_date_range_lower");
        final int _cursorIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndex(_cursor, "novelty_date_range_upper");
        // The variant_ prefix covers the variant itself, its trade-item prices and its product
        // category, twelve columns in all.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(_cursor, "variant_id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "variant_type");
        final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndex(_cursor, "variant_discount_price");
        final int _cursorIndexOfProductName = CursorUtil.getColumnIndex(_cursor, "variant_product_name");
        final int _cursorIndexOfProductPrice = CursorUtil.getColumnIndex(_cursor, "variant_product_price");
        final int _cursorIndexOfProductImgUrl = CursorUtil.getColumnIndex(_cursor, "variant_product_img_url");
        final int _cursorIndexOfPriceInMoney = CursorUtil.getColumnIndex(_cursor, "variant_trade_item_price_in_money");
        final int _cursorIndexOfPriceInBonuses = CursorUtil.getColumnIndex(_cursor, "variant_trade_item_price_in_bonuses");
        final int _cursorIndexOfCashBackPercentage = CursorUtil.getColumnIndex(_cursor, "variant_trade_item_cash_back_percentage");
        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndex(_cursor, "variant_product_category_id");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "variant_product_category_parent_id");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(_cursor, "variant_product_category_name");
        // The promotions_ block holds one existence flag plus seven columns each for the discount
        // and the cash-back promotion, fifteen in all.
        final int _cursorIndexOfIsExists = CursorUtil.getColumnIndex(_cursor, "promotions_is_exists");
        final int _cursorIndexOfId_3 = CursorUtil.getColumnIndex(_cursor, "promotions_discount_promotion_id");
        final int _cursorIndexOfType_1 = CursorUtil.getColumnIndex(_cursor, "promotions_discount_promotion_type");
        final int _cursorIndexOfName_2 = CursorUtil.getColumnIndex(_cursor, "promotions_discount_promotion_name");
        final int _cursorIndexOfPercent = CursorUtil.getColumnIndex(_cursor, "promotions_discount_promotion_percent");
        final int _cursorIndexOfReceiptTotalPrice = CursorUtil.getColumnIndex(_cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        final int _cursorIndexOfDatesRangeLower = CursorUtil.getColumnIndex(_cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        final int _cursorIndexOfDatesRangeUpper = CursorUtil.getColumnIndex(_cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        final int _cursorIndexOfId_4 = CursorUtil.getColumnIndex(_cursor, "promotions_cash_back_promotion_id");
        final int _cursorIndexOfType_2 = CursorUtil.getColumnIndex(_cursor, "promotions_cash_back_promotion_type");
        final int _cursorIndexOfName_3 = CursorUtil.getColumnIndex(_cursor, "promotions_cash_back_promotion_name");
        final int _cursorIndexOfPercent_1 = CursorUtil.getColumnIndex(_cursor, "promotions_cash_back_promotion_percent");
        final int _cursorIndexOfReceiptTotalPrice_1 = CursorUtil.getColumnIndex(_cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        final int _cursorIndexOfDatesRangeLower_1 = CursorUtil.getColumnIndex(_cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        final int _cursorIndexOfDatesRangeUpper_1 = CursorUtil.getColumnIndex(_cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        // The permission_ prefix covers the two permission flags.
        final int _cursorIndexOfIsPreOrderAllowed = CursorUtil.getColumnIndex(_cursor, "permission_is_pre_order_allowed");
        final int _cursorIndexOfIsDeliveryAllowed = CursorUtil.getColumnIndex(_cursor, "permission_is_delivery_allowed");
        // The capacity is set to this page's row count, so the list does not grow while it fills.
        final ArrayList<Offer> _result = new ArrayList<Offer>(_cursor.getCount());
        // Each pass reads one row and appends one Offer, so list order matches the query's ORDER
        // BY for the page.
        while (_cursor.moveToNext()) {
            final int _item_id;
            // id is a primitive int and is read without a null check.
            _item_id = _cursor.getInt(_cursorIndexOfId);
            final String _item_name;
            if (_cursor.isNull(_cursorIndexOfName)) {
                _item_name = null;
            } else {
                _item_name = _cursor.getString(_cursorIndexOfName);
            }
            final String _item_about;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
                _item_about = null;
            } else {
                _item_about = _cursor.getString(_cursorIndexOfAbout);
            }
            final String _item_imageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _item_imageUrl = null;
            } else {
                _item_imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _item_thumbImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbImageUrl)) {
                _item_thumbImageUrl = null;
            } else {
                _item_thumbImageUrl = _cursor.getString(_cursorIndexOfThumbImageUrl);
            }
            final String _item_outcome;
            if (_cursor.isNull(_cursorIndexOfOutcome)) {
                _item_outcome = null;
            } else {
                _item_outcome = _cursor.getString(_cursorIndexOfOutcome);
            }
            final String _item_ingredients;
            if (_cursor.isNull(_cursorIndexOfIngredients)) {
                _item_ingredients = null;
            } else {
                _item_ingredients = _cursor.getString(_cursorIndexOfIngredients);
            }
            final String _item_description;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
                _item_description = null;
            } else {
                _item_description = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _item_publicationStartDate;
            if (_cursor.isNull(_cursorIndexOfPublicationStartDate)) {
                _item_publicationStartDate = null;
            } else {
                _item_publicationStartDate = _cursor.getString(_cursorIndexOfPublicationStartDate);
            }
            final String _item_publicationFinalDate;
            if (_cursor.isNull(_cursorIndexOfPublicationFinalDate)) {
                _item_publicationFinalDate = null;
            } else {
                _item_publicationFinalDate = _cursor.getString(_cursorIndexOfPublicationFinalDate);
            }
            // Flags are stored as integers and decoded in two steps to keep three states. NULL
            // becomes null, 0 becomes false, and any other value becomes true; for example, a
            // stored 2 decodes to true.
            final Boolean _item_isNovelty;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNovelty)) {
                _tmp = null;
            } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsNovelty);
            }
            if (_tmp == null) {
                _item_isNovelty = null;
            } else {
                _item_isNovelty = _tmp != 0;
            }
            // isFavourite uses the same NULL, zero and non-zero decoding as isNovelty.
            final Boolean _item_isFavourite;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsFavourite)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            }
            if (_tmp_1 == null) {
                _item_isFavourite = null;
            } else {
                _item_isFavourite = _tmp_1 != 0;
            }
            // isPriceHidden is decoded the same way. A null value is passed on, not treated as
            // false.
            final Boolean _item_isPriceHidden;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPriceHidden)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPriceHidden);
            }
            if (_tmp_2 == null) {
                _item_isPriceHidden = null;
            } else {
                _item_isPriceHidden = _tmp_2 != 0;
            }
            final String _item_amountPerView;
            if (_cursor.isNull(_cursorIndexOfAmountPerView)) {
                _item_amountPerView = null;
            } else {
                _item_amountPerView = _cursor.getString(_cursorIndexOfAmountPerView);
            }
            // The two per-view bonus flags are decoded independently. A combination such as
            // available false with collected true is passed through as stored.
            final Boolean _item_isBonusesPerViewAvailable;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable);
            }
            if (_tmp_3 == null) {
                _item_isBonusesPerViewAvailable = null;
            } else {
                _item_isBonusesPerViewAvailable = _tmp_3 != 0;
            }
            final Boolean _item_isBonusesPerViewCollected;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected);
            }
            if (_tmp_4 == null) {
                _item_isBonusesPerViewCollected = null;
            } else {
                _item_isBonusesPerViewCollected = _tmp_4 != 0;
            }
            // isWeight follows the same three-state decoding.
            final Boolean _item_isWeight;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsWeight)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsWeight);
            }
            if (_tmp_5 == null) {
                _item_isWeight = null;
            } else {
                _item_isWeight = _tmp_5 != 0;
            }
            // A NULL weight_unit stays null. Any stored number is returned by getFloat as a float.
            final Float _item_weightUnitInKg;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
                _item_weightUnitInKg = null;
            } else {
                _item_weightUnitInKg = _cursor.getFloat(_cursorIndexOfWeightUnit);
            }
            final DateRange _item_noveltyDateRange;
            // The novelty range exists only if at least one bound is non-null. Lower set with
            // upper NULL gives DateRange(lower, null), and both NULL gives no range.
            if (_cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) && _cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper)) {
                _item_noveltyDateRange = null;
            } else {
                final String _tmpLower;
                if (_cursor.isNull(_cursorIndexOfNoveltyDateRangeLower)) {
                    _tmpLower = null;
                } else {
                    _tmpLower = _cursor.getString(_cursorIndexOfNoveltyDateRangeLower);
                }
                final String _tmpUpper;
                if (_cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper)) {
                    _tmpUpper = null;
                } else {
                    _tmpUpper = _cursor.getString(_cursorIndexOfNoveltyDateRangeUpper);
                }
                _item_noveltyDateRange = new DateRange(_tmpLower,_tmpUpper);
            }
            final OfferVariant _item_variant;
            // The variant is null only when all twelve variant_ columns are NULL, including the
            // three category ones. A single non-null column, even just the category name, forces
            // an OfferVariant whose other fields are null.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDiscountPrice) && _cursor.isNull(_cursorIndexOfProductName) && _cursor.isNull(_cursorIndexOfProductPrice) && _cursor.isNull(_cursorIndexOfProductImgUrl) && _cursor.isNull(_cursorIndexOfPriceInMoney) && _cursor.isNull(_cursorIndexOfPriceInBonuses) && _cursor.isNull(_cursorIndexOfCashBackPercentage) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName_1)) {
                _item_variant = null;
            } else {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId_1);
                }
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_6 = null;
                } else {
                    // The type text is read as is. A NULL column passes null into fromString.
                    _tmp_6 = _cursor.getString(_cursorIndexOfType);
                }
                final OfferVariantType _tmpType;
                // fails fast when the DAO's converter is missing
                typeConverters.variantConverter.getClass();
                // The static converter turns the text into an OfferVariantType. The DAO field
                // checked above is not used for the conversion itself.
                _tmpType = OfferVariantTypeConverter.fromString(_tmp_6);
                final String _tmpDiscountPrice;
                if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
                    _tmpDiscountPrice = null;
                } else {
                    _tmpDiscountPrice = _cursor.getString(_cursorIndexOfDiscountPrice);
                }
                final String _tmpProductName;
                if (_cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                }
                final String _tmpProductPrice;
                if (_cursor.isNull(_cursorIndexOfProductPrice)) {
                    _tmpProductPrice = null;
                } else {
                    _tmpProductPrice = _cursor.getString(_cursorIndexOfProductPrice);
                }
                final String _tmpProductImgUrl;
                if (_cursor.isNull(_cursorIndexOfProductImgUrl)) {
                    _tmpProductImgUrl = null;
                } else {
                    _tmpProductImgUrl = _cursor.getString(_cursorIndexOfProductImgUrl);
                }
                // Trade-item price in money is kept as text, like the discount and product prices
                // above.
                final String _tmpPriceInMoney;
                if (_cursor.isNull(_cursorIndexOfPriceInMoney)) {
                    _tmpPriceInMoney = null;
                } else {
                    _tmpPriceInMoney = _cursor.getString(_cursorIndexOfPriceInMoney);
                }
                // Price in bonuses is a whole number read as Long.
                final Long _tmpPriceInBonuses;
                if (_cursor.isNull(_cursorIndexOfPriceInBonuses)) {
                    _tmpPriceInBonuses = null;
                } else {
                    _tmpPriceInBonuses = _cursor.getLong(_cursorIndexOfPriceInBonuses);
                }
                // Cash-back percentage is read as Integer, while the promotion percents further
                // down are kept as strings.
                final Integer _tmpCashBackPercentage;
                if (_cursor.isNull(_cursorIndexOfCashBackPercentage)) {
                    _tmpCashBackPercentage = null;
                } else {
                    _tmpCashBackPercentage = _cursor.getInt(_cursorIndexOfCashBackPercentage);
                }
                final ProductCategory _tmpCategory;
                // The category nests inside the variant with its own all-NULL rule over its three
                // columns, so a variant can exist with a null category.
                if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpCategory = null;
                } else {
                    final Integer _tmpId_1;
                    if (_cursor.isNull(_cursorIndexOfId_2)) {
                        _tmpId_1 = null;
                    } else {
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfId_2);
                    }
                    final Integer _tmpParentId;
                    if (_cursor.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null;
                    } else {
                        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName_1)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName_1);
                    }
                    _tmpCategory = new ProductCategory(_tmpId_1,_tmpParentId,_tmpName);
                }
                // The argument order differs from the read order: the category comes before the
                // trade-item price, bonus and cash-back fields.
                _item_variant = new OfferVariant(_tmpId,_tmpType,_tmpDiscountPrice,_tmpProductName,_tmpProductPrice,_tmpProductImgUrl,_tmpCategory,_tmpPriceInMoney,_tmpPriceInBonuses,_tmpCashBackPercentage);
            }
            final Promotions _item_promotions;
            // Promotions is null only when all fifteen promotions_ columns are NULL. For example,
            // only promotions_is_exists = 0 yields Promotions(false, null, null).
            if (_cursor.isNull(_cursorIndexOfIsExists) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfPercent) && _cursor.isNull(_cursorIndexOfReceiptTotalPrice) && _cursor.isNull(_cursorIndexOfDatesRangeLower) && _cursor.isNull(_cursorIndexOfDatesRangeUpper) && _cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfPercent_1) && _cursor.isNull(_cursorIndexOfReceiptTotalPrice_1) && _cursor.isNull(_cursorIndexOfDatesRangeLower_1) && _cursor.isNull(_cursorIndexOfDatesRangeUpper_1)) {
                _item_promotions = null;
            } else {
                // isExists keeps the three-state decoding and is taken as stored. It is not
                // derived from whether either promotion below exists.
                final Boolean _tmpIsExists;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfIsExists)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsExists);
                }
                if (_tmp_7 == null) {
                    _tmpIsExists = null;
                } else {
                    _tmpIsExists = _tmp_7 != 0;
                }
                final Promotion _tmpDiscount;
                // The discount promotion is built from its seven columns by the same rule,
                // independently of the cash-back one, so either can be null while the other is
                // present.
                if (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfPercent) && _cursor.isNull(_cursorIndexOfReceiptTotalPrice) && _cursor.isNull(_cursorIndexOfDatesRangeLower) && _cursor.isNull(_cursorIndexOfDatesRangeUpper)) {
                    _tmpDiscount = null;
                } else {
                    final Integer _tmpId_2;
                    if (_cursor.isNull(_cursorIndexOfId_3)) {
                        _tmpId_2 = null;
                    } else {
                        _tmpId_2 = _cursor.getInt(_cursorIndexOfId_3);
                    }
                    // A NULL discount type column reaches PromotionTypeConverter.fromString as
                    // null.
                    final String _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfType_1)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfType_1);
                    }
                    final PromotionType _tmpType_1;
                    // fails fast when the DAO's converter is missing
                    typeConverters.promotionConverter.getClass();
                    _tmpType_1 = PromotionTypeConverter.fromString(_tmp_8);
                    final String _tmpName_1;
                    if (_cursor.isNull(_cursorIndexOfName_2)) {
                        _tmpName_1 = null;
                    } else {
                        _tmpName_1 = _cursor.getString(_cursorIndexOfName_2);
                    }
                    // The discount percent is kept as text.
                    final String _tmpPercent;
                    if (_cursor.isNull(_cursorIndexOfPercent)) {
                        _tmpPercent = null;
                    } else {
                        _tmpPercent = _cursor.getString(_cursorIndexOfPercent);
                    }
                    final PromotionCriteria _tmpCriteria;
                    // Criteria combine a receipt total threshold and a date range. They exist if
                    // any of those three columns is non-null.
                    if (_cursor.isNull(_cursorIndexOfReceiptTotalPrice) && _cursor.isNull(_cursorIndexOfDatesRangeLower) && _cursor.isNull(_cursorIndexOfDatesRangeUpper)) {
                        _tmpCriteria = null;
                    } else {
                        final String _tmpReceiptTotalPrice;
                        if (_cursor.isNull(_cursorIndexOfReceiptTotalPrice)) {
                            _tmpReceiptTotalPrice = null;
                        } else {
                            _tmpReceiptTotalPrice = _cursor.getString(_cursorIndexOfReceiptTotalPrice);
                        }
                        final DateRange _tmpDatesRange;
                        // Inside the criteria, the date range needs only one non-null bound to be
                        // created. The missing bound stays null.
                        if (_cursor.isNull(_cursorIndexOfDatesRangeLower) && _cursor.isNull(_cursorIndexOfDatesRangeUpper)) {
                            _tmpDatesRange = null;
                        } else {
                            final String _tmpLower_1;
                            if (_cursor.isNull(_cursorIndexOfDatesRangeLower)) {
                                _tmpLower_1 = null;
                            } else {
                                _tmpLower_1 = _cursor.getString(_cursorIndexOfDatesRangeLower);
                            }
                            final String _tmpUpper_1;
                            if (_cursor.isNull(_cursorIndexOfDatesRangeUpper)) {
                                _tmpUpper_1 = null;
                            } else {
                                _tmpUpper_1 = _cursor.getString(_cursorIndexOfDatesRangeUpper);
                            }
                            _tmpDatesRange = new DateRange(_tmpLower_1,_tmpUpper_1);
                        }
                        // PromotionCriteria takes the date range first and the receipt total
                        // second, the reverse of the order they are read.
                        _tmpCriteria = new PromotionCriteria(_tmpDatesRange,_tmpReceiptTotalPrice);
                    }
                    // Promotion arguments are id, type, name, percent and criteria.
                    _tmpDiscount = new Promotion(_tmpId_2, _tmpType_1, _tmpName_1, _tmpPercent, _tmpCriteria);
                }
                final Promotion _tmpCashBack;
                // The cash-back promotion mirrors the discount mapping over the cash_back columns.
                // Keep both branches in step when changing either one.
                if (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfPercent_1) && _cursor.isNull(_cursorIndexOfReceiptTotalPrice_1) && _cursor.isNull(_cursorIndexOfDatesRangeLower_1) && _cursor.isNull(_cursorIndexOfDatesRangeUpper_1)) {
                    _tmpCashBack = null;
                } else {
                    final Integer _tmpId_3;
                    if (_cursor.isNull(_cursorIndexOfId_4)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = _cursor.getInt(_cursorIndexOfId_4);
                    }
                    final String _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfType_2)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getString(_cursorIndexOfType_2);
                    }
                    // The cash-back type goes through the same static converter as the discount
                    // type.
                    final PromotionType _tmpType_2;
                    // fails fast when the DAO's converter is missing
                    typeConverters.promotionConverter.getClass();
                    _tmpType_2 = PromotionTypeConverter.fromString(_tmp_9);
                    final String _tmpName_2;
                    if (_cursor.isNull(_cursorIndexOfName_3)) {
                        _tmpName_2 = null;
                    } else {
                        _tmpName_2 = _cursor.getString(_cursorIndexOfName_3);
                    }
                    final String _tmpPercent_1;
                    if (_cursor.isNull(_cursorIndexOfPercent_1)) {
                        _tmpPercent_1 = null;
                    } else {
                        _tmpPercent_1 = _cursor.getString(_cursorIndexOfPercent_1);
                    }
                    // Cash-back criteria apply the same three-column rule as the discount
                    // criteria.
                    final PromotionCriteria _tmpCriteria_1;
                    if (_cursor.isNull(_cursorIndexOfReceiptTotalPrice_1) && _cursor.isNull(_cursorIndexOfDatesRangeLower_1) && _cursor.isNull(_cursorIndexOfDatesRangeUpper_1)) {
                        _tmpCriteria_1 = null;
                    } else {
                        final String _tmpReceiptTotalPrice_1;
                        if (_cursor.isNull(_cursorIndexOfReceiptTotalPrice_1)) {
                            _tmpReceiptTotalPrice_1 = null;
                        } else {
                            _tmpReceiptTotalPrice_1 = _cursor.getString(_cursorIndexOfReceiptTotalPrice_1);
                        }
                        final DateRange _tmpDatesRange_1;
                        if (_cursor.isNull(_cursorIndexOfDatesRangeLower_1) && _cursor.isNull(_cursorIndexOfDatesRangeUpper_1)) {
                            _tmpDatesRange_1 = null;
                        } else {
                            final String _tmpLower_2;
                            if (_cursor.isNull(_cursorIndexOfDatesRangeLower_1)) {
                                _tmpLower_2 = null;
                            } else {
                                _tmpLower_2 = _cursor.getString(_cursorIndexOfDatesRangeLower_1);
                            }
                            final String _tmpUpper_2;
                            if (_cursor.isNull(_cursorIndexOfDatesRangeUpper_1)) {
                                _tmpUpper_2 = null;
                            } else {
                                _tmpUpper_2 = _cursor.getString(_cursorIndexOfDatesRangeUpper_1);
                            }
                            _tmpDatesRange_1 = new DateRange(_tmpLower_2,_tmpUpper_2);
                        }
                        // Same argument order as the discount criteria: range first, then receipt
                        // total.
                        _tmpCriteria_1 = new PromotionCriteria(_tmpDatesRange_1,_tmpReceiptTotalPrice_1);
                    }
                    _tmpCashBack = new Promotion(_tmpId_3, _tmpType_2, _tmpName_2, _tmpPercent_1, _tmpCriteria_1);
                }
                // Discount and cash-back are passed as built, so each may be null independently.
                _item_promotions = new Promotions(_tmpIsExists,_tmpDiscount,_tmpCashBack);
            }
            final Permission _item_permission;
            // Permission exists if either permission_ flag is non-null. Each flag keeps the NULL,
            // zero and non-zero decoding.
            if (_cursor.isNull(_cursorIndexOfIsPreOrderAllowed) && _cursor.isNull(_cursorIndexOfIsDeliveryAllowed)) {
                _item_permission = null;
            } else {
                final Boolean _tmpIsPreOrderAllowed;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfIsPreOrderAllowed)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfIsPreOrderAllowed);
                }
                if (_tmp_10 == null) {
                    _tmpIsPreOrderAllowed = null;
                } else {
                    _tmpIsPreOrderAllowed = _tmp_10 != 0;
                }
                final Boolean _tmpIsDeliveryAllowed;
                final Integer _tmp_11;
                if (_cursor.isNull(_cursorIndexOfIsDeliveryAllowed)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsDeliveryAllowed);
                }
                if (_tmp_11 == null) {
                    _tmpIsDeliveryAllowed = null;
                } else {
                    _tmpIsDeliveryAllowed = _tmp_11 != 0;
                }
                _item_permission = new Permission(_tmpIsPreOrderAllowed,_tmpIsDeliveryAllowed);
            }
            // The 22 constructor arguments follow the Offer signature, not the column order.
            // noveltyDateRange follows isNovelty, and variant, promotions and permission come
            // before amountPerView.
            final Offer _item = new Offer(_item_id,_item_name,_item_about,_item_imageUrl,_item_thumbImageUrl,_item_outcome,_item_ingredients,_item_description,_item_publicationStartDate,_item_publicationFinalDate,_item_isNovelty,_item_noveltyDateRange,_item_isFavourite,_item_isPriceHidden,_item_variant,_item_promotions,_item_permission,_item_amountPerView,_item_isBonusesPerViewAvailable,_item_isBonusesPerViewCollected,_item_isWeight,_item_weightUnitInKg);
            // The pre-order counter is applied after construction and read without a null check,
            // unlike the nullable columns above.
            _item.setPreOrderCounter(_cursor.getInt(_cursorIndexOfPreOrderCounter));
            // pre_order_counter_weight goes to setWeight. This is a different value from the
            // weight_unit passed to the constructor.
            _item.setWeight(_cursor.getFloat(_cursorIndexOfPreOrderCounterWeight));
            _result.add(_item);
        }
        // The cursor is not closed here; this method only reads it.
        return _result;
    }

    /**
     * query is the SELECT without paging; the base class adds the page's LIMIT and OFFSET. db and
     * tables go to the base class, which watches those tables for changes.
     */
    public ProductPagingSource(final OfferDaoImpl typeConverters, final RoomSQLiteQuery query,
            final RoomDatabase db, final String... tables) {
        super(query, db, tables);
        // Must be non-null. Otherwise any row with a non-null variant or promotion throws when its
        // converter is checked.
        this.typeConverters = typeConverters;
    }
}

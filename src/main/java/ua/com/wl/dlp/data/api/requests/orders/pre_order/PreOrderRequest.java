/*
 * Gson body of a pre-order: shop, readiness date and time, bonus payment choice and amount, a
 * comment, extra params and the receipt lines, each under its JSON name. ReceiptItems gathers the
 * lines and fields piece by piece, and toRequest turns them into one request for a given shop.
 */
package ua.com.wl.dlp.data.api.requests.orders.pre_order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PreOrderRequest {
  @SerializedName("shop")
  private int shopId;
  @SerializedName("readiness_date")
  private String readinessDate;
  @SerializedName("readiness_time")
  private String readinessTime;
  /**
   * Boxed so it can be null, though toRequest passes false.
   */
  @SerializedName("pay_with_bonuses")
  private Boolean payWithBonuses;
  /**
   * Boxed Long left null by toRequest; Gson skips null fields by default, so the key is then
   * absent from the JSON.
   */
  @SerializedName("count_of_bonuses")
  private Long countOfBonuses;
  @SerializedName("comment")
  private String comment;
  @SerializedName("info")
  private PreOrderParams info;
  @SerializedName("receipt")
  private List<PreOrderItem> receipt;

  public PreOrderRequest(int shopId, String readinessDate, String readinessTime, Boolean payWithBonuses, Long countOfBonuses,
                         String comment, PreOrderParams info, List<PreOrderItem> receipt) {
    this.shopId = shopId;
    this.readinessDate = readinessDate;
    this.readinessTime = readinessTime;
    this.payWithBonuses = payWithBonuses;
    this.countOfBonuses = countOfBonuses;
    this.comment = comment;
    this.info = info;
    this.receipt = receipt;
  }
  
  public static final class ReceiptItems {
    /**
     * Raw list passed to the request without copying, so items added later also show in a request
     * already built from it.
     */
    public final ArrayList items = new ArrayList<>();
    /** The order's params, date, time and comment, as the block builds them for the request. */
    public PreOrderParams info;
    public String readinessDate;
    public String readinessTime;
    public String comment;

    /** The request for the shop that these receipt items and params make. */
    public PreOrderRequest toRequest(int shopId) {
      // Bonuses are off and their count null in requests built here; shopId is the only value
      // supplied per call.
      return new PreOrderRequest(shopId, readinessDate, readinessTime, false, null, comment, info, items);
    }
  }
}

package ua.com.wl.dlp.data.api.requests.orders.pre_order;

import ga.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names in JSON follow the annotations, e.g. shopId is sent as "shop".
 */
public final class PreOrderRequest {
  @b_2("shop")
  private int shopId;
  @b_2("readiness_date")
  private String readinessDate;
  @b_2("readiness_time")
  private String readinessTime;
  @b_2("pay_with_bonuses")
  private Boolean payWithBonuses;
  @b_2("count_of_bonuses")
  private Long countOfBonuses;
  @b_2("comment")
  private String comment;
  @b_2("info")
  private PreOrderParams info;
  @b_2("receipt")
  private List<PreOrderItem> receipt;
  
  public static final class ReceiptItems {
    public final ArrayList items = new ArrayList<>();
  }
}

/*
 * Gson-serialized line of a pre-order, an offer id and a fractional count written as "offer" and
 * "count", with value equality.
 */
package ua.com.wl.dlp.data.api.requests.orders.pre_order;

import com.google.gson.annotations.SerializedName;

public final class PreOrderItem {
  @SerializedName("offer")
  private final int offerId;
  @SerializedName("count")
  private final float count;
  
  @Override
  public final String toString() {
    return "PreOrderItem(offer=" + this.offerId + ", count=" + this.count + ")";
  }
  
  @Override
  public final int hashCode() {
    // floatToIntBits agrees with Float.compare in equals, so 0.0 and -0.0 differ while NaN equals
    // NaN; offer 2 with count 1.0 hashes to 62 + 1065353216 = 1065353278.
    return this.offerId * 31 + Float.floatToIntBits(this.count);
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PreOrderItem) {
        PreOrderItem that = (PreOrderItem)other;
        if (this.offerId == that.offerId && Float.compare(this.count, that.count) == 0) {
          return true;
        }
      }
      
      return false;
    } else {
      return true;
    }
  }
  
  public PreOrderItem(int offerId, float count) {
    this.offerId = offerId;
    this.count = count;
  }
  
  public static final class PreOrderItemBuilder {
    public int offerId = -1;
    public float count = -1.0F;
  }
}

/*
 * Immutable pair of GPS flags, whether GPS is required and whether it may be requested, with value
 * equality; the no-argument constructor sets both to false.
 */
package ua.com.wl.data.system;

public final class LocationSettings {
  public final boolean isGpsRequired;
  public final boolean canRequestGps;
  
  @Override
  public final String toString() {
    return "LocationSettings(isGpsRequired=" + this.isGpsRequired + ", canRequestGps=" + this.canRequestGps + ")";
  }
  
  @Override
  public final int hashCode() {
    // Each flag counts as 1 or 0, so the four combinations hash to 0, 1, 31 and 32 and never
    // collide.
    int result = this.isGpsRequired ? 1 : 0;
    result = result * 31 + (this.canRequestGps ? 1 : 0);
    return result;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LocationSettings) {
        LocationSettings that = (LocationSettings)other;
        if (this.isGpsRequired == that.isGpsRequired && this.canRequestGps == that.canRequestGps) {
          return true;
        }
      }
      
      return false;
    } else {
      return true;
    }
  }
  
  public LocationSettings(boolean isGpsRequired, boolean canRequestGps) {
    this.isGpsRequired = isGpsRequired;
    this.canRequestGps = canRequestGps;
  }
  
  public LocationSettings() {
    this(false, false);
  }
}

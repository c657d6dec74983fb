package ua.com.wl.dlp.data.store.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

@SuppressWarnings("all")
public final class NextKeys extends
    GeneratedMessageLite<
    NextKeys, NextKeys.NextKeysBuilder> implements
    MessageLiteOrBuilder {
  public static final int NOTIFICATIONSHISTORYNEXTKEY_FIELD_NUMBER = 1;
  private int notificationsHistoryNextKey_;
  public static final int CITIESNEXTKEY_FIELD_NUMBER = 2;
  private int citiesNextKey_;
  public static final int CHAINSNEXTKEY_FIELD_NUMBER = 3;
  private int chainsNextKey_;
  public static final int SHOPSNEXTKEY_FIELD_NUMBER = 4;
  private int shopsNextKey_;
  public static final int SEARCHOFFERSNEXTKEY_FIELD_NUMBER = 5;
  private int searchOffersNextKey_;
  public static final int PROMOSOFFERSNEXTKEY_FIELD_NUMBER = 6;
  private int promosOffersNextKey_;
  public static final int NOVELTYOFFERSNEXTKEY_FIELD_NUMBER = 7;
  private int noveltyOffersNextKey_;
  public static final int BOUNDEDNOVELTYOFFERSNEXTKEY_FIELD_NUMBER = 8;
  private int boundedNoveltyOffersNextKey_;
  public static final int FAVOURITEOFFERSNEXTKEY_FIELD_NUMBER = 9;
  private int favouriteOffersNextKey_;
  public static final int ORDERSNEXTKEY_FIELD_NUMBER = 10;
  private int ordersNextKey_;
  public static final int BOOKINGSNEXTKEY_FIELD_NUMBER = 11;
  private int bookingsNextKey_;
  public static final int RUBRICSNEXTKEYS_FIELD_NUMBER = 12;
  public static final class RubricsEntryDefaults {
    public static final MapEntryLite<Integer, Integer>
        defaultEntry = MapEntryLite.<Integer, Integer>newDefaultInstance(
            WireFormat.FieldType.INT32,
            0,
            WireFormat.FieldType.INT32,
            0);
  }
  private MapFieldLite<Integer, Integer> rubricsNextKeys_ =
      MapFieldLite.emptyMapField();
  public static MapFieldLite
  internalGetMutableRubricsNextKeys(NextKeys message) {
    if (!message.rubricsNextKeys_.isMutable()) {
      message.rubricsNextKeys_ = message.rubricsNextKeys_.mutableCopy();
    }
    return message.rubricsNextKeys_;
  }
  /**
   * <code>map&lt;int32, int32&gt; rubricsNextKeys = 12;</code>
   */

  public final Map<Integer, Integer> getRubricsNextKeysMap() {
    return Collections.unmodifiableMap(
        rubricsNextKeys_);
  }
  /**
   * <code>map&lt;int32, int32&gt; rubricsNextKeys = 12;</code>
   * @return The value for the key, or 0 if absent.
   */

  public final int getRubricsNextKeysOrDefault(
      int key) {

    MapFieldLite<Integer, Integer> map =
        rubricsNextKeys_;
    return map.containsKey(key) ? map.get(key) : 0;
  }
  /**
   * @return The notificationsHistoryNextKey.
   */

  public final int getNotificationsHistoryNextKey() {
    return notificationsHistoryNextKey_;
  }

  public static void setNotificationsHistoryNextKey(NextKeys message, int value) {

    message.notificationsHistoryNextKey_ = value;
  }
  /**
   * @return The citiesNextKey.
   */

  public final int getCitiesNextKey() {
    return citiesNextKey_;
  }

  public static void setCitiesNextKey(NextKeys message, int value) {

    message.citiesNextKey_ = value;
  }

  public static void clearCitiesNextKey(NextKeys message) {

    message.citiesNextKey_ = 0;
  }
  /**
   * @return The chainsNextKey.
   */

  public final int getChainsNextKey() {
    return chainsNextKey_;
  }

  public static void setChainsNextKey(NextKeys message, int value) {

    message.chainsNextKey_ = value;
  }

  public static void clearChainsNextKey(NextKeys message) {

    message.chainsNextKey_ = 0;
  }
  /**
   * @return The shopsNextKey.
   */

  public final int getShopsNextKey() {
    return shopsNextKey_;
  }

  public static void setShopsNextKey(NextKeys message, int value) {

    message.shopsNextKey_ = value;
  }

  public static void clearShopsNextKey(NextKeys message) {

    message.shopsNextKey_ = 0;
  }
  /**
   * @return The searchOffersNextKey.
   */

  public final int getSearchOffersNextKey() {
    return searchOffersNextKey_;
  }

  public static void setSearchOffersNextKey(NextKeys message, int value) {

    message.searchOffersNextKey_ = value;
  }

  public static void clearSearchOffersNextKey(NextKeys message) {

    message.searchOffersNextKey_ = 0;
  }
  /**
   * @return The promosOffersNextKey.
   */

  public final int getPromosOffersNextKey() {
    return promosOffersNextKey_;
  }

  public static void setPromosOffersNextKey(NextKeys message, int value) {

    message.promosOffersNextKey_ = value;
  }
  /**
   * @return The noveltyOffersNextKey.
   */

  public final int getNoveltyOffersNextKey() {
    return noveltyOffersNextKey_;
  }

  public static void setNoveltyOffersNextKey(NextKeys message, int value) {

    message.noveltyOffersNextKey_ = value;
  }

  public static void clearNoveltyOffersNextKey(NextKeys message) {

    message.noveltyOffersNextKey_ = 0;
  }
  /**
   * @return The boundedNoveltyOffersNextKey.
   */

  public final int getBoundedNoveltyOffersNextKey() {
    return boundedNoveltyOffersNextKey_;
  }

  public static void setBoundedNoveltyOffersNextKey(NextKeys message, int value) {

    message.boundedNoveltyOffersNextKey_ = value;
  }

  public static void clearBoundedNoveltyOffersNextKey(NextKeys message) {

    message.boundedNoveltyOffersNextKey_ = 0;
  }
  /**
   * @return The favouriteOffersNextKey.
   */

  public final int getFavouriteOffersNextKey() {
    return favouriteOffersNextKey_;
  }

  public static void setFavouriteOffersNextKey(NextKeys message, int value) {

    message.favouriteOffersNextKey_ = value;
  }
  /**
   * @return The ordersNextKey.
   */

  public final int getOrdersNextKey() {
    return ordersNextKey_;
  }

  public static void setOrdersNextKey(NextKeys message, int value) {

    message.ordersNextKey_ = value;
  }

  public static void clearOrdersNextKey(NextKeys message) {

    message.ordersNextKey_ = 0;
  }
  /**
   * @return The bookingsNextKey.
   */

  public final int getBookingsNextKey() {
    return bookingsNextKey_;
  }

  public static void setBookingsNextKey(NextKeys message, int value) {

    message.bookingsNextKey_ = value;
  }

  public static NextKeys newDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static NextKeys parseFrom(InputStream stream) throws InvalidProtocolBufferException {
    return (NextKeys) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public
  final static class NextKeysBuilder extends
      GeneratedMessageLite.Builder<
          NextKeys, NextKeysBuilder> implements
      MessageLiteOrBuilder {
    // Construct using ua.com.wl.dlp.data.store.proto.NextKeys.newDefaultInstance()
    public NextKeysBuilder() {
      super(NextKeys.newDefaultInstance());
    }

    public NextKeysBuilder setNotificationsHistoryNextKey(int value) {
      copyOnWrite();
      NextKeys.setNotificationsHistoryNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder setCitiesNextKey(int value) {
      copyOnWrite();
      NextKeys.setCitiesNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder setShopsNextKey(int value) {
      copyOnWrite();
      NextKeys.setShopsNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder clearCitiesNextKey() {
      copyOnWrite();
      NextKeys.clearCitiesNextKey(instance);
      return this;
    }

    public NextKeysBuilder setChainsNextKey(int value) {
      copyOnWrite();
      NextKeys.setChainsNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder clearChainsNextKey() {
      copyOnWrite();
      NextKeys.clearChainsNextKey(instance);
      return this;
    }

    public NextKeysBuilder clearShopsNextKey() {
      copyOnWrite();
      NextKeys.clearShopsNextKey(instance);
      return this;
    }

    public NextKeysBuilder setSearchOffersNextKey(int value) {
      copyOnWrite();
      NextKeys.setSearchOffersNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder setPromosOffersNextKey(int value) {
      copyOnWrite();
      NextKeys.setPromosOffersNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder setNoveltyOffersNextKey(int value) {
      copyOnWrite();
      NextKeys.setNoveltyOffersNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder setBoundedNoveltyOffersNextKey(int value) {
      copyOnWrite();
      NextKeys.setBoundedNoveltyOffersNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder setFavouriteOffersNextKey(int value) {
      copyOnWrite();
      NextKeys.setFavouriteOffersNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder setOrdersNextKey(int value) {
      copyOnWrite();
      NextKeys.setOrdersNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder setBookingsNextKey(int value) {
      copyOnWrite();
      NextKeys.setBookingsNextKey(instance, value);
      return this;
    }

    public NextKeysBuilder clearRubricsNextKeys() {
      copyOnWrite();
      NextKeys.internalGetMutableRubricsNextKeys(instance).clear();
      return this;
    }

    public NextKeysBuilder putAllRubricsNextKeys(Map<Integer, Integer> values) {
      copyOnWrite();
      NextKeys.internalGetMutableRubricsNextKeys(instance).putAll(values);
      return this;
    }

    public NextKeysBuilder putRubricsNextKeys(int key, int value) {
      copyOnWrite();
      NextKeys.internalGetMutableRubricsNextKeys(instance).put(key, value);
      return this;
    }

    public NextKeysBuilder removeRubricsNextKeys(int key) {
      copyOnWrite();
      NextKeys.internalGetMutableRubricsNextKeys(instance).remove(key);
      return this;
    }

    public NextKeysBuilder clearSearchOffersNextKey() {
      return setSearchOffersNextKey(0);
    }

    public NextKeysBuilder clearNoveltyOffersNextKey() {
      return setNoveltyOffersNextKey(0);
    }

    public NextKeysBuilder clearBoundedNoveltyOffersNextKey() {
      return setBoundedNoveltyOffersNextKey(0);
    }
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case NEW_MUTABLE_INSTANCE: {
        return new NextKeys();
      }
      case NEW_BUILDER: {
        return new NextKeysBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "notificationsHistoryNextKey_",
            "citiesNextKey_",
            "chainsNextKey_",
            "shopsNextKey_",
            "searchOffersNextKey_",
            "promosOffersNextKey_",
            "noveltyOffersNextKey_",
            "boundedNoveltyOffersNextKey_",
            "favouriteOffersNextKey_",
            "ordersNextKey_",
            "bookingsNextKey_",
            "rubricsNextKeys_",
            RubricsEntryDefaults.defaultEntry,
          };
          String info =
              "\u0000\u000c\u0000\u0000\u0001\u000c\u000c\u0001\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b\u0004\u000c2";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_PARSER: {
        Parser<NextKeys> parser = PARSER;
        if (parser == null) {
          synchronized (NextKeys.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<NextKeys>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
  }
  throw new UnsupportedOperationException();
}


  private static final NextKeys DEFAULT_INSTANCE;
  static {
    NextKeys defaultInstance = new NextKeys();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      NextKeys.class, defaultInstance);
  }

  public static NextKeys getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NextKeys> PARSER;

}

package ua.com.wl.dlp.data.store.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.InputStream;

@SuppressWarnings("all")
public final class ShopWarnTimestamps extends
    GeneratedMessageLite<
    ShopWarnTimestamps, ShopWarnTimestamps.ShopWarnTimestampsBuilder> implements
    MessageLiteOrBuilder {
  public static final int SHOPPREORDERSCHEDULELASTWARNTIMESTAMP_FIELD_NUMBER = 1;
  public static final class TimestampEntryDefaults {
    public static final MapEntryLite<Integer, Long>
        defaultEntry = MapEntryLite.<Integer, Long>newDefaultInstance(
            WireFormat.FieldType.INT32,
            0,
            WireFormat.FieldType.UINT64,
            0L);
  }
  private MapFieldLite<Integer, Long> jallaLiaScheduleLastWarnTimestamp_ =
      MapFieldLite.emptyMapField();
  public static MapFieldLite
  internalGetMutableJallaLiaScheduleLastWarnTimestamp(ShopWarnTimestamps message) {
    if (!message.jallaLiaScheduleLastWarnTimestamp_.isMutable()) {
      message.jallaLiaScheduleLastWarnTimestamp_ = message.jallaLiaScheduleLastWarnTimestamp_.mutableCopy();
    }
    return message.jallaLiaScheduleLastWarnTimestamp_;
  }
  /**
   * <code>map&lt;int32, uint64&gt; jallaLiaScheduleLastWarnTimestamp = 1;</code>
   * @return The timestamp for the key, or 0 if absent.
   */

  public final long getJallaLiaScheduleLastWarnTimestampOrDefault(
      int key) {

    MapFieldLite<Integer, Long> map =
        jallaLiaScheduleLastWarnTimestamp_;
    return map.containsKey(key) ? map.get(key) : 0L;
  }

  public static ShopWarnTimestamps newDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ShopWarnTimestamps parseFrom(InputStream stream) throws InvalidProtocolBufferException {
    return (ShopWarnTimestamps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public
  final static class ShopWarnTimestampsBuilder extends
      GeneratedMessageLite.Builder<
          ShopWarnTimestamps, ShopWarnTimestampsBuilder> implements
      MessageLiteOrBuilder {
    // Construct using ua.com.wl.dlp.data.store.proto.ShopWarnTimestamps.newDefaultInstance()
    public ShopWarnTimestampsBuilder() {
      super(ShopWarnTimestamps.newDefaultInstance());
    }

    public java.util.Map<Integer, Long> getMutableJallaLiaScheduleLastWarnTimestamp() {
      copyOnWrite();
      return ShopWarnTimestamps.internalGetMutableJallaLiaScheduleLastWarnTimestamp(instance);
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
        return new ShopWarnTimestamps();
      }
      case NEW_BUILDER: {
        return new ShopWarnTimestampsBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "jallaLiaScheduleLastWarnTimestamp_",
            TimestampEntryDefaults.defaultEntry,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_PARSER: {
        Parser<ShopWarnTimestamps> parser = PARSER;
        if (parser == null) {
          synchronized (ShopWarnTimestamps.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<ShopWarnTimestamps>(DEFAULT_INSTANCE);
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


  private static final ShopWarnTimestamps DEFAULT_INSTANCE;
  static {
    ShopWarnTimestamps defaultInstance = new ShopWarnTimestamps();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ShopWarnTimestamps.class, defaultInstance);
  }

  public static ShopWarnTimestamps getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ShopWarnTimestamps> PARSER;

}

/*
 * Provides a lookup array sized by GenderEnum.values().length, so it gains a slot whenever a
 * constant is added.
 */
package app.mapping;

import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum;

/**
 * Switch table indexed by GenderEnum ordinal.
 */
public final class GenderSwitchMapHolder {
    public static final int[] $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$consumer$profiile$GenderEnum = new int[GenderEnum.values().length];
}

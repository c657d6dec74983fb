package app.shop2;

import jallalia.JallaLiaDeliveryPrice;
import com.google.android.play.core.assetpacks.c1_2;
import util.CoroutineUtils;
import java.util.Comparator;

public final class ScoreComparator<T> implements Comparator {

    /**
     * @param a 比較するオブジェクトの 1 番目。
     * @param b 比較する 2 番目のオブジェクト。
     * @return 整列順序での {@code a} と {@code b} の位置を示す、負の整数、ゼロ、または正の整数
     */
    @Override
    public final int compare(Object a, Object b) {
        String a_price = ((JallaLiaDeliveryPrice)a).getTotalPriceFrom();
        String b_price = ((JallaLiaDeliveryPrice)b).getTotalPriceFrom();

        // A null price stays null instead of being parsed, so compareValues can order it.
        Float af = a_price != null ? c1_2.l0(a_price) : null;
        Float bf = b_price != null ? c1_2.l0(b_price) : null;

        // Compares by the parsed total price; both arguments must be JallaLiaDeliveryPrice or
        // the cast throws.
        return CoroutineUtils.compareValues(af, bf);
    }
}

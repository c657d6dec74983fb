package app.shop.dao;

import app.data.profile.Profile;
import app.rank.Rank;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Suspend-style DAO methods (each takes a Continuation) for the city and shop cache; the observe
 * methods return Flows for change streams.
 */
public interface CityShopDao {
    Object clearCitiesChainsShops(Continuation<? super Unit> continuation);

    Object getCity(Continuation<? super Rank> continuation);

    Object getShop(Continuation<? super Profile> continuation);

    Object insertCity(Rank rank, Continuation<? super Unit> continuation);

    Object insertShop(Profile profile, Continuation<? super Unit> continuation);

    Flow observeCities();

    Flow observeShops();
}

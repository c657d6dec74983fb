/*
 * Carries four javax.inject providers in one object so a factory can take them together; holding
 * providers rather than instances means nothing is built until get() is called.
 */
package providers;

import android.app.Application;

import javax.inject.Provider;

import app.repository.ShopRepository;
import app.repository.TransactionsRepository;
import ua.com.wl.data.properties.Configurator;

/**
 * The providers one coupon's view model is built from; read only when the factory builds it.
 */
public final class CouponProviders {
    public final Provider<Application> application;
    public final Provider<TransactionsRepository> transactionsRepository;
    public final Provider<ShopRepository> shopRepository;
    public final Provider<Configurator> configurator;

    /**
     * No null checks: a null provider throws NullPointerException only when its get() is called.
     */
    public CouponProviders(Provider<Application> application, Provider<TransactionsRepository> transactionsRepository,
                           Provider<ShopRepository> shopRepository, Provider<Configurator> configurator) {
        this.application = application;
        this.transactionsRepository = transactionsRepository;
        this.shopRepository = shopRepository;
        this.configurator = configurator;
    }
}

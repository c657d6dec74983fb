/*
 * The order is injection, then the layout, then (on a fresh start only) a navigation host for the
 * auth graph placed into auth_nav_host. The host is made the primary navigation fragment, so the
 * back press reaches its back stack before the activity.
 */
package ua.com.wl.presentation.screens.auth

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.uployal.pro.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.activity.BaseActivity

/**
 * The launcher: hosts the sign-in screens' graph (splash first, then onboarding, authentication, the SMS code,
 * sign-up, the loyalty card and the city selector). Its screens open the main screen when the consumer is in.
 * The intent's extras are the splash's arguments (`skip_splash`, set when a session ended, and a deep link's data).
 * Its fragments are injected through [androidInjector], which the DI's AuthActivitySubcomponent sets.
 */
class AuthActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, which may restore fragments that then ask
        // this activity's androidInjector for their members.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        // A recreated activity gets its host (and back stack) back from the fragment manager.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_graph_auth, intent.extras)
            // commitNow runs the transaction before onCreate returns, so the host exists as soon
            // as the activity does.
            supportFragmentManager.beginTransaction()
                .replace(R.id.auth_nav_host, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}

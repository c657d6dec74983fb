package ua.com.wl.core

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponentImpl
import authrequests.AuthCodeRequest
import authrequests.SignInRequest
import java.time.Duration
import java.util.Properties
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.pro.R
import org.junit.After
import org.robolectric.Robolectric
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase

/**
 * App as it starts (a test class asks for it with `@Config(application = App::class)`), with its DI root, against
 * the backend stand-in started here on a free loopback port: the graph's one Configurator reads DLP_HOST_URL as the
 * stand-in's URL (the asset stays as shipped, so a real run reads what it did).
 */
abstract class AppSession {
    /**
     * The cast holds only when the test class sets App as its application; otherwise it throws
     * while the subclass is being constructed.
     */
    protected val app = RuntimeEnvironment.getApplication() as App
    protected val backend: Backend = Backend.fromSeed().start(0)
    /**
     * Reads App's private _appComponent, a Lazy, and forces its value, which builds the graph now
     * if App has not built it yet. The cast needs the generated AppComponentImpl.
     */
    protected val graph = App::class.java.getDeclaredField("_appComponent").run {
        isAccessible = true
        (get(app) as Lazy<*>).value as AppComponentImpl
    }

    init {
        // Runs after the field initializers, so the backend is already started and url() carries
        // its port. It must run before anything in the graph reads DLP_HOST_URL.
        Configurator::class.java.getDeclaredField("properties").run {
            isAccessible = true
            (get(graph.configuratorProvider.get()) as Properties)["DLP_HOST_URL"] = backend.url()
        }
    }

    /** Signs in as the stand-in's consumer through the app's auth interactor, which stores the tokens as sign-in does. */
    protected fun signIn(): Unit = runBlocking {
        val auth = graph.authInteractorProvider.get()
        auth.changePassword(AuthCodeRequest(PHONE)).requireValue()
        auth.verifyCode(SignInRequest(PHONE, backend.lastCode(PHONE)), "test").requireValue()
    }

    /**
     * Signs in, then stores the profile as the sync after sign-in stores it, and the chain and shop (1) chosen as the
     * chains screen chooses them (the main screen asks for a chain without one).
     */
    protected fun signInAtShop1() {
        signIn()
        runBlocking {
            // The fetches run in sequence inside one runBlocking, all for shop 1.
            graph.consumerInteractorProvider.get().fetchSettings().requireValue()
            val shops = graph.shopsInteractorProvider.get()
            shops.fetchShopSchedule(1).requireValue()
            shops.fetchSelectionCriteria(1).requireValue()
            shops.fetchRankCriteria(1, true, false).requireValue()
        }
    }

    /** The screen the main activity's navigation host shows. */
    protected fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** Signed in at shop 1, the main screen as the launcher's activity starts it, once its home screen is up. */
    protected fun mainAtShop1(): MainActivity {
        signInAtShop1()
        // After sign-in, the auth activity starts MainActivity itself. await takes that Intent
        // from the shadow, and buildActivity gets the same Intent so MainActivity sees its extras.
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, await("the main screen") { shadowOf(auth).nextStartedActivity }).setup().get()
        await("the home screen") { main.screen()?.takeIf { it.isResumed } }
        // 40 steps of 50 ms for the work the home screen starts after it resumes.
        pass(2000)
        return main
    }

    /**
     * [mainAtShop1] switched to the offers tab: the main screen, its rubrics and rubric 1's offers once they are laid
     * out and the first row's + takes taps (the adapter sets its listener once the shop's and rank's permissions allow
     * pre-orders, which come after the rows).
     */
    protected fun rubricsAtShop1(): Triple<MainActivity, RubricsFragment, RubricOffersFragment> {
        val main = mainAtShop1()
        // Setting selectedItemId goes through the bottom navigation's item handling, as a tap
        // does.
        main.findViewById<BottomNavigationView>(R.id.navigation_view).selectedItemId = R.id.nav_item_promos
        val rubrics = await("the rubrics") { main.screen() as? RubricsFragment }
        val page = await("the first rubric's offers") {
            // Picks the page by its rubric_id argument, then waits until the first row's
            // incTextView has a click listener.
            rubrics.childFragmentManager.fragments.filterIsInstance<RubricOffersFragment>().firstOrNull { it.arguments?.getInt("rubric_id") == 1 }
                ?.takeIf { it.binding?.recyclerView?.layoutManager?.getChildAt(0)?.findViewById<View>(R.id.incTextView)?.hasOnClickListeners() == true }
        }
        return Triple(main, rubrics, page)
    }

    /**
     * Callbacks that have already been given onAvailable. Set.add returns false for a repeat, so
     * each callback hears about the network only once per session.
     */
    private val toldConnected = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /**
     * [until]'s value once it has one, time passing meanwhile for the main looper and the app's threads; network
     * callbacks are told of the connected network as a device tells them (Robolectric's doesn't).
     */
    protected fun <T : Any> await(what: String, until: () -> T?): T {
        // 400 tries with pass(50) after each one makes 20 s, which matches the error text. until
        // is checked before each pass, so a value that is already there returns without delay.
        repeat(400) {
            until()?.let { return it }
            pass(50)
        }
        error("$what: not within 20 s")
    }

    /**
     * ms is cut down to whole 50 ms steps: 2000 gives 40, 120 gives 2, and anything under 50 gives
     * none.
     */
    protected fun pass(ms: Long) = repeat((ms / 50).toInt()) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        manager.activeNetwork?.let { network ->
            shadowOf(manager).networkCallbacks.filter { toldConnected.add(it) }.forEach { it.onAvailable(network) }
        }
        // The real sleep gives the app's background threads time to run. The main looper's clock
        // then moves the same 50 ms, so posted and delayed tasks run.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * A device starts WorkManager and the database once a process; here each test's App starts its own, so the
     * singletons the last one left are let go.
     */
    @After
    fun stopSession() {
        // Runs before the graph is dropped, so the next test starts signed out.
        runBlocking { graph.authDataStoreProvider.get().clearDataStore() } // a new install's next start: signed out
        backend.stop()
        // Clearing both the delegate and sDefaultInstance makes the next App's WorkManager start
        // anew instead of reusing this test's instance.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").run {
            isAccessible = true
            set(null, null)
        }
        // Closed and then nulled, so the next App opens a fresh database.
        UployalDatabase.instance?.close()
        UployalDatabase.instance = null
    }

    companion object {
        const val PHONE = "+380501234567"
    }
}

/*
 * Sets up process-wide state when the application starts: theme, maps, WorkManager, dependency
 * injection, network status tracking, a session-event listener, a notification channel and an
 * hourly token refresh job. A lazily built AppComponent is the shared hub: it supplies the worker
 * factory, fills androidInjector and provides the event publisher. The order in onCreate matters,
 * because WorkManager is initialised with this class's own configuration before
 * WorkManager.getInstance is first used at the end. Network changes flow from NetworkHelper's
 * LiveData into networkStatus, and session events flow from the publisher into a fresh launch of
 * AuthActivity.
 */
package ua.com.wl.core

import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkManager

import com.google.android.gms.maps.MapsInitializer
import com.google.android.play.core.appupdate.p

import dagger.android.DispatchingAndroidInjector

import io.uployal.pro.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.f0_2

import ua.com.wl.core.ActivityCallbacks as BaseApp
import app.preferences.PreferencesModule as ArrayToListKt
import app.worker.WorkerModule as ListConverter
import app.di.AppComponent
import app.di.AppComponentImpl
import app.modules.AppModule as InputFilters
import dagger.android.HasAndroidInjector as AppComponentProvider
import app.di2.ApiModule
import app.di2.DatabaseModule as ServiceModule
import notifications.NotificationsSetup
import app.settings.ThemePreferences
import app.theme.ThemeApplier
import di.ToastUtils
import ua.com.wl.data.system.NetworkHelper
import ua.com.wl.data.workers.RefreshTokenWorker
import ua.com.wl.dlp.core.android.preferences.BasePreferences
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.theme_settings.AppTheme
import ua.vallevel.notificator.data.CapturePolicy
import ua.vallevel.notificator.data.ChannelConfig
import ua.vallevel.notificator.data.Importance
import ua.vallevel.notificator.data.LightConfig
import ua.vallevel.notificator.data.NotificationChannel
import ua.vallevel.notificator.data.SoundConfig

class App : MultiDexApplication(), AppComponentProvider, Configuration.Provider {
    /**
     * Built on first access, which is either the workManagerConfiguration getter or onCreate, and
     * reused for the whole process after that.
     */
    private val _appComponent: Lazy<AppComponent> =
        lazy {
            AppComponentImpl(
                InputFilters(),
                ApiModule(),
                ToastUtils(),
                ServiceModule(),
                ArrayToListKt(),
                ToastUtils(),
                f0_2(),
                ListConverter(),
                this@App,
            )
        }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Holds UNDEFINED until the first status arrives from NetworkHelper's statusLiveData in
     * onCreate.
     */
    val networkStatus: MutableLiveData<NetworkHelper.Status> = MutableLiveData(NetworkHelper.Status.UNDEFINED)

    private val appScope = CoroutineScope(p.j() + CoroutineDefaults.fallbackDispatcher)

    /**
     * Each read builds a new Configuration, so workers are created through the component's
     * screenComponent factory with DEBUG-level logging.
     */
    override val workManagerConfiguration: Configuration
        get() =
            Configuration.Builder()
                .setWorkerFactory(_appComponent.value.screenComponent)
                .setMinimumLoggingLevel(Log.DEBUG)
                .build()

    override fun onCreate() {
        super.onCreate()
        // Reads the saved "app_theme" value and falls back to the SYSTEM theme when the key is
        // missing or null, so applyTheme always receives a non-null value.
        val themePreferences: BasePreferences = ThemePreferences(this)
        ThemeApplier.run {
            applyTheme(
                this@App,
                themePreferences.preferences.getString("app_theme", AppTheme.SYSTEM.theme)
                    ?: AppTheme.SYSTEM.theme
            )
        }
        MapsInitializer.initialize(this)

        // WorkManager must be initialised here with the custom factory before getInstance is
        // called below.
        WorkManager.initialize(this, workManagerConfiguration)

        // Fills androidInjector; until this runs, reading it through androidInjector() throws
        // UninitializedPropertyAccessException.
        _appComponent.value.inject(this)

        registerActivityLifecycleCallbacks(BaseApp())

        // Both observers are attached with observeForever and are not removed in this class, so
        // they stay active for the life of the process.
        NetworkHelper(this).run {
            statusLiveData.observeForever(statusObserver)
            connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
            statusLiveData.observeForever { networkStatus.value = it }
        }

        // Listens for auth events in appScope. A SessionEvent restarts the auth flow; other event
        // types are ignored.
        appScope.launch {
            _appComponent.value.eventPublisher().publish(
                object : FlowCollector<AuthEvents> {
                    override suspend fun emit(value: AuthEvents) {
                        if (value is AuthEvents.SessionEvent) {
                            AuthActivity::class.java.also {
                                val intent = Intent(this@App, it)
                                // CLEAR_TASK together with NEW_TASK drops the existing back stack.
                                // NEW_TASK is also needed because the intent is started from the
                                // application context.
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK,
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // Tells AuthActivity to skip its splash step on this restart.
                                intent.putExtras(bundleOf("skip_splash" to true))
                                this@App.startActivity(intent)
                            }
                        }
                    }
                },
            )
        }

        // Notification channels exist only from API 26 (O), so older devices skip this setup.
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            true -> {
                NotificationsSetup.create(
                    context = this,
                    channelConfig =
                    ChannelConfig(
                        ChannelConfig.Builder(0).priority,
                        channelImportance = Importance.DEFAULT,
                        notificationChannel =
                        NotificationChannel(
                            channelId = this.getString(R.string.fcm_channel_id_default),
                            channelName = this.getString(R.string.fcm_channel_name_default),
                            groupId = null,
                        ),
                        className = null,
                    ),
                    soundConfig =
                    SoundConfig(
                        notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                        notificationVibration = longArrayOf(500L, 500L, 500L, 500L),
                        notificationLightConfig = LightConfig(color = Color.GREEN, timing = 6),
                        capturePolicy = CapturePolicy.ALLOW_BY_ALL,
                    ),
                )
            }

            else -> Unit
        }

        // Refreshes the token every hour, and only while a network connection is available.
        androidx.work.PeriodicWorkRequest
            .Builder(RefreshTokenWorker::class.java, 1, TimeUnit.HOURS)
            .apply {
                setConstraints(
                    Constraints
                        .Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
            }
            .build()
            .run {
                // The unique name together with UPDATE keeps a single scheduled request: a later
                // start updates the existing work instead of adding a second copy.
                WorkManager
                    .getInstance(this@App)
                    .enqueueUniquePeriodicWork(
                        "RefreshTokenWorker", ExistingPeriodicWorkPolicy.UPDATE,
                        this,
                    )
            }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector
}

/*
 * Replaces the framework's Application.onCreate under Robolectric with a start-up that first
 * registers a binder for the sessions service, then creates every content provider the package
 * declares. The service is built and created through Robolectric, so its onBind returns a real
 * binder. The shadow's bind map hands that binder to later bindService calls for the component.
 * Providers come from the PackageManager and are attached one by one, and attachInfo runs each
 * provider's onCreate.
 */
package io.uployal.pro

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication

/**
 * The process start as a device makes it: the content providers the manifest declares (FirebaseInitProvider, which
 * starts the default FirebaseApp) are created before the application's onCreate goes on, and the service the Firebase
 * libraries bind (Firebase Sessions' lifecycle service) connects with its binder. Robolectric creates no provider and
 * connects a bound service with no binder. Loaded by src/test/resources/robolectric.properties, so the tests and the
 * start have them.
 */
@Implements(Application::class)
class ShadowApplicationProviders : ShadowApplication() {
    /**
     * The real Application this shadow stands for, injected by Robolectric; its package name and
     * manager drive both steps.
     */
    @RealObject
    private lateinit var application: Application

    @Implementation
    protected fun onCreate() {
        val sessions = ComponentName(application, "com.google.firebase.sessions.SessionLifecycleService")
        // The service class must be on the test classpath, or Class.forName throws and every start
        // fails here.
        val service = Robolectric.buildService(Class.forName(sessions.className).asSubclass(Service::class.java)).create().get()
        setComponentNameAndServiceForBindService(sessions, service.onBind(Intent()))
        // A package that declares no providers gives null here, and the start returns with nothing
        // attached.
        val providers = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        // Higher initOrder goes first, as on a device: a provider with order 100 is attached
        // before one with 0. Each provider needs a public no-argument constructor.
        for (info in providers.sortedByDescending { it.initOrder }) {
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(application, info)
        }
    }
}

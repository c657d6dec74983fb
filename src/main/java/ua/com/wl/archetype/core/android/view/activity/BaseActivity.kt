package ua.com.wl.archetype.core.android.view.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * Base of the app's activities: the state its fragments share through the host.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * The screens' loading flag: a fragment raises it (true), clears it (null) or lowers it, and
     * the lists under this activity enable pull-to-refresh only while it is true. One instance per
     * activity, so every fragment of it sees the same value. Java reads it as a field.
     */
    @JvmField
    val stateLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    /** The loading flag, as the list screens name it. */
    val loadingLiveData: MutableLiveData<Boolean?>
        get() = stateLiveData

    /** The loading flag, as the rubrics screen names it. */
    val loadingState: MutableLiveData<Boolean?>
        get() = stateLiveData

    /** The loading flag as a flow (its latest value first), for screens that collect it. */
    val loadingFlow: Flow<Boolean?>
        get() = stateLiveData.asFlow()

    /** Set to true by a screen when it is resumed inside this activity. */
    val isScreenResumed: MutableLiveData<Boolean> = MutableLiveData()
}

package activity;

import androidx.lifecycle.LifecycleObserver;

/**
 * What an activity's view model is to its screen: an observer of the activity's lifecycle (the
 * activity view models override its callbacks, e.g. onCreate(owner)). No caller uses more of it.
 */
public interface ActivityViewContract extends LifecycleObserver {
}

/*
 * Resolves eight dependency holders through a() and builds a w1_2 from six of the results. The
 * fields are typed Object, which lets MultiViewModelFactory cast the same fields to
 * javax.inject.Provider and read them by position for its own dependencies. Each call to a()
 * resolves every holder again and builds a new w1_2.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import com.google.android.play.core.assetpacks.g0_2;
import com.google.android.play.core.assetpacks.n0_2;
import com.google.android.play.core.assetpacks.t_2;
import com.google.android.play.core.assetpacks.v0_2;
import com.google.android.play.core.assetpacks.w1_2;
import com.google.android.play.core.internal.a0_2;
import com.google.android.play.core.internal.x_2;
import com.google.android.play.core.internal.z_2;

import delivery.DeliveryExecutor;

public final class AssetPackStatesFactory implements a0_2 {
   public final Object packStateProvider;
   public final Object listenerProvider;
   public final Object extractorProvider;
   public final Object executorProvider;
   public final Object fileStoreProvider;
   public final Object sessionProvider;
   public final Object errorProvider;
   public final Object fallbackProvider;

   /**
    * Stores each argument in field order with no null check, so a null holder fails only later,
    * when a() or a view-model factory casts it and calls it.
    */
   public AssetPackStatesFactory(Object packState, Object listener, Object extractor, Object executor, Object fileStore, Object session, Object error, Object fallback) {
      this.packStateProvider = packState;
      this.listenerProvider = listener;
      this.extractorProvider = extractor;
      this.executorProvider = executor;
      this.fileStoreProvider = fileStore;
      this.sessionProvider = session;
      this.errorProvider = error;
      this.fallbackProvider = fallback;
   }

   @Override
   public Object a() {
      // Each holder is cast to a0_2 and asked for its value in field order. A holder of another
      // type throws ClassCastException here, before any object is built.
      Object packState = ((a0_2) this.packStateProvider).a();
      // The listener and fallback holders are not resolved directly. They are passed to z_2.c, and
      // the returned x_2 is what w1_2 receives.
      x_2 listener = z_2.c((a0_2) this.listenerProvider);
      Object extractor = ((a0_2) this.extractorProvider).a();
      DeliveryExecutor executor = (DeliveryExecutor) ((a0_2) this.executorProvider).a();
      Object fileStore = ((a0_2) this.fileStoreProvider).a();
      Object session = ((a0_2) this.sessionProvider).a();
      Object error = ((a0_2) this.errorProvider).a();
      x_2 fallback = z_2.c((a0_2) this.fallbackProvider);
      Object ignoredField = w1_2.f;
      // The fully qualified name is needed because the assetpacks x_2 clashes with the imported
      // internal x_2 used for listener and fallback.
      com.google.android.play.core.assetpacks.x_2 packStateValue = (com.google.android.play.core.assetpacks.x_2) packState;
      t_2 extractorValue = (t_2) extractor;
      v0_2 fileStoreValue = (v0_2) fileStore;
      n0_2 sessionValue = (n0_2) session;
      g0_2 errorValue = (g0_2) error;
      // the executor and file store are resolved and type-checked but not passed on
      return new w1_2(packStateValue, listener, extractorValue, sessionValue, errorValue, fallback);
   }
}

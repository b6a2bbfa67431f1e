package com.belrinia.correctenglishbeta.ui;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import unnamed.AppUtilsKt;
import unnamed.AuthManager;
import unnamed.PreferenceStore;

/**
 * The app's Application. On create it keeps the shared instance and restores the saved account
 * into AuthManager, so the signed-in user survives a restart.
 */
public final class CEApplication extends Application {
    public static final CEApplication.Companion Companion = new CEApplication.Companion((DefaultConstructorMarker) null);
    private static CEApplication sharedInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedInstance = this;
        AuthManager.Companion.getInstance().setAccount(PreferenceStore.loadAccount(AppUtilsKt.getCePreferences(this)));
    }

    public static final class Companion {
        @NotNull
        public final CEApplication getInstance() {
            return sharedInstance;
        }

        @NotNull
        public final CEApplication getSharedInstance() {
            return sharedInstance;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

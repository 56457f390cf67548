/*
 * Coroutine body that adds up to two LiveData observers for the screen held by the
 * ProgressTracker, both tied to the screen's host activity as lifecycle owner. The first, a kind 2
 * ScreenStateObserver sharing the MutableState, is added only when the app config has secondary
 * navigation items with a non-empty menus list and the screen's lifecycle holder exposes LiveData.
 * The second, a kind 1 ScreenStateObserver, follows the loader's progress whenever the loader and
 * its progress LiveData both exist. Each observer is wrapped in an ObserverFunctionWrapper with
 * argument 1.
 */
package app.webview;

import androidx.lifecycle.LiveData;

import app.config.AppConfig;
import app.config.SecondaryFooterMenusItems;
import app.config.SecondaryNavigation;

import androidx.compose.runtime.MutableState;
import holders.LifecycleHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import loading.Loader;
import kotlin.ResultKt;
import tracking.ProgressTracker;

import java.util.Collection;
import java.util.List;

import com.web2native.MainActivity;

public final class StateObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Supplies the screen to watch and is handed to both observers.
     */
    public final ProgressTracker screenTracker;
    /**
     * Only the kind 2 menu observer receives this state.
     */
    public final MutableState owner;


    public StateObserverJob(ProgressTracker screenTracker, MutableState owner, Continuation continuation) {
        super(2, continuation);
        this.screenTracker = screenTracker;
        this.owner = owner;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final Continuation create(@org.jetbrains.annotations.Nullable Object value, @org.jetbrains.annotations.NotNull Continuation completion) {
        // The scope argument is not kept; each launch gets a fresh job with the same tracker and
        // state.
        return new StateObserverJob(screenTracker, this.owner, completion);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invoke(Object scope, Object continuation) {
        return ((StateObserverJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object result) {
        WebAppScreen trackedScreen;

        ResultKt.throwOnFailure(result);
        ProgressTracker tracker = screenTracker;
        // A tracker whose screen is not a WebAppScreen throws ClassCastException here.
        trackedScreen = (WebAppScreen) tracker.screen;

        // the config is read again at every step, each time checked for null
        AppConfig config = trackedScreen.getAppConfig();
        // Stays null unless the second config read finds menus, and that gates the observer below.
        List menus = null;
        SecondaryNavigation navigation;
        SecondaryFooterMenusItems items;
        if (config != null && (navigation = config.SECONDARY_NAVIGATION) != null) {
            items = navigation.items;
        } else {
            items = null;
        }
        // For example, a config whose secondary navigation has items but an empty menus list
        // passes this test and the non-null menus test, then stops at isEmpty, so no holder
        // observer is added.
        if (items != null) {
            AppConfig config1 = trackedScreen.getAppConfig();
            if (config1 != null) {
                SecondaryNavigation navigation1 = config1.SECONDARY_NAVIGATION;
                if (navigation1 != null) {
                    SecondaryFooterMenusItems items1 = navigation1.items;
                    if (items1 != null) {
                        menus = items1.menus;
                    }
                }
            }
            if (menus != null) {
                AppConfig config2 = trackedScreen.getAppConfig();
                if (config2 != null) {
                    SecondaryNavigation navigation2 = config2.SECONDARY_NAVIGATION;
                    if (navigation2 != null) {
                        SecondaryFooterMenusItems items2 = navigation2.items;
                        if (items2 != null) {
                            List currentMenus = items2.menus;
                            if (currentMenus != null && !((Collection) currentMenus).isEmpty()) {
                                AppConfig config3 = trackedScreen.getAppConfig();
                                if (config3 != null) {
                                    SecondaryNavigation navigation3 = config3.SECONDARY_NAVIGATION;
                                    if (navigation3 != null) {
                                        SecondaryFooterMenusItems items3 = navigation3.items;
                                    }
                                }
                                // observe the holder's data only when the secondary navigation has menus
                                LifecycleHolder lifeCycleHolder = trackedScreen.lifecycleHolder;
                                if (lifeCycleHolder != null) {
                                    LiveData liveData = lifeCycleHolder.liveData;
                                    if (liveData != null) {
                                        MainActivity hostActivity = trackedScreen.hostActivity;
                                        ScreenStateObserver observer = new ScreenStateObserver(2, tracker, this.owner);
                                        liveData.observe(hostActivity, new ObserverFunctionWrapper(observer, 1));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }



        // observe the loader's progress
        Loader loader = trackedScreen.loader;
        // This block runs whether or not the menu observer was added, so progress is observed
        // whenever a loader with progress data exists.
        if (loader != null) {
            LiveData progress = loader.progress;
            if (progress != null) {
                progress.observe(trackedScreen.hostActivity, new ObserverFunctionWrapper(new ScreenStateObserver(1, tracker), 1));
            }
        }
        return Unit.INSTANCE;
    }

}

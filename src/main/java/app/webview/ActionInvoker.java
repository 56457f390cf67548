/*
 * Wraps two captured values and a kind number in one Function2, so a single class can stand in for
 * ten different composable callbacks. When the Compose runtime calls invoke with a Composer, the
 * switch on kind casts first and second to the types that branch expects. It forwards them, with
 * the Composer and a fresh flags value, to an ActionSlot method or to a LifecycleHelper, UiHelper
 * or ArrayUtils function. Every branch returns Unit.
 */
package app.webview;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.web2native.MainActivity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

/**
 * Composable lambda that calls one of several composable functions, chosen by kind,
 * with the two captured values.
 */
public final class ActionInvoker implements Function2 {

    /**
     * Picks the branch in invoke. Values 0 to 8 select a case; any other value, negatives
     * included, runs the default bindItems branch.
     */
    public final int kind;

    /**
     * These are the captured arguments. Their runtime types must match what the branch for kind
     * casts them to, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * The third argument is discarded; only first, second and kind are kept.
     */
    public ActionInvoker(Object first, Object second, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The changedMask argument is never read. Each branch instead passes updateChangedFlags(1)
     * onward, except kind 2, which passes updateChangedFlags(7).
     */
    @Override
    public final Object invoke(Object composerObj, Object changedMask) {
        switch (kind) {
            // Kind 0: first is an ActionSlot and second the text it dispatches.
            case 0: {
                ActionSlot slot;
                String text;

                slot = (ActionSlot) this.first;
                text = (String) this.second;
                Composer composer = (Composer) composerObj;
                slot.dispatchText(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Kind 1 hands the same slot a Context instead of text.
            case 1: {
                ActionSlot slot;
                Context context;

                slot = (ActionSlot) this.first;
                context = (Context) this.second;
                Composer composer = (Composer) composerObj;
                slot.dispatchContext(context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Kind 2 differs from kinds 0 and 1 only in the callback argument and in deriving its
            // flags from 7 rather than 1.
            case 2: {
                ActionSlot slot;
                Function1 callback;
                slot = (ActionSlot) this.first;
                callback = (Function1) this.second;
                Composer composer = (Composer) composerObj;
                slot.dispatchCallback(callback, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 3: {
                WebAppScreen screen;
                loading.LoaderFlow flow;
                screen = (WebAppScreen) this.first;
                flow = (loading.LoaderFlow) this.second;
                Composer composer = (Composer) composerObj;
                app.webview2.LifecycleHelper.observeViewModel(screen, flow, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Kind 4 casts first to List inline and second to Integer before observing the list.
            case 4: {
                Integer value;

                value = (Integer) this.second;
                Composer composer = (Composer) composerObj;
                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                app.webview2.LifecycleHelper.observeList((List) this.first, value, composer, mask);
                return Unit.INSTANCE;
            }
            case 5: {
                MainActivity activity;
                activity = (MainActivity) this.first;
                WebAppScreen screen = (WebAppScreen) this.second;
                Composer composer = (Composer) composerObj;
                app.webview2.LifecycleHelper.observeScreen(activity, screen, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                List list;
                list = (List) this.first;
                Collection items = (Collection) this.second;
                Composer composer = (Composer) composerObj;
                ui.UiHelper.setupMenu(list, items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Kind 7 forwards a builder and a ComposableLambda content block to ArrayUtils.apply.
            case 7: {
                lists.ListBuilder builder;
                androidx.compose.runtime.internal.ComposableLambda content;
                builder = (lists.ListBuilder) this.first;
                content = (androidx.compose.runtime.internal.ComposableLambda) this.second;
                Composer composer = (Composer) composerObj;
                utils.ArrayUtils.apply(builder, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                WebAppScreen screen;
                String text;
                screen = (WebAppScreen) this.first;
                text = (String) this.second;
                Composer composer = (Composer) composerObj;
                ui.UiHelper.configureNav(screen, text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Kinds 9 and above, and any negative kind, land here: first is a List and second a
            // Function1 handed to bindItems.
            default: {
                List list;
                list = (List)this.first;
                Function1 callback = (Function1)this.second;
                Composer composer = (Composer) composerObj;

                ui.UiHelper.bindItems(list, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

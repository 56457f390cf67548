/*
 * Runnable that packs eight jobs into one class: type, fixed at construction, picks the branch in
 * run, and the untyped slots target, payload and extra are cast to whatever that branch expects.
 * The jobs are: serving or queuing a cached signal keyed by a WebView's third-party cookie
 * setting; loading a query with that setting added; reporting an action with extra parameters;
 * running a callable and posting its result to a Handler; offering a named JSON action to handlers
 * in order; and posting a status message before notifying completion. Callers must pick the
 * constructor and type together.
 */
package app.consent;

import adrequest.RequestWrapper;

import callbacks.QueryCallback;

import common.WebViewHelper;

import core.Services;

import dispatch.DispatchRunnable;

import events.EventDispatcher;

import messaging.ActionHandler;
import messaging.AdManager;
import messaging.CompletionListener;
import messaging.MessageRunnable;

import parcel.RequestParcel;

import provider.ResultCallable;
import provider.ResultConsumer;

import query.QueryLoader;

import signals.SignalCache;
import signals.SignalCallback;
import signals.SignalEntry;
import signals.SignalRequest;
import signals.TaskCallable;

import state.StateHolder;

import status.StatusInfo;

import text.Strings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.ads.wb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several jobs, selected by {@code type}, on its three stored arguments. */
public final class ConsentTask implements Runnable {
    /**
     * Any value outside 0 to 6 falls to the default branch, which expects an AdManager, a
     * StatusInfo and a StateHolder.
     */
    public final int type;
    /**
     * These slots carry no types, so a mismatch with type surfaces as a ClassCastException in run.
     */
    public Object target;
    public Object payload;
    public Object extra;

    public ConsentTask() {
        // Meant for type 5. Target, payload and extra stay null here and must be set to the
        // callable, consumer and Handler before run, or run fails with a NullPointerException.
        this.type = 5;
    }

    public ConsentTask(String payload, String target, ActionHandler[] extra) {
        // The slot order is deliberate: the action name goes to payload, the JSON argument string
        // to target and the handlers to extra, which is how branch 6 reads them.
        this.type = 6;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    public ConsentTask(Object target, Object payload, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Nothing happens when the dispatcher has no listener; otherwise the payload
                // string and extra map go straight to f.
                w9 listener = (ue) ((EventDispatcher) this.target).listener;
                if (listener != null) {
                    listener.f((String) this.payload, (HashMap) this.extra);
                }
                return;
            case 1:
                SignalCache cache = (SignalCache) this.target;
                Object view = this.payload;
                Pair request = (Pair) this.extra;
                HashMap pending = cache.pending;
                HashMap entries = cache.entries;
                // Stays false for a non-WebView view or when no CookieManager is available, so
                // those requests share the false cache slot.
                boolean acceptsThirdPartyCookies = false;
                if (view instanceof WebView) {
                    Services.instance.webViews.getClass();
                    CookieManager cookieManager = WebViewHelper.getCookieManager();
                    if (cookieManager != null) {
                        acceptsThirdPartyCookies = cookieManager.acceptThirdPartyCookies((WebView) view);
                    }
                }
                // Serve an unexpired entry for this cookie mode, otherwise queue the request.
                Boolean key = Boolean.valueOf(acceptsThirdPartyCookies);
                SignalEntry entry = (SignalEntry) entries.get(key);
                if (entry != null) {
                    Services.instance.clock.getClass();
                    // An entry whose expiresAt equals the current time counts as expired. Expired
                    // entries are left in the map, and the request is queued instead.
                    if (entry.expiresAt > System.currentTimeMillis()) {
                        cache.deliver(entry, request, true);
                        return;
                    }
                }
                // The pending list for a key is created on first use; repeated requests are
                // appended, not merged.
                List list = (List) pending.get(key);
                if (list == null) {
                    list = new ArrayList();
                    pending.put(key, list);
                }
                list.add(request);
                return;
            case 2:
                SignalRequest signalRequest = (SignalRequest) this.target;
                Bundle bundle = (Bundle) this.payload;
                SignalCallback signalCallback = (SignalCallback) this.extra;
                WebViewHelper webViewHelper = Services.instance.webViews;
                Context context = signalRequest.context;
                webViewHelper.getClass();
                CookieManager cookies = WebViewHelper.getCookieManager();
                // A missing CookieManager gives false instead of failing, so this branch always
                // adds the accept_3p_cookie key before building the request.
                bundle.putBoolean("accept_3p_cookie", cookies != null ? cookies.acceptThirdPartyCookies(signalRequest.webView) : false);
                com.google.android.gms.common.j_2 builder = new com.google.android.gms.common.j_2(5);
                builder.v(bundle);
                QueryLoader.load(context, new RequestWrapper(builder), signalCallback);
                return;
            case 3:
                jl reporter = (jl) this.target;
                String actionName = (String) this.payload;
                Pair[] pairs = (Pair[]) this.extra;
                reporter.getClass();
                // Copies the reporter's base parameters so that additions for this action leave
                // reporter.a unchanged.
                ConcurrentHashMap params = new ConcurrentHashMap(reporter.a);
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(actionName)) {
                    params.put("action", actionName);
                }
                for (int pairIndex = 0; pairIndex < pairs.length; pairIndex++) {
                    String paramKey = (String) pairs[pairIndex].first;
                    String paramValue = (String) pairs[pairIndex].second;
                    // TextUtils.isEmpty is true for null, so nulls never reach
                    // ConcurrentHashMap.put, which rejects them. A repeated key keeps the later
                    // value: (k, a) then (k, b) sends k=b, and a pair keyed action overrides
                    // actionName.
                    if (!TextUtils.isEmpty(paramKey) && !TextUtils.isEmpty(paramValue)) {
                        params.put(paramKey, paramValue);
                    }
                }
                reporter.a(params, false);
                return;
            case 4:
                // The request gets the wrapper's parcel data, not the wrapper itself.
                RequestParcel requestData = ((RequestWrapper) this.payload).data;
                QueryCallback queryCallback = (QueryCallback) this.extra;
                new wb(0, (Context) this.target, requestData).l(queryCallback);
                return;
            case 5:
                Object result = null;
                try {
                    // Any exception from call is swallowed and the consumer receives null, so a
                    // null result can mean either failure or a real null.
                    result = ((ResultCallable) this.target).call();
                } catch (Exception ignored) {
                }
                ((Handler) this.extra).post(new DispatchRunnable(27, (ResultConsumer) this.payload, result, false));
                return;
            case 6:
                String rawName = (String) this.payload;
                if (TextUtils.isEmpty(rawName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                String argsJson = (String) this.target;
                // Lowercased with the default locale, so "Dismiss" and "dismiss" reach handlers as
                // the same name.
                String name = rawName.toLowerCase();
                JSONObject arguments = new JSONObject();
                // Null or empty args give an empty JSONObject. Unparsable args end the action
                // before any handler sees it.
                if (!TextUtils.isEmpty(argsJson)) {
                    try {
                        arguments = new JSONObject(argsJson);
                    } catch (JSONException e) {
                        Log.d("UserMessagingPlatform", "Action[" + name + "]: failed to parse args: " + argsJson);
                        return;
                    }
                }
                ActionHandler[] handlers = (ActionHandler[]) this.extra;
                Log.d("UserMessagingPlatform", "Action[" + name + "]: " + arguments.toString());
                // Offer the action to each handler in turn until one reports it as handled.
                for (int handlerIndex = 0; handlerIndex < handlers.length; handlerIndex++) {
                    ActionHandler handler = handlers[handlerIndex];
                    FutureTask task = new FutureTask(new TaskCallable(handler, name, arguments, 8));
                    // Each task runs on its handler's own executor, but get blocks this thread
                    // until it finishes, so handlers are tried strictly one after another.
                    handler.getExecutor().execute(task);
                    try {
                        // A false result, an exception or an interruption moves on to the next
                        // handler. If none returns true, the action ends after the loop with no
                        // further log.
                        if (((Boolean) task.get()).booleanValue()) {
                            return;
                        }
                    } catch (ExecutionException e) {
                        Log.d("UserMessagingPlatform", Strings.concat("Failed to run Action[", name, "]: "), e.getCause());
                    } catch (InterruptedException e) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + name + "]: ", e);
                    }
                }
                return;
            default:
                AdManager adManager = (AdManager) this.target;
                StatusInfo statusInfo = (StatusInfo) this.payload;
                StateHolder holder = (StateHolder) this.extra;
                ((Handler) adManager.handler).post(new MessageRunnable(2, statusInfo));
                // Mode 2 suppresses the completion callback; every other mode notifies the
                // listener.
                if (holder.mode == 2) {
                    return;
                }
                ((CompletionListener) adManager.listener).onComplete();
                return;
        }
    }
}

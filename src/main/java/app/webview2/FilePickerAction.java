/*
 * Starts a file pick from a Compose UI event. It marks the pick pending, then launches the host
 * browser client's media or file launcher with a MIME filter chosen from two Boolean states. Next
 * it starts FilePickerCoroutine in the given scope with the sheet state, the host and the same
 * pending state. Finally it calls f(), i() and h() on the loader holder, in that order.
 */
package app.webview2;

import app.webview.WebAppScreen;

public final class FilePickerAction implements kotlin.jvm.functions.Function0 {
    public final WebAppScreen host;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final g7.b_2 loaderHolder;
    public final androidx.compose.runtime.MutableState pendingState;
    public final androidx.compose.runtime.State imageAllowedState;
    public final androidx.compose.runtime.State videoAllowedState;
    public final androidx.compose.material3.SheetState chooserSheetState;

    public FilePickerAction(
            WebAppScreen host,
            kotlinx.coroutines.CoroutineScope scope,
            g7.b_2 loaderHolder,
            androidx.compose.runtime.MutableState pendingState,
            androidx.compose.runtime.State imageAllowedState,
            androidx.compose.runtime.State videoAllowedState,
            androidx.compose.material3.SheetState chooserSheetState
    ) {
        this.host = host;
        this.scope = scope;
        this.loaderHolder = loaderHolder;
        this.pendingState = pendingState;
        this.imageAllowedState = imageAllowedState;
        this.videoAllowedState = videoAllowedState;
        this.chooserSheetState = chooserSheetState;
    }

    @Override
    public Object invoke() {
        // The same pendingState instance is handed to FilePickerCoroutine below, so both work on
        // one shared flag.
        androidx.compose.runtime.MutableState state = this.pendingState;
        state.setValue(true);

        androidx.compose.runtime.State hasImage = this.imageAllowedState;
        androidx.compose.runtime.State hasVideo = this.videoAllowedState;
        WebAppScreen s = this.host;

        // Both states must hold non-null Booleans, because the conditions below unbox them.
        Boolean imageAllowed = (Boolean) hasImage.getValue();
        Boolean videoAllowed = (Boolean) hasVideo.getValue();

        if (imageAllowed && !videoAllowed) {
            s.getBrowserClient().mediaLauncher.launch("image/*");
        } else if (!imageAllowed && videoAllowed) {
            s.getBrowserClient().mediaLauncher.launch("video/*");
        } else {
            s.getBrowserClient().fileLauncher.launch("*/*");
        }

        FilePickerCoroutine pickerCoroutine = new FilePickerCoroutine(this.chooserSheetState, s, this.pendingState, null);
        // The follow-up coroutine is launched in the given scope with default context and start.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, pickerCoroutine);

        g7.b_2 holder = this.loaderHolder;
        holder.f();
        holder.i();
        holder.h();

        return kotlin.Unit.INSTANCE;
    }
}

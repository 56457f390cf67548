package app.webview2;

import app.webview.WebAppScreen;

/**
 * Action that marks the picker visible, launches a chooser by allowed media type, and then starts
 * a follow-up coroutine.
 */
public final class FilePickerAction implements y7.Function0 {
    public final WebAppScreen host;
    public final J7.CoroutineScope scope;
    public final g7.b_2 loaderHolder;
    public final R.W_2 pendingState;
    public final R.R0_2 imageAllowedState;
    public final R.R0_2 videoAllowedState;
    public final O.P0_2 toolbarState;

    public FilePickerAction(
            WebAppScreen host,
            J7.CoroutineScope scope,
            g7.b_2 loaderHolder,
            R.W_2 pendingState,
            R.R0_2 imageAllowedState,
            R.R0_2 videoAllowedState,
            O.P0_2 toolbarState
    ) {
        this.host = host;
        this.scope = scope;
        this.loaderHolder = loaderHolder;
        this.pendingState = pendingState;
        this.imageAllowedState = imageAllowedState;
        this.videoAllowedState = videoAllowedState;
        this.toolbarState = toolbarState;
    }

    @Override
    public Object invoke() {
        R.W_2 state = this.pendingState;
        WebViewHelpers.setPickerVisible(state, true);

        R.R0_2 hasImage = this.imageAllowedState;
        R.R0_2 hasVideo = this.videoAllowedState;
        WebAppScreen s = this.host;

        Boolean imageAllowed = (Boolean) hasImage.getValue();
        Boolean videoAllowed = (Boolean) hasVideo.getValue();

        if (imageAllowed && !videoAllowed) {
            s.browserWebClient.mediaLauncher.launch("video/*");
        } else if (!imageAllowed && videoAllowed) {
            s.browserWebClient.mediaLauncher.launch("image/*");
        } else {
            s.browserWebClient.fileLauncher.launch("*/*");
        }

        FilePickerCoroutine pickerCoroutine = new FilePickerCoroutine(this.toolbarState, s, this.pendingState, null);
        // The follow-up coroutine is launched in the given scope with default context and start;
        // the 3 is passed through as given.
        J7.A_2.u(this.scope, null, null, pickerCoroutine, 3);

        g7.b_2 holder = this.loaderHolder;
        holder.f();
        holder.i();
        holder.h();

        return j7.Unit.INSTANCE;
    }
}

// Stand-in for the Audience Network SDK: its one-time start-up.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // Marks start-up done at once and always succeeds, whereas the real SDK starts up
            // asynchronously and can fail.
            initialized = true;
            if (listener != null) {
                InitListener l = listener;
                new Handler(Looper.getMainLooper()).post(() -> l.onInitialized(new InitResult()));
            }
        }
    }
}

// Stand-in for the B4A Amir_Glide library: sets up the served Glide image loader.
package ir.aghajari.retrofitglide;

import com.bumptech.glide.Glide;

import anywheresoftware.b4a.BA;

public class Amir_Glide {

    public GlideInitializer Initializer(BA ba) {
        return new GlideInitializer(ba);
    }

    public static class GlideInitializer {
        private final BA ba;

        GlideInitializer(BA ba) {
            this.ba = ba;
        }

        // Glide with its default configuration.
        public Glide Default() {
            return Glide.get(ba.context);
        }
    }
}

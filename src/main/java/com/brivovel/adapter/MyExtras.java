/*
 * Builds the mediation extras Bundle that MyAdapterUtils reads, and the Keys class holds the key
 * strings both sides share.
 */
package com.brivovel.adapter;

import android.os.Bundle;

public class MyExtras {
    public static class Builder{
        private Bundle bundle;

        public Builder(){
            this.bundle = new Bundle();
        }

        public Builder setMuteAudio(boolean isMute) {
            // Stored as an int (1 or 0) because getMuteAudioStatus reads this key with getInt.
            bundle.putInt(Keys.KEY_MUTE_AUDIO, isMute ? 1 : 0);
            return this;
        }

        public Builder setBannerColor(int bannerColor) {
            bundle.putInt(Keys.KEY_BANNER_COLOR, bannerColor);
            return this;
        }

        public Bundle build() {
            return this.bundle;
        }
    }

    public static class Keys {
        public static final String KEY_SCENARIO = "scenario";
        public static final String KEY_MUTE_AUDIO = "max_mute_audio";
        public static final String KEY_BANNER_COLOR = "max_banner_color";
    }
}

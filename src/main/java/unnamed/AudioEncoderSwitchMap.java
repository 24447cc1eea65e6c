/*
 * Builds a table from each AndroidAudioEncoder ordinal to a case number from 1 to 6, so code can
 * switch on those numbers. Any constant that is not assigned keeps the value 0.
 */
package unnamed;

import expo.modules.audio.AndroidAudioEncoder;

public abstract class AudioEncoderSwitchMap {

    public static final int[] switchLabels;

    static {
        int[] mapping = new int[AndroidAudioEncoder.values().length];

        // If a constant is absent from the runtime enum, NoSuchFieldError is swallowed and its
        // slot stays 0, so the remaining entries still get filled.
        try {
            mapping[AndroidAudioEncoder.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[AndroidAudioEncoder.AMR_NB.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[AndroidAudioEncoder.AMR_WB.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[AndroidAudioEncoder.AAC.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[AndroidAudioEncoder.HE_AAC.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[AndroidAudioEncoder.AAC_ELD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        switchLabels = mapping;
    }
}

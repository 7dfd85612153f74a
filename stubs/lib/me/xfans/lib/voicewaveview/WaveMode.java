// Stand-in for VoiceWaveView (com.github.xfans:VoiceWaveView): how the bars move while the wave runs.
package me.xfans.lib.voicewaveview;

public enum WaveMode {
    /** the bars grow and shrink in place */
    UP_DOWN,
    /** the bars scroll sideways */
    LEFT_RIGHT
}

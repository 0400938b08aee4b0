// Stand-in for the phone's Nokia UI API: there is no speaker here, so a tone holds until it is
// stopped, and each play and stop prints one line of what the phone would sound.
package com.nokia.mid.sound;

public class Sound {
    public static final int FORMAT_TONE = 1;
    public static final int SOUND_PLAYING = 0;
    public static final int SOUND_STOPPED = 1;
    private byte[] data;
    private int gain;
    private int state = SOUND_STOPPED;

    public Sound(byte[] data, int type) {
        init(data, type);
    }

    public void init(byte[] data, int type) {
        this.data = data;
        state = SOUND_STOPPED;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public void play(int loop) {
        state = SOUND_PLAYING;
        System.out.println("Sound: play " + data.length + " bytes, gain " + gain);
    }

    public void stop() {
        state = SOUND_STOPPED;
        System.out.println("Sound: stop " + data.length + " bytes, gain " + gain);
    }

    public int getState() {
        return state;
    }
}

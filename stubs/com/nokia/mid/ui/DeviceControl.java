// Stand-in for the phone's Nokia UI API: there is no vibrator here, so each call prints one line
// of what the phone would do.
package com.nokia.mid.ui;

public class DeviceControl {
    private DeviceControl() {
    }

    public static void startVibra(int freq, long duration) {
        System.out.println("Vibra: start " + freq + " for " + duration + " ms");
    }

    public static void stopVibra() {
        System.out.println("Vibra: stop");
    }
}

/*
 * Stand-in for the AdMob ad request (an outside library), built by d_2.
 */
package com.google.android.gms.ads;

public class b_2 {

    /** The id that marks the emulator as a test device. */
    public static final String a = "emulator";
}

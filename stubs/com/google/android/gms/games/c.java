/*
 * Stand-in for the Play Games API entry points (an outside service that can't be had): h holds
 * the leaderboards and g the achievements. Each keeps what the game submits and unlocks, and gives
 * the intent of its screen, which the games app shows on a device.
 */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class c {

    public static final Leaderboards h = new Leaderboards();
    public static final Achievements g = new Achievements();

    public static final class Leaderboards {
        /** The last score submitted to each leaderboard id. */
        public final Map<String, Long> submitted = new HashMap<String, Long>();

        public void a(com.google.b.a.a.a client, String leaderboardId, long score) {
            submitted.put(leaderboardId, score);
        }

        public Intent a(com.google.b.a.a.a client) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
        }
    }

    public static final class Achievements {
        /** The achievement ids unlocked so far. */
        public final Set<String> unlocked = new LinkedHashSet<String>();

        public void a(com.google.b.a.a.a client, String achievementId) {
            unlocked.add(achievementId);
        }

        public Intent a(com.google.b.a.a.a client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }
    }
}

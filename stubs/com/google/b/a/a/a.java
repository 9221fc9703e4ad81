/*
 * Stand-in for the Play Games sign-in base activity (an outside library; the games service and its
 * accounts can't be had here). It keeps whether the player signed in, in the app's preferences so
 * that every screen sees it, reports that state to h() (signed out) or i() (signed in) at each
 * start, and hands itself out as the games client for com.google.android.gms.games.c.
 */
package com.google.b.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

public abstract class a extends Activity {

    private SharedPreferences account() {
        return getApplicationContext().getSharedPreferences("games_sign_in", MODE_PRIVATE);
    }

    /** The sign-in helper; the stand-in is its own. */
    public a p() {
        return this;
    }

    /** Limits automatic sign-in attempts; the stand-in never signs in without the player. */
    public void b(int maxAutoSignInAttempts) {
    }

    /** The games client that the games calls take. */
    public a q() {
        return this;
    }

    /** Whether the player is signed in. */
    public boolean r() {
        return account().getBoolean("signed_in", false);
    }

    /** Signs the player in and reports it. */
    public void s() {
        account().edit().putBoolean("signed_in", true).commit();
        i();
    }

    /** Signs the player out. */
    public void t() {
        account().edit().putBoolean("signed_in", false).commit();
    }

    /** Shows a message in an alert. */
    public void d(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }

    /** Sign-in failed or the player is signed out. */
    public abstract void h();

    /** The player is signed in. */
    public abstract void i();

    @Override
    protected void onStart() {
        super.onStart();
        if (r()) {
            i();
        } else {
            h();
        }
    }
}

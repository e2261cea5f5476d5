/*
 * Holds game-wide static state: in-memory score, coin and icon counters, and the Preferences
 * handles that Shop writes and flushes.
 */
package com.velderia.game;

import com.badlogic.gdx.Preferences;

public class UserData {

	public static int score = 0;
	public static int bestScore = 0;
	public static int totalCoins = 0;
	public static int iconSound = 0;
	public static int iconMusic = 0;
	public static Preferences scoreBest;
	public static Preferences coinsTotal;
	public static Preferences ballSelected;
	public static Preferences ballSave1;
	public static Preferences baseSelected;
	public static Preferences baseSave1;
	public static Preferences musicIcon;
	public static Preferences soundIcon;
	
}

package com.brivarex.memory;

/**
 * Integer screen codes, compared against screen state such as SCREEN_TEMP, which Notice sets to
 * SCR.MENU.
 */
public class SCR {

public static final int LOADING=0;
public static final int MENU=1;
public static final int GAME=2;
public static final int NEWGAME=3;
public static final int GOPY=4;
public static final int HUONGDAN=5;//HELP
public static final int SETTING=6;
public static final int HOWTO=7;
public static final int THUMB=8;
}

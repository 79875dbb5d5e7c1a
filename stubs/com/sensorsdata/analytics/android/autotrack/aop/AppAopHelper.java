package com.sensorsdata.analytics.android.autotrack.aop;

/**
 * Stand-in for the Sensors Data analytics hook that the served autoTrack AAR lacks: the app-exit
 * event is only logged, as no analytics service runs here.
 */
public class AppAopHelper {
	public static void onAppExit() {
		android.util.Log.i("SA.AppAopHelper", "app exit");
	}
}

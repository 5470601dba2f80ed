package com.syverio.client.impl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the condition holds, for work that comes back from other threads. */
public class Await {
	public static void until(BooleanSupplier condition) throws InterruptedException {
		for (int n = 0; n < 200 && !condition.getAsBoolean(); n++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

package com.rennotix.condom;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Field;

/**
 * Stand-in for Condom's process-wide install, whose library no registry serves: puts a
 * CondomContext under the Application, so every SDK in this process that reaches the system
 * through the Application passes the options' judge and kits.
 */
public class CondomProcess {

	public static void installInCurrentProcess(final Application app, final String tag, final CondomOptions options) {
		try {
			final Field field = ContextWrapper.class.getDeclaredField("mBase");
			field.setAccessible(true);
			final Context base = (Context) field.get(app);
			if (base instanceof CondomContext) return;	// Already installed
			field.set(app, new CondomContext(new CondomCore(base, options, "Condom." + tag), base));
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException("Condom cannot be installed in this process", e);
		}
	}
}

package com.rennotix.condom;

import android.content.Context;

/**
 * Stand-in for Condom's kit: an add-on that spoofs permissions and supplies system services.
 */
public interface CondomKit {

	void onRegister(CondomKitRegistry registry);

	interface SystemServiceSupplier {
		Object getSystemService(Context context, String name);
	}

	interface CondomKitRegistry {
		void addPermissionSpoof(String permission);

		void registerSystemService(String name, SystemServiceSupplier supplier);
	}
}

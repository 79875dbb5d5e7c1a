/*
 * Supplies replacement telephony and subscription services that hide device and subscriber
 * identifiers. On registration it asks the registry to spoof the phone-state permission and to
 * route both service names to this one supplier. Each later lookup through getSystemService builds
 * a fresh wrapper bound to the caller's context. The telephony wrapper answers identifier queries
 * with null and network-type queries with the unknown constant, and forwards listener
 * registrations with some event bits masked off.
 */
package belvinor.android.utils.condom;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.rennotix.condom.CondomKit;

public class EmptyPhoneStateKit implements CondomKit, CondomKit.SystemServiceSupplier {

	/**
	 * Both service names map to this same supplier object, so getSystemService must tell them
	 * apart by name.
	 */
	@Override public void onRegister(final CondomKit.CondomKitRegistry registry) {
		registry.addPermissionSpoof(android.Manifest.permission.READ_PHONE_STATE);
		registry.registerSystemService(Context.TELEPHONY_SERVICE, this);
		registry.registerSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE, this);
	}

	/**
	 * A new wrapper is built on every call rather than cached; any name other than the two
	 * registered ones yields null.
	 */
	@Override public Object getSystemService(final Context host, final String serviceName) {
		if (Context.TELEPHONY_SERVICE.equals(serviceName)) return new CondomTelephonyManager(host);
		if (Context.TELEPHONY_SUBSCRIPTION_SERVICE.equals(serviceName)) return new CondomSubscriptionManager(host);
		return null;
	}

	/**
	 * Every identifier getter, with or without a slot or subscription argument, returns null so
	 * callers see the value as unavailable.
	 */
	@SuppressWarnings("deprecation")
	class CondomTelephonyManager extends TelephonyManager {

		CondomTelephonyManager(final Context context) {
			super(context);
		}

		@Override public String getImei() {
			return null;
		}

		@Override public String getImei(final int slotIndex) {
			return null;
		}

		@Override public String getDeviceId() {
			return null;
		}

		@Override public String getDeviceId(final int slotIndex) {
			return null;
		}

		@Override public String getMeid() {
			return null;
		}

		@Override public String getMeid(final int slotIndex) {
			return null;
		}

		@Override public String getSubscriberId() {
			return null;
		}

		@Override public String getSubscriberId(final int subId) {
			return null;
		}

		@Override public String getSimSerialNumber() {
			return null;
		}

		@Override public String getSimSerialNumber(final int subId) {
			return null;
		}

		@Override public String getLine1Number() {
			return null;
		}

		@Override public String getLine1Number(final int subId) {
			return null;
		}

		/**
		 * Voice and data network type are both reported as unknown, whatever subscription is asked
		 * about.
		 */
		@Override public int getNetworkType() {
			return TelephonyManager.NETWORK_TYPE_UNKNOWN;
		}

		@Override public int getNetworkType(final int subId) {
			return TelephonyManager.NETWORK_TYPE_UNKNOWN;
		}

		@Override public int getDataNetworkType() {
			return TelephonyManager.NETWORK_TYPE_UNKNOWN;
		}

		@Override public int getDataNetworkType(final int subId) {
			return TelephonyManager.NETWORK_TYPE_UNKNOWN;
		}

		// Listen events stripped from any registration
		private static final int UNSUPPORTED_LISTEN_EVENTS = 14;

		/**
		 * Only the masked bits are cleared and the rest are forwarded, so a request for 15 reaches
		 * the platform as 15 & ~14 = 1, while a request using only masked bits, such as 6, is
		 * forwarded with events 0.
		 */
		@Override public void listen(final PhoneStateListener listener, final int events) {
			if ((events & UNSUPPORTED_LISTEN_EVENTS) != 0) super.listen(listener, events & ~ UNSUPPORTED_LISTEN_EVENTS);
			else super.listen(listener, events);
		}
	}

	class CondomSubscriptionManager extends SubscriptionManager {
		CondomSubscriptionManager(final Context context) {
			super(context);
		}

		/**
		 * No active subscription is reported for any slot index.
		 */
		@Override public SubscriptionInfo getActiveSubscriptionInfoForSimSlotIndex(final int slotIndex) {
			return null;
		}
	}
}

package com.educ8s.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utilities {

	/** True when the device's PackageManager knows the package, false when it does not. */
	public static boolean appInstalled(Context context, String packageName) {
		try {
			// Flags 0 asks for no extra fields; only whether the lookup throws matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

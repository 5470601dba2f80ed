package com.xiaomi.gamecenter.sdk.robust;

/**
 * A hot-fix patch: it says which method numbers it takes over and runs them in their place.
 */
public interface ChangeQuickRedirect {
	boolean isSupport(int methodNumber, Object[] args);

	Object accessDispatch(int methodNumber, Object[] args);
}

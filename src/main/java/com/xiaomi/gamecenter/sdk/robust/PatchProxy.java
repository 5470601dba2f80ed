package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxy {
	/**
	 * Offers a call to the patch. The result's a is true when the patch took the call and ran it,
	 * so that the caller skips its own body.
	 */
	public static Result a(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
			int methodNumber, Class<?>[] paramTypes, Class<?> returnType) {
		Result result = new Result();
		if (redirect != null && redirect.isSupport(methodNumber, args)) {
			redirect.accessDispatch(methodNumber, args);
			result.a = true;
		}
		return result;
	}

	public static class Result {
		/** Whether the patch took the call */
		public boolean a;
	}
}

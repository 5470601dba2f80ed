package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game SDK's signed-in account. */
public class MiAccountInfo {
	private final String sessionId;
	private final long uid;
	private final String nikename;

	public MiAccountInfo(String sessionId, long uid, String nikename) {
		this.sessionId = sessionId;
		this.uid = uid;
		this.nikename = nikename;
	}

	public String getSessionId() {
		return sessionId;
	}

	public long getUid() {
		return uid;
	}

	public String getNikename() {
		return nikename;
	}
}

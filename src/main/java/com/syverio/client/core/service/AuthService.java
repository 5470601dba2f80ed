package com.syverio.client.core.service;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthService {
	/**
	 * Packs the channel's session id, uid and nickname into the auth string the game passes on.
	 */
	public static String authInfo(String sessionId, long uid, String nickname) {
		try {
			return new JSONObject().put("sessionId", sessionId).put("uid", uid).put("nickname", nickname).toString();
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}

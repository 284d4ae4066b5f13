package com.umeng.update;

/**
 * Part of the update-service stand-in (see c): the version code on offer.
 */
public class UpdateResponse {
	public final int versionCode;

	public UpdateResponse(int versionCode) {
		this.versionCode = versionCode;
	}
}

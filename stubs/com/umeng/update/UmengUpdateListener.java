package com.umeng.update;

/**
 * Part of the update-service stand-in (see c): told 0 with the offer when a newer version is on
 * offer, else 1.
 */
public interface UmengUpdateListener {
	void onUpdateReturned(int status, UpdateResponse response);
}

/*
 * Pauses the player on sleep timeout, and does nothing if no player exists.
 */
package com.dt.radio.mobile;

final class PlayerPauseCallback implements TimeoutListener {

	@Override
	public void onTimeout() {
		if (AppHolder.player != null) {
			AppHolder.player.pause();
		}

	}

}

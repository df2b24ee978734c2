/*
 * Has no methods; Playlist implements it, so a Playlist can be held by this type.
 */
package com.dt.player.playlist;

public interface Playable {
}

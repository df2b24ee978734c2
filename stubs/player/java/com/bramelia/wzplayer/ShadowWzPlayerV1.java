package com.bramelia.wzplayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the native wzplayer engine (stubs/, test and start-command runs only): a Robolectric
 * shadow of WzPlayerV1's natives that plays nothing but keeps, per handle, the state, position,
 * duration and volume the real engine reports. The static initializer is skipped, so no
 * System.loadLibrary; the constants are compile-time constants and stay.
 * <p>
 * A source opens when a local file exists or a URL answers; its duration is its length at
 * {@link #BYTES_PER_SECOND}, and a source of unknown length (a live stream) has duration 0 and never
 * ends. The position runs on the wall clock while playing and the track completes at its end.
 * curpos counts from the whole second where the first play started (a seek before play holds and
 * sets that point), because PlaybackController adds that start position to it.
 * DoNotInstrument: the shadow sits in the instrumented package but must stay as written, with
 * the real clock (an instrumented class would read Robolectric's paused one).
 */
@DoNotInstrument
@Implements(WzPlayerV1.class)
public class ShadowWzPlayerV1 {
	/** Bytes of a source per second of playing time (a 128 kbit/s stream). */
	public static final int BYTES_PER_SECOND = 16000;

	private static final AtomicInteger lastHandle = new AtomicInteger();
	private static final Map<Integer, Track> tracks = new ConcurrentHashMap<Integer, Track>();

	/** One handle's state; positions are in seconds. */
	@DoNotInstrument
	private static class Track {
		int state = WzPlayerV1.WZPLAYER_STATE_INIT;
		double duration;
		double pos;
		double origin = -1;
		double volume = 1;
		long since;

		/** Folds the time played since the last call into pos; at the end the track completes. */
		synchronized Track update() {
			if (state == WzPlayerV1.WZPLAYER_STATE_PLAYING) {
				long now = System.nanoTime();
				pos += (now - since) / 1e9;
				since = now;
				if (duration > 0 && pos >= duration) {
					pos = duration;
					state = WzPlayerV1.WZPLAYER_STATE_COMPLETE;
				}
			}
			return this;
		}
	}

	/** The handle's track, brought up to date; an unknown handle gets a fresh one that is not kept. */
	private static Track track(int h) {
		Track t = tracks.get(h);
		return (t != null ? t : new Track()).update();
	}

	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected int init() {
		int h = lastHandle.incrementAndGet();
		tracks.put(h, new Track());
		return h;
	}

	@Implementation
	protected void quit(int h) {
		tracks.remove(h);
	}

	/** 0 when the file exists or the URL answers (stopped, position 0), else -1 or the HTTP code. */
	@Implementation
	protected int open(int h, String url, int type, int vrender, int arender, int block, int looping) {
		long length;
		try {
			if (url.contains("://")) {
				URLConnection c = new URL(url).openConnection();
				c.setConnectTimeout(10000);
				c.setReadTimeout(10000);
				if (c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() >= 400) {
					return ((HttpURLConnection) c).getResponseCode();
				}
				length = c.getContentLengthLong();
				if (c instanceof HttpURLConnection) {
					((HttpURLConnection) c).disconnect();
				}
			} else {
				if (!new File(url).isFile()) {
					return -1;
				}
				length = new File(url).length();
			}
		} catch (Exception e) {
			return -1;
		}
		Track t = new Track();
		t.state = WzPlayerV1.WZPLAYER_STATE_STOP;
		t.duration = Math.max(length, 0) / (double) BYTES_PER_SECOND;
		t.volume = track(h).volume;
		tracks.put(h, t);
		return 0;
	}

	/** Plays from the current position, or from seek when it is above 0. */
	@Implementation
	protected int play(int h, int seek) {
		Track t = track(h);
		synchronized (t) {
			if (t.state == WzPlayerV1.WZPLAYER_STATE_INIT) {
				return -1;
			}
			if (seek > 0) {
				seek(h, seek);
			}
			if (t.origin < 0) {
				t.origin = Math.floor(t.pos);
			}
			t.state = WzPlayerV1.WZPLAYER_STATE_PLAYING;
			t.since = System.nanoTime();
			return 0;
		}
	}

	@Implementation
	protected int pause(int h) {
		Track t = track(h);
		synchronized (t) {
			if (t.state == WzPlayerV1.WZPLAYER_STATE_PLAYING) {
				t.state = WzPlayerV1.WZPLAYER_STATE_PAUSE;
			}
		}
		return 0;
	}

	/** Continues from a pause or a stop; the position is kept. */
	@Implementation
	protected int resume(int h) {
		int state = track(h).state;
		return state == WzPlayerV1.WZPLAYER_STATE_STOP || state == WzPlayerV1.WZPLAYER_STATE_PAUSE ? play(h, 0) : 0;
	}

	@Implementation
	protected int stop(int h) {
		Track t = track(h);
		synchronized (t) {
			if (t.state == WzPlayerV1.WZPLAYER_STATE_PLAYING || t.state == WzPlayerV1.WZPLAYER_STATE_PAUSE) {
				t.state = WzPlayerV1.WZPLAYER_STATE_STOP;
			}
		}
		return 0;
	}

	@Implementation
	protected int close(int h) {
		return stop(h);
	}

	/** Moves to time (seconds, within the track); before the first play this is where play starts. */
	@Implementation
	protected void seek(int h, double time) {
		Track t = track(h);
		synchronized (t) {
			t.pos = Math.max(0, t.duration > 0 ? Math.min(time, t.duration) : time);
		}
	}

	@Implementation
	protected double curpos(int h) {
		Track t = track(h);
		return t.pos - Math.max(t.origin, 0);
	}

	@Implementation
	protected double duration(int h) {
		return track(h).duration;
	}

	@Implementation
	protected int getState(int h) {
		return track(h).state;
	}

	/** 0 (yes) while playing. */
	@Implementation
	protected int isPlaying(int h) {
		return track(h).state == WzPlayerV1.WZPLAYER_STATE_PLAYING ? 0 : 1;
	}

	/** 0 (yes) unless playing or paused: nothing loaded, stopped and complete count as stopped. */
	@Implementation
	protected int isStopped(int h) {
		int state = track(h).state;
		return state == WzPlayerV1.WZPLAYER_STATE_PLAYING || state == WzPlayerV1.WZPLAYER_STATE_PAUSE ? 1 : 0;
	}

	@Implementation
	protected void volume(int h, double volume) {
		track(h).volume = volume;
	}

	@Implementation
	protected double getVolume(int h) {
		return track(h).volume;
	}

	@Implementation
	protected double buffering(int h) {
		return 0;
	}

	@Implementation
	protected int bufferSize(int h) {
		return 0;
	}

	@Implementation
	protected int getVideoWidth(int h) {
		return 0;
	}

	@Implementation
	protected int getVideoHeight(int h) {
		return 0;
	}

	@Implementation
	protected void resize(int h, int sw, int sh) {
	}

	@Implementation
	protected void setVideoPercent(int h, int demux, int decode, int play) {
	}

	@Implementation
	protected int loadSubtitle(int h, String subtitle) {
		return 0;
	}
}

/*
 * Drives the downloader with real worker threads against the radio server's files and checks the
 * bytes that reach disk. The until helper idles the main looper between polls, because progress,
 * completion and errors reach the Downloader only as handler messages on that looper.
 */
package com.dt.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.dt.b.DownloadState;
import com.dt.b.a.DownloadInfo;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.AppRunner;
import com.dt.stub.RadioServer;
import com.v.util.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app's Downloader (AppHolder.getDownloader()) against the server stand-in's audio files. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

	private static final String DIR = new File(Environment.getExternalStorageDirectory(), "DtPhoneDownload").getPath();

	private RadioServer server;
	private Downloader downloader;

	@Before
	public void serve() throws Exception {
		server = RadioServer.start().useAsProxy();
		AppRunner.fresh();
		downloader = AppHolder.getDownloader();
	}

	@After
	public void stop() {
		EventBus.getInstance().unregister(this);
		downloader.stopAll();
		server.stop();
	}

	@Test
	public void downloadWritesWholeFileReportingProgressAndItsEnd() throws Exception {
		String url = "http://api.example/media/401.mp3";
		assertEquals(DownloadState.NULL, downloader.getState(url));
		assertNull(downloader.getInfo(url));
		List<String> progress = new ArrayList<>();
		List<DownloadState> statusSeen = new ArrayList<>();
		EventBus.getInstance().register(this, "updateDownloadProgress", e -> progress.add((String) e));
		// Each status event records the state read at that moment; a finished download reports
		// through onPause but already reads COMPLETE.
		EventBus.getInstance().register(this, "updateDownloadStatus", e -> statusSeen.add(downloader.getState((String) e)));

		downloader.start(url, DIR);
		until(() -> statusSeen.contains(DownloadState.COMPLETE));

		// Checks from position 0 on, so the whole file must match the server's bytes for id 401.
		assertWhole(downloader.getInfo(url), 401, 81777, 0);
		assertTrue(progress.contains(url));
	}

	@Test
	public void pausedDownloadResumesWhereItStoppedAndEndsWhole() throws Exception {
		String url = "http://api.example/media/402.mp3";
		downloader.start(url, DIR);
		// The pause comes right after start. The controller keeps PAUSE, and the worker stops
		// after its current chunk, which is why a position above zero is awaited next.
		downloader.setState(url, DownloadState.PAUSE);
		DownloadInfo info = downloader.getInfo(url);
		until(() -> info.getPosition() > 0);
		assertEquals(DownloadState.PAUSE, downloader.getState(url));
		assertTrue(info.getPosition() < info.getTotalSize());
		// a byte before the pause point that a resume must not fetch again
		try (RandomAccessFile file = new RandomAccessFile(info.getPath(), "rw")) {
			// Byte 0 is overwritten with its bitwise complement, so a resume that fetched from the
			// start would replace it and fail the check below.
			file.write(~RadioServer.audioByte(0, 402));
		}

		// A paused download gets a new controller, which resumes because the stored position is
		// above zero and the file exists.
		downloader.start(url, DIR);
		until(() -> downloader.getState(url) == DownloadState.COMPLETE);

		// Checks from byte 1 on, since byte 0 must still be the planted value.
		byte[] bytes = assertWhole(downloader.getInfo(url), 402, 82754, 1);
		assertEquals((byte) ~RadioServer.audioByte(0, 402), bytes[0]);
	}

	@Test
	public void stopAfterTheLastByteKeepsTheDownloadComplete() throws Exception {
		String url = "http://api.example/media/101.mp3";
		downloader.start(url, DIR);
		// the worker ends before the main looper hears of it
		long end = System.currentTimeMillis() + 10000;
		// Polls without idling the main looper, so the completion message stays queued and the
		// download is still in the running list when stopAll pauses it. Its controller ignores the
		// pause because it already reads COMPLETE.
		while (downloader.getState(url) != DownloadState.COMPLETE) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
		downloader.stopAll();
		// Only now does the completion message reach the Downloader.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DownloadState.COMPLETE, downloader.getState(url));
	}

	@Test
	public void resumeFromAServerThatSendsTheWholeFileEndsWhole() throws Exception {
		// the server's pictures come whole whatever the Range asks
		String url = "http://api.example/pic/c64.png";
		byte[] whole;
		try (InputStream in = new URL(url).openStream()) {
			whole = in.readAllBytes();
		}
		File file = new File(DIR, "c64.png");
		file.getParentFile().mkdirs();
		// Writes the first half, and the preference entry below records the matching position,
		// total and path in the form the Downloader reads back.
		Files.write(file.toPath(), Arrays.copyOf(whole, whole.length / 2));
		// paused half way in an earlier run of the app
		RuntimeEnvironment.getApplication().getSharedPreferences("DtDownload", 0).edit()
				.putString(url, whole.length / 2 + "," + whole.length + "," + file.getPath()).commit();
		// A new app reads the saved entry back; it is not complete, so it comes back paused.
		AppRunner.fresh();
		downloader = AppHolder.getDownloader();

		downloader.start(url, DIR);
		until(() -> downloader.getState(url) == DownloadState.COMPLETE);

		// The file must equal the server's bytes exactly, with the half already on disk neither
		// doubled nor lost.
		assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
		assertTrue(downloader.getInfo(url).isComplete());
	}

	/** The complete file has the server's size and, from byte {@code from} on, its bytes. */
	private static byte[] assertWhole(DownloadInfo info, int id, int size, int from) throws Exception {
		assertTrue(info.isComplete());
		byte[] bytes = Files.readAllBytes(new File(info.getPath()).toPath());
		assertEquals(size, bytes.length);
		for (int i = from; i < size; i++) {
			assertEquals("byte " + i, RadioServer.audioByte(i, id), bytes[i]);
		}
		return bytes;
	}

	private static void until(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Each round runs the main looper's queued messages for 50 ms, then sleeps so the
			// worker threads can write. Ten seconds without the condition fails the test.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}
}

/*
 * Keeps one static waveTrack and one shared byte buffer: open replaces any current track with a
 * started one, write forwards PCM bytes to it, and close releases it, while the buffer grows
 * through getBuffer or initBuffer.
 */
package com.bramelia.wave;

public class wavePlayer {
	private static waveTrack wave = null;
	private static byte[] mbuffer;
	private static int Size;
	
	public static int close() { 
		if(wave != null){
			wave.release();
			wave  = null;
		}
		return 0;
	}
	
	public static int freeBuffer()
	{
		if(mbuffer != null){
			mbuffer = null;
		}
		return 0;
	}
	
	public static byte[] getBuffer(int size)
	{
		// A request no larger than Size returns the array already held, which may be longer than
		// asked.
		if(Size < size) {
			initBuffer(size);
		}
		return mbuffer;
	}
	
	public static int getMinBufferSize() 
	{
		if(wave == null){
			return 0;
		}
		return wave.getMinBufferSize();
	}
	
	public static int initBuffer(int size)
	{
		freeBuffer();
		mbuffer = new byte[size];
		Size = size;
		return 0;
	}
	
	public static int open(int freq, int channel, int bit) 
	{ 
		if(wave != null){
			close();
		}
		
		wave = new waveTrack(freq, channel, bit);
		wave.init();
		return 0;
	}
	
	public static int stateChange(int state)
	{
		switch(state){
		default : break;
		}
		return 0;
	}
	
	public static int write(byte[] buffer, int readsize,int writesize) 
	{
		if(wave == null){
			// 1 signals that open has not been called or that close has run.
			return 1;
		}
		
		return wave.playAudioTrack(buffer, readsize, writesize);
	}
}

/*
 * Holds the game's sound effects and music tracks in static arrays indexed by the constants below.
 * Global on/off flags gate every playback call. initSound and initMusic must run before addSound
 * and addMusic fill the slots, and a slot must be filled before it is played. The manager records
 * which sound effects are looping, so saveLoopingSound can stop them and playLoopingSound can
 * restart them later. It can also hold one music track, paused by saveRestoringFile, that
 * playRestoringFile resumes on a loop. The nested SoundFile and MusicFile classes act on single
 * slots and keep these playback flags up to date.
 */
package com.selraren.basketpro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class SoundManager {

	/**
	 * The save, restore and dispose loops run over this many sound slots, so initSound must be
	 * given at least 15.
	 */
	public static final byte NUMBER_SOUND_FILE = 15;
	public static final byte NUMBER_MUSIC_FILE = 2;
	public static final int SOUND_CLICK_1 = 0; 
	public static final int SOUND_RING = 1; 
	public static final int SOUND_BACKBOARD = 2; 
	public static final int SOUND_GROUND = 3;
	public static final int SOUND_SHOT = 4; 
	public static final int SOUND_OVATION_1 = 5;  
	public static final int SOUND_OVATION_2 = 6;   
	public static final int SOUND_WEB = 7;
	public static final int SOUND_WEB_SHOT = 8;  
	public static final int SOUND_BONUS_STAR = 9;
	public static final int SOUND_BONUS_PLUS = 10;
	public static final int SOUND_BONUS_COMPLETE = 11;
	public static final int SOUND_WIN = 12;
	public static final int SOUND_GAME_OVER = 13;
	public static final int SOUND_SCORE = 14;
	public static final int MUSIC_FON_MENU = 0; 	
	public static final int MUSIC_FON_GAME = 1; 	

	public static boolean isSoundOn = true;
	public static boolean isMusicOn = true;
	public static boolean isVibroOn = true;
	

	
	private static Sound[] sound;
	private static Music[] music;
	
	/**
	 * Marks sounds started with play. Stopping a sound clears its flag.
	 */
	private static boolean isPlaySound[];
	
	/**
	 * Marks sounds started with loop. saveLoopingSound reads this to know which sounds to stop.
	 */
	private static boolean isPlayLoopingSound[];
	
	/**
	 * Marks looping sounds stopped by saveLoopingSound, waiting to be restarted by
	 * playLoopingSound.
	 */
	private static boolean saveRestoreSound[];
	
	/**
	 * Index of the music track to resume, or -1 when none is saved.
	 */
	private static int pRestoreIDFile = -1; 
	
    public enum TypeMusic {
    	Sound,
    	Music
    }
	
    private SoundManager() {}
    
	public static void initSound(int NSOUNDS) {
		sound = new Sound[NSOUNDS];
		isPlaySound = new boolean[NSOUNDS];
		
		for(int q = 0; q < NSOUNDS; q++) isPlaySound[q] = false;
		
		isPlayLoopingSound = new boolean[NSOUNDS];
		
		for(int q = 0; q < NSOUNDS; q++) isPlayLoopingSound[q] = false;
		
		saveRestoreSound = new boolean[NSOUNDS];
		for(int q = 0; q < NSOUNDS; q++) saveRestoreSound[q] = false;
		
	}
	
	
	
	public static void initMusic(int NMUSICS) {
		music = new Music[NMUSICS];
	}
	
	public static void addSound(FileHandle pFileHandle, int pIndex) {
		sound[pIndex] = Gdx.audio.newSound(pFileHandle);
	}
	
	public static void addMusic(FileHandle pFileHandle, int pIndex) {
		music[pIndex] = Gdx.audio.newMusic(pFileHandle);
	}
	
	/**
	 * Passing -1 clears any saved track without pausing anything.
	 */
	public static void saveRestoringFile(int pFile) {
		pRestoreIDFile = pFile;
		
		if (pFile != -1) {
			MusicFile.pause(pFile);
		}
		
	}
	/**
	 * Resumes the saved track on a loop, then clears the slot so that a second call does nothing.
	 */
	public static void playRestoringFile() {
		if (pRestoreIDFile != -1) {
			MusicFile.setLooping(pRestoreIDFile, true);
			MusicFile.play(pRestoreIDFile);
			pRestoreIDFile = -1;
			
		}
		
	}
	public static void saveLoopingSound() {
		for(int q = 0; q < NUMBER_SOUND_FILE; q++) {
			if (isPlayLoopingSound[q]) {
				// stop() halts every instance of this sound and clears its looping flag, so it can
				// be restarted later from saveRestoreSound.
				sound[q].stop();
				saveRestoreSound[q] = true;
				isPlayLoopingSound[q] =  false;
			}
		}
		
	}
	public static void playLoopingSound() {
		for(int q = 0; q < NUMBER_SOUND_FILE; q++) {
			if (saveRestoreSound[q]) {
				sound[q].loop();
				isPlayLoopingSound[q] = true;
				
				saveRestoreSound[q] = false;
			}
		}
	}
	
	public static void playVibration(int msec) {
		if (isVibroOn) {
			Gdx.input.vibrate(msec);
		}
	}
	
	public static void disposeMusic() {
		for(int q = 0; q < NUMBER_MUSIC_FILE; q++) {
			MusicFile.dispose(q);
		}
	}
	
	public static void disposeSound() {
		for(int q = 0; q < NUMBER_SOUND_FILE; q++) {
			SoundFile.dispose(q);
		}
	}
	
	
	
	public static class SoundFile {	
		
		private SoundFile() {
			
		}
		
		 
		/**
		 * Returns the instance id from play, or 0 when sound is switched off.
		 */
		public static long play(int pSoundFile) {
			long id = 0;
			if (isSoundOn) {
				id = sound[pSoundFile].play();
				isPlaySound[pSoundFile] = true;
			} 
			return id;
		}
		
		/**
		 * When sound is off this does nothing and the flags are left as they are.
		 */
		public static void stop(int pSoundFile, long id) {
			if (isSoundOn) {
				sound[pSoundFile].stop(id);
				
				if (isPlaySound[pSoundFile]) isPlaySound[pSoundFile] = false;
				if (isPlayLoopingSound[pSoundFile]) isPlayLoopingSound[pSoundFile] = false;
			} 
		}
		
		public static void stop(int pSoundFile) {
			if (isSoundOn) {
				sound[pSoundFile].stop();
				
				if (isPlaySound[pSoundFile]) isPlaySound[pSoundFile] = false;
				if (isPlayLoopingSound[pSoundFile]) isPlayLoopingSound[pSoundFile] = false;
			} 
		}
			
		/**
		 * Sets the looping flag only when sound is on, so a silenced sound is never restarted by
		 * playLoopingSound.
		 */
		public static long loop(int pSoundFile, boolean pLoop) {
			long id = 0;
			if (isSoundOn) {
				id = sound[pSoundFile].loop();
				
				isPlayLoopingSound[pSoundFile] =  true;
				
			} 
			return id;
		}
		
		/**
		 * Empty or never-created slots are skipped, so this is harmless before initSound or
		 * addSound.
		 */
		public static void dispose(int pSoundFile) {
			 if (sound != null) 
				 if (sound[pSoundFile] != null) sound[pSoundFile].dispose();
		}
		
		
	}
	
	
	public static class MusicFile {		
		
		private MusicFile() {
			
		}
		
		public static void play(int pMusicFile) {
			if (isMusicOn) {
				music[pMusicFile].play();
			}
		}
		
		public static void stop(int pMusicFile) {
			if (isMusicOn) {				 
				music[pMusicFile].stop();
			}
		}
		
		/**
		 * When settings is true, the track is stopped even while isMusicOn is false.
		 */
		public static void stop(int pMusicFile, boolean settings) {
			if (isMusicOn || settings) {				 
				music[pMusicFile].stop();
			}
		}
		
		
		/**
		 * While music is off, the getters below return defaults (0 or false) without reading the
		 * track.
		 */
		public static float getPosition(int pMusicFile) {					
			return isMusicOn ? music[pMusicFile].getPosition() : 0;
		}
		
		public static boolean isLooping(int pMusicFile) {
			return isMusicOn ? music[pMusicFile].isLooping() : false;
		}
		
		public static boolean isPlaying(int pMusicFile) {
			return isMusicOn ? music[pMusicFile].isPlaying() : false;
		}
		
			
		public static void pause(int pMusicFile) {
			if (isMusicOn) {
				music[pMusicFile].pause();
			}
		}
		public static void setLooping(int pMusicFile, boolean pLoop) {
			if (isMusicOn) {
				music[pMusicFile].setLooping(pLoop);
			}
		}
	
		
		public static void setVolume(int pMusicFile, float pVolume) {
			if (isMusicOn) {
				music[pMusicFile].setVolume(pVolume);
			}
		}
		
		public static void dispose(int pMusicFile) {
			if (music != null) 
				if (music[pMusicFile] != null) music[pMusicFile].dispose();
		}


	}

}

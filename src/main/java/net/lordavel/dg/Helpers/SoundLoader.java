/*
 * Loads the game's audio from the internal "sounds/" folder into public static fields and later
 * releases it. load must run after the libGDX backend has set up Gdx.audio and Gdx.files, and
 * before any field is played, because the fields stay null until then. dispose frees the native
 * audio behind each loaded object. The order of lines within each method does not matter, but
 * every field assigned in load needs a dispose call.
 */
package net.lordavel.dg.Helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundLoader {
	
	/**
	 * The only Music field. libGDX streams Music from the file instead of decoding it all into
	 * memory the way it does for Sound.
	 */
	public static Music gameBackground;
	/**
	 * Sound fields for short effects. They are shared across the game, so any screen can play them
	 * once load has run.
	 */
	public static Sound cow, ball, doorShut, dogFoot, scooter1, scooter2, truck, ideaSound, huhSound;
	public static Sound helicopter, car, car2, river, train, dogBarkMenu, rickshawRing, thunderEffect;
	public static Sound happyBark, normalBark, normalBark2, normalBark4;
	public static Sound whineCatch, whine, whine2;
	public static Sound taxiSound, poop, bulldog1, bulldog2, bulldog3, dogPanting, chomp;
	public static Sound aiCrash1, aiCrash2, aiPoop, aiConfusion;
	public static Sound rainEffect, laneAmbience1, laneAmbience2, laneAmbience3, envAmbience1;
	public static Sound powerUp, gameOver, fireworkPop, fireworkEnd, rewardAppear, truckHorn, levelUp, rickshawMove;
	public static Sound buttonClick, denyButtonClick, achievementUnlock;
	
	/**
	 * Each call creates new audio objects. If a file is missing or cannot be decoded, libGDX
	 * throws a GdxRuntimeException here.
	 */
	public static void load() {
		
		cow = Gdx.audio.newSound(Gdx.files.internal("sounds/cow.mp3"));
		rickshawRing = Gdx.audio.newSound(Gdx.files.internal("sounds/rickshawRing.mp3"));
		// The file names do not always match the field names, so when replacing audio, go by the
		// path.
		dogBarkMenu = Gdx.audio.newSound(Gdx.files.internal("sounds/dogBarkMenu2.mp3"));
		
		//bulldogs
		bulldog1 = Gdx.audio.newSound(Gdx.files.internal("sounds/bulldog1.mp3"));
		bulldog2 = Gdx.audio.newSound(Gdx.files.internal("sounds/bulldog2.mp3"));
		bulldog3 = Gdx.audio.newSound(Gdx.files.internal("sounds/bulldog3.mp3"));
		
		river = Gdx.audio.newSound(Gdx.files.internal("sounds/river.mp3"));
		train = Gdx.audio.newSound(Gdx.files.internal("sounds/train.mp3"));
		ball = Gdx.audio.newSound(Gdx.files.internal("sounds/ball.mp3"));
		// Loaded with newMusic, so it has to be played through the Music API, not through
		// Sound.play.
		gameBackground = Gdx.audio.newMusic(Gdx.files.internal("sounds/gameBackground120bpm.mp3"));
		
		
		truck = Gdx.audio.newSound(Gdx.files.internal("sounds/truck.mp3"));
		helicopter = Gdx.audio.newSound(Gdx.files.internal("sounds/helicopter4.mp3"));
		car = Gdx.audio.newSound(Gdx.files.internal("sounds/carSound.mp3"));
		car2 = Gdx.audio.newSound(Gdx.files.internal("sounds/carSound2.mp3"));
		scooter1 = Gdx.audio.newSound(Gdx.files.internal("sounds/scooter1.mp3"));
		scooter2 = Gdx.audio.newSound(Gdx.files.internal("sounds/scooter2.mp3"));
		
		envAmbience1 = Gdx.audio.newSound(Gdx.files.internal("sounds/backgroundAmbience1.mp3"));
		
		happyBark = Gdx.audio.newSound(Gdx.files.internal("sounds/happyBark.mp3"));
		// normalBark loads normalBark3.mp3, not a file named after the field.
		normalBark = Gdx.audio.newSound(Gdx.files.internal("sounds/normalBark3.mp3"));
		normalBark2 = Gdx.audio.newSound(Gdx.files.internal("sounds/normalBark2.mp3"));

		whineCatch = Gdx.audio.newSound(Gdx.files.internal("sounds/whineCatch.mp3"));
		whine = Gdx.audio.newSound(Gdx.files.internal("sounds/whine3.mp3"));
		// whine and whine2 load the same file as two separate Sound instances, and each must be
		// disposed on its own.
		whine2 = Gdx.audio.newSound(Gdx.files.internal("sounds/whine3.mp3"));
		
		powerUp = Gdx.audio.newSound(Gdx.files.internal("sounds/powerUp2.mp3"));
		
		poop = Gdx.audio.newSound(Gdx.files.internal("sounds/poop2.mp3"));
		
		aiCrash1 = Gdx.audio.newSound(Gdx.files.internal("sounds/aiCrash1.mp3"));
		// aiCrash2 loads aiCrash3.mp3.
		aiCrash2 = Gdx.audio.newSound(Gdx.files.internal("sounds/aiCrash3.mp3"));
		aiPoop = Gdx.audio.newSound(Gdx.files.internal("sounds/aiPoop.mp3"));
		
		gameOver = Gdx.audio.newSound(Gdx.files.internal("sounds/gameOver.mp3"));
		
		buttonClick = Gdx.audio.newSound(Gdx.files.internal("sounds/buttonClick.mp3"));
		taxiSound = Gdx.audio.newSound(Gdx.files.internal("sounds/taxiSound.mp3"));
		
		truckHorn = Gdx.audio.newSound(Gdx.files.internal("sounds/truckHorn.mp3"));
		
		normalBark4 = Gdx.audio.newSound(Gdx.files.internal("sounds/normalBark4.mp3"));
		
		levelUp = Gdx.audio.newSound(Gdx.files.internal("sounds/levelUpSound.mp3"));
		
		aiConfusion = Gdx.audio.newSound(Gdx.files.internal("sounds/aiConfusion.mp3"));
		
		denyButtonClick = Gdx.audio.newSound(Gdx.files.internal("sounds/denyButtonClick.mp3"));
		
		doorShut = Gdx.audio.newSound(Gdx.files.internal("sounds/doorShut.mp3"));
		ideaSound = Gdx.audio.newSound(Gdx.files.internal("sounds/ideaSound.mp3"));
		
		huhSound = Gdx.audio.newSound(Gdx.files.internal("sounds/huhSound.mp3"));
		rainEffect = Gdx.audio.newSound(Gdx.files.internal("sounds/rainEffect.mp3"));
		thunderEffect = Gdx.audio.newSound(Gdx.files.internal("sounds/thunderEffect.mp3"));
		
		achievementUnlock = Gdx.audio.newSound(Gdx.files.internal("sounds/achievementUnlock.mp3"));
		
		
	}
	
	/**
	 * Releases native audio memory. The fields still point to the disposed objects afterwards, so
	 * nothing may play them until load runs again. If called before load, it fails with a
	 * NullPointerException on the first null field.
	 */
	public static void dispose() {
		
		System.out.println("SoundLoader: disposing sounds");
		cow.dispose();
		rickshawRing.dispose();
		dogBarkMenu.dispose();
		river.dispose();
		bulldog1.dispose();
		bulldog2.dispose();
		train.dispose();
		ball.dispose();
		// The background Music also holds a native stream and is released along with the Sound
		// effects.
		gameBackground.dispose();
		truck.dispose();
		helicopter.dispose();
		car.dispose();
		car2.dispose();
		scooter1.dispose();
		scooter2.dispose();
		envAmbience1.dispose();
		happyBark.dispose();
		normalBark.dispose();
		whineCatch.dispose();
		whine.dispose();
		whine2.dispose();
		powerUp.dispose();
		happyBark.dispose();
		normalBark.dispose();
		normalBark2.dispose();
		whine.dispose();
		whine2.dispose();
		whineCatch.dispose();
		bulldog3.dispose();
		poop.dispose();
		aiCrash1.dispose();
		aiCrash2.dispose();
		aiPoop.dispose();
		gameOver.dispose();
		buttonClick.dispose();
		taxiSound.dispose();
		truckHorn.dispose();
		normalBark4.dispose();
		levelUp.dispose();
		aiConfusion.dispose();
		denyButtonClick.dispose();
		doorShut.dispose();
		ideaSound.dispose();
		huhSound.dispose();
		rainEffect.dispose();
		thunderEffect.dispose();
		// When a new sound is added to load, add its dispose call here too.
		achievementUnlock.dispose();
		
	}
}

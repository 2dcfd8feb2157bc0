/*
 * Runs one countdown at a time, shared by the whole game, and calls back a single listener when
 * the time is up. setWait starts or replaces the countdown, and update must be called each frame
 * with that frame's time to move it forward. When the elapsed time reaches the target, waiting
 * stops and OnEndWait is called once.
 */
package com.selraren.basketpro;

import com.selraren.basketpro.interfaces.IWaitForSeconds;

public class TimeGame {
	
	private static IWaitForSeconds obj;
	private static float timeCount;
	private static float timeCountTemp;
	private static boolean isWait = false;

	
	public static void setWait(float time, IWaitForSeconds sender) {
		timeCount = time;
		timeCountTemp = 0;
		obj = sender;
		isWait = true;
	}
	
	public  static void waitTime(float deltaTime) {
		timeCountTemp += deltaTime;	
		
		// isWait is cleared before the callback, so a setWait call made inside OnEndWait starts a
		// new wait that stays active. If obj is null, isWait stays true and nothing fires.
		if (timeCountTemp >= timeCount) {
			if (obj != null) {
				isWait = false;
				obj.OnEndWait();
			}
		}
	}
	
	public static void update(float deltaTime) {
		if (isWait) waitTime(deltaTime);
	}

}

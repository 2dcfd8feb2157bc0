/*
 * Base for the game's scenes. Each one is built with the shared GameRenderer and must handle
 * updating, drawing, switching, pause and resume, and disposal.
 */
package com.selraren.basketpro;

public abstract class Scene {

	public Scene(GameRenderer mGameRenderer) {
		this.gr = mGameRenderer;
	}

	GameRenderer gr;

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract Scene setScene(int enumNumber);

	public abstract void setItem(int item);
	
	public abstract void restoreCompleted();
	
	public abstract void getMessage(String message);
	
	public abstract void resume();
	
	public abstract void pause();
	
	public abstract  void dispose();

}

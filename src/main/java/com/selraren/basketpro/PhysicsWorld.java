/*
 * Wraps a Box2D world with gravity (0, -40) and steps it at a fixed 1/60 s rate, using an
 * accumulator fed by frame time. It also owns a debug renderer and an orthographic camera sized to
 * the world in Box2D units. The static helpers convert between screen units and Box2D units at 40
 * per metre. dispose releases both the world and the debug renderer.
 */
package com.selraren.basketpro;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;

public class PhysicsWorld {
	

	/**
	 * Screen units per Box2D unit. For example, 2 Box2D units convert to 80.
	 */
	public static final float BOX_TO_WORLD = 40;

	public static final float WORLD_TO_BOX = 1 / 40f;

	static final int BOX_VELOCITY_ITERATIONS = 6;
	static final int BOX_POSITION_ITERATIONS = 2;
	static final float BOX_STEP = 1 / 60f;
	
	/**
	 * Visible world size in Box2D units: 25.6 by 15.
	 */
	public static float WIN_WIDTH_BOX2D = 64f*0.4f;
	public static float WIN_HEIGHT_BOX2D = 37.5f*0.4f;

	public static Vector2 GRAVITY = new Vector2(0,-40);

	private float accumulator = 0;

	private World world;
	
	private GameRenderer gr;
	
	Box2DDebugRenderer debugRenderer;	
	
    protected OrthographicCamera mBox2DCamera;
	
	public PhysicsWorld(GameRenderer mGameRenderer) {
		this.gr = mGameRenderer;
		this.world = new World(GRAVITY, true);
		debugRenderer = new Box2DDebugRenderer();
		// Resets the shared static sizes before building the camera, so the camera always gets
		// these values.
		WIN_WIDTH_BOX2D = 64f*0.4f;
		WIN_HEIGHT_BOX2D = 37.5f*0.4f;
		mBox2DCamera = new OrthographicCamera(WIN_WIDTH_BOX2D, WIN_HEIGHT_BOX2D);
		// Centring the camera on half the view makes the visible area run from (0,0) to (25.6,15).
		mBox2DCamera.position.set(WIN_WIDTH_BOX2D * 0.5f, WIN_HEIGHT_BOX2D * 0.5f, 0);
		mBox2DCamera.update();
	}

	/**
	 * Leftover time below one step carries into the next call. For example, delta 0.04 from an
	 * empty accumulator runs two steps and leaves about 0.0067.
	 */
	public void update(float delta) {
		accumulator += delta;
		while (accumulator > BOX_STEP) {
			
			world.step(BOX_STEP, BOX_VELOCITY_ITERATIONS, BOX_POSITION_ITERATIONS);
			accumulator -= BOX_STEP;
		}

	}
	
	public void setContactListener(BoxContactListener comp){
		world.setContactListener(comp);
	}
	
	/**
	 * Steps once by the given time, without touching the accumulator.
	 */
	public void updateFix(float boxStep){
		world.step(boxStep, BOX_VELOCITY_ITERATIONS, BOX_POSITION_ITERATIONS);
	}
	
	public void rendererDebug(){
		debugRenderer.render(world, mBox2DCamera.combined);
	}
	
	public static float convertToBox(float input) {
		return input * WORLD_TO_BOX;
	}

	public static float convertToWorld(float input) {
		return input * BOX_TO_WORLD;
	}
	
	public World getWorld() {
		return world;
	}

	public void dispose() {
		world.dispose();
		debugRenderer.dispose();
	}

    public OrthographicCamera getBox2DCamera() {
        return mBox2DCamera;
    }

}

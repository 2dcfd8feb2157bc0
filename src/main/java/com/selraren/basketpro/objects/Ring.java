/*
 * Builds the fixed physics geometry of the hoop in the shared Box2D world: two small circles for
 * the left and right rim and a six-point backboard polygon. Positions are fixed pixel values
 * passed through PhysicsWorld.convertToBox rather than the constructor arguments. setBig and
 * setNormal slide only the right rim circle to widen or restore the opening; update and present do
 * nothing.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.selraren.basketpro.PhysicsWorld;

public class Ring 
{
	private float angle;
	private TextureRegion texWall;
	
	private float posX, posY;
	private float width, height;
	
	private PhysicsWorld pWorld;
	
	/**
	 * Only the right rim body is kept, because it is the one setBig and setNormal move; the left
	 * circle and the backboard are not changed after creation.
	 */
	private Body ringBody_R;
	
	public Ring(PhysicsWorld pworld, float x, float y, float width, float height)
	{
		posX = x;
		posY = y;
		this.width = width;
		this.height = height;

		pWorld = pworld;
		
		BodyDef ringBodyDef_L = new BodyDef();
		ringBodyDef_L.position.set(PhysicsWorld.convertToBox(83), PhysicsWorld.convertToBox(385));
		
		Body ringBody_L = pWorld.getWorld().createBody(ringBodyDef_L);
		// Both rim circles carry the same "ring" user data, so code reading it cannot tell them
		// apart.
		ringBody_L.setUserData("ring");
		
		CircleShape ringCircle_L = new CircleShape();
		ringCircle_L.setRadius(0.1f);
		
		// Density 0 on a body left at the default static type; the shape can be disposed right
		// after because Box2D copies it into the fixture.
		ringBody_L.createFixture(ringCircle_L, 0f);
		ringCircle_L.dispose();
		
		BodyDef ringBodyDef_R = new BodyDef();
		ringBodyDef_R.position.set(PhysicsWorld.convertToBox(159), PhysicsWorld.convertToBox(385));
		
		ringBody_R = pWorld.getWorld().createBody(ringBodyDef_R);
		ringBody_R.setUserData("ring");
		
		CircleShape ringCircle_R = new CircleShape();
		ringCircle_R.setRadius(0.1f);
		
		ringBody_R.createFixture(ringCircle_R, 0f);
		ringCircle_R.dispose();
		
		BodyDef boardBodyDef = new BodyDef();
		// The polygon vertices below are relative to this body origin at (8, 342) px.
		boardBodyDef.position.set(PhysicsWorld.convertToBox(8), PhysicsWorld.convertToBox(342));
		
		Body boardBody = pWorld.getWorld().createBody(boardBodyDef);
		boardBody.setUserData("backboard");
		
		Vector2[] vertices = {
				new Vector2(PhysicsWorld.convertToBox(0), PhysicsWorld.convertToBox(0)),
				new Vector2(PhysicsWorld.convertToBox(15), PhysicsWorld.convertToBox(0)),
				new Vector2(PhysicsWorld.convertToBox(57), PhysicsWorld.convertToBox(25)),
				
				new Vector2(PhysicsWorld.convertToBox(57), PhysicsWorld.convertToBox(145)),
				new Vector2(PhysicsWorld.convertToBox(41), PhysicsWorld.convertToBox(145)),
				new Vector2(PhysicsWorld.convertToBox(0), PhysicsWorld.convertToBox(123))
		};
		
		PolygonShape boardPolygon = new PolygonShape();
		boardPolygon.set(vertices);
		
		boardBody.createFixture(boardPolygon, 0f);
		boardPolygon.dispose();
	}
	
	public void setBig()
	{
		// Moves the right rim from x 159 to 200 px, widening the gap between rim centres from 76
		// to 117 px, and resets rotation to 0.
		ringBody_R.setTransform(PhysicsWorld.convertToBox(200), PhysicsWorld.convertToBox(385), 0);
	}
	
	public void setNormal()
	{
		ringBody_R.setTransform(PhysicsWorld.convertToBox(159), PhysicsWorld.convertToBox(385), 0);
	}
	
	public void update(float deltaTime)
	{
		
	}
	
	public void present(SpriteBatch batch, float deltaTime)
	{
		
	}
}

/*
 * Creates one static sensor box in the physics world at the given pixel position, with user data
 * "sensor" followed by the tag, and keeps an isState flag that other code sets and reads. setBig
 * and setNormal each destroy the current body and build a new one, either shifted right and
 * widened or back at the original place and size.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.selraren.basketpro.PhysicsWorld;

public class SensorRing 
{
	private float posX, posY;
	private float width, height;
	
	private PhysicsWorld pWorld;
	
	private String tag;
	
	/**
	 * Replaced by a new Body on each setBig or setNormal; the previous one is destroyed.
	 */
	private Body sensorBody;
	
	private PolygonShape groundBox;
	private FixtureDef fixtureDef;
	
	private boolean isState;
	
	public SensorRing(PhysicsWorld pworld, float x, float y, float width, float height, String tag)
	{
		posX = x;
		posY = y;
		this.width = width;
		this.height = height;

		pWorld = pworld;
		
		this.tag = tag;
		
		BodyDef groundBodyDef = new BodyDef();
		groundBodyDef.position.set(PhysicsWorld.convertToBox(x), PhysicsWorld.convertToBox(y));
		
		sensorBody = pWorld.getWorld().createBody(groundBodyDef);
		sensorBody.setUserData("sensor" + tag);
		
		groundBox = new PolygonShape();
		// setAsBox takes half extents, so the sensor spans 2*width by 2*height pixels centred on
		// (x, y).
		groundBox.setAsBox(PhysicsWorld.convertToBox(width), PhysicsWorld.convertToBox(height));
		
		fixtureDef = new FixtureDef();
		
		// A sensor fixture reports overlaps but does not collide, so bodies pass through it.
		fixtureDef.isSensor = true;
		fixtureDef.shape = groundBox;
		
		fixtureDef.density = 0f;
		
		sensorBody.createFixture(fixtureDef);
		
		groundBox.dispose();
		
		isState = false;
	}

	public void update(float deltaTime)
	{
		
	}
	
	public void present(SpriteBatch batch, float deltaTime)
	{
		
	}
	
	public void setBig()
	{
		// The old body is deactivated and destroyed before the replacement is created, so only one
		// sensor with this tag exists at a time.
		sensorBody.setActive(false);
		pWorld.getWorld().destroyBody(sensorBody);
		
		BodyDef groundBodyDef = new BodyDef();
		// With width 30 the centre moves 21 px right and the half-width becomes 45, so the box
		// spans posX-24 to posX+66 instead of posX-30 to posX+30; the height is unchanged.
		groundBodyDef.position.set(PhysicsWorld.convertToBox(posX + width*0.7f), PhysicsWorld.convertToBox(posY));
		
		sensorBody = pWorld.getWorld().createBody(groundBodyDef);
		sensorBody.setUserData("sensor" + tag);
		
		groundBox = new PolygonShape();
		groundBox.setAsBox(PhysicsWorld.convertToBox(1.5f*width), PhysicsWorld.convertToBox(height));
		
		fixtureDef = new FixtureDef();
		
		fixtureDef.isSensor = true;
		fixtureDef.shape = groundBox;
		
		fixtureDef.density = 0f;
		
		sensorBody.createFixture(fixtureDef);
		
		groundBox.dispose();
	}
	
	public void setNormal()
	{
		sensorBody.setActive(false);
		pWorld.getWorld().destroyBody(sensorBody);
		
		BodyDef groundBodyDef = new BodyDef();
		// Rebuilds the box from the position and size stored by the constructor.
		groundBodyDef.position.set(PhysicsWorld.convertToBox(posX), PhysicsWorld.convertToBox(posY));
		
		sensorBody = pWorld.getWorld().createBody(groundBodyDef);
		sensorBody.setUserData("sensor" + tag);
		
		groundBox = new PolygonShape();
		groundBox.setAsBox(PhysicsWorld.convertToBox(width), PhysicsWorld.convertToBox(height));
		
		fixtureDef = new FixtureDef();
		
		fixtureDef.isSensor = true;
		fixtureDef.shape = groundBox;
		
		fixtureDef.density = 0f;
		
		sensorBody.createFixture(fixtureDef);
		
		groundBox.dispose();
	}

	public void setState(boolean state) 
	{
		// isState is not touched by setBig or setNormal, so it survives the body swap.
		isState = state;
	}

	public boolean getState() 
	{
		return isState;
	}
}

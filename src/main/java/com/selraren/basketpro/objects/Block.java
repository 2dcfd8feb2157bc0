package com.selraren.basketpro.objects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.selraren.basketpro.PhysicsWorld;

/**
 * Static rotated box: the physics body and the drawn texture share the same centre, size and
 * angle.
 */
public class Block
{
	private float posX;
	private float posY;
	private float angle;
	private int width;
	private int height;
	
	private PhysicsWorld pWorld;
	private Texture texBlock;
	private Body body;
	
	public Block(PhysicsWorld pworld, Texture tex, float x, float y, 
			float angle, int width, int height)
	{
		this.posX = x;
		this.posY = y;
		this.angle = angle;
		this.width = width;
		this.height = height;
		this.texBlock = tex;
		
		this.pWorld = pworld;
		
		// Scenario objects
        BodyDef groundBodyDef =new BodyDef();  
        // Set its world position
        groundBodyDef.position.set(PhysicsWorld.convertToBox(x), PhysicsWorld.convertToBox(y)); 
        groundBodyDef.angle = MathUtils.degreesToRadians * angle;
 
        // Create a body from the defintion and add it to the world
        Body groundBody = pWorld.getWorld().createBody(groundBodyDef);  
        groundBody.setUserData("block");
 
        // Create a polygon shape
        PolygonShape groundBox = new PolygonShape();  
        // (setAsBox takes half-width and half-height as arguments)
        groundBox.setAsBox(PhysicsWorld.convertToBox(width / 2), PhysicsWorld.convertToBox(height / 2)); 
        
        // Create a fixture from our polygon shape and add it to our ground body  
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = groundBox;
        // Zero density is fine because the body is static, which is the BodyDef default.
        fixtureDef.density = 0.0f;
        fixtureDef.restitution = 0.9f;
        groundBody.createFixture(fixtureDef);
         
        // Clean up after ourselves
        groundBox.dispose();
        
        // Reads back the centre through world units, so drawing matches the body after conversion
        // rounding.
        this.posX = PhysicsWorld.convertToWorld(groundBody.getPosition().x);
		this.posY = PhysicsWorld.convertToWorld(groundBody.getPosition().y);
	}

	public void update(float deltaTime)
	{
		
	}
	
	public void present(SpriteBatch batch, float deltaTime)
	{
		// Draws centred, rotated about the middle by angle in degrees, stretching the texture
		// region to width by height.
		batch.draw(texBlock, 
				posX - width / 2, posY - height / 2, width / 2, height / 2, 
				width, height, 1.0f, 1.0f, angle, 0, 0, width, height, false, false);
	}
}

/*
 * Creates a static Box2D box in the physics world when constructed; update and present are empty,
 * so the wall only takes part in collisions.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.selraren.basketpro.PhysicsWorld;

public class Wall {
	private PhysicsWorld pWorld;

	private float angle;
	private float posX;
	private float posY;
	private float width;
	private float height;

	private Body body;

	private TextureRegion texWall;

	public Wall(PhysicsWorld pworld, float x, float y, float width, float height) {

		posX = x;
		posY = y;
		this.width = width;
		this.height = height;
		pWorld = pworld;

		BodyDef groundBodyDef = new BodyDef();
		// x and y become the box centre after conversion by PhysicsWorld.convertToBox; no body
		// type is set, so BodyDef's default static type is used.
		groundBodyDef.position.set(PhysicsWorld.convertToBox(x),
				PhysicsWorld.convertToBox(y));
		Body groundBody = pWorld.getWorld().createBody(groundBodyDef);
		groundBody.setUserData("wall");
		PolygonShape groundBox = new PolygonShape();
		// setAsBox takes half extents, so a wall built with width 10 and height 5 spans 20 by 10
		// before conversion.
		groundBox.setAsBox(PhysicsWorld.convertToBox(width),
				PhysicsWorld.convertToBox(height));

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = groundBox;
		fixtureDef.density = 0.0f;
		fixtureDef.restitution = 0.9f;

		groundBody.createFixture(fixtureDef);
		// Box2D copies the shape into the fixture, so the native shape can be freed right after
		// createFixture.
		groundBox.dispose();
	}

	public void update(float deltaTime) {

	}

	public void present(SpriteBatch batch, float deltaTime) {

	}

}

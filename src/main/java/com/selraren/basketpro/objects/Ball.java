/*
 * Simulates and draws one shot ball as a Box2D dynamic circle body with four tinted sprites
 * layered on its position; only the line sprite follows the body's rotation. setState(true) arms
 * the ball and resets its shot data, and present then updates it from the body unless paused and
 * draws it. Once the ball has hit, or has been shot and settled low, startDisable reports the
 * result through getNewBall and starts a fade. disable then deactivates the body and calls
 * disableBall. Callers set the wall and star counts and the hit and clean flags during the shot.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.PhysicsWorld;
import com.selraren.basketpro.interfaces.IBall;

public class Ball
{
	private IBall listener;
	
	private Sprite sBall_0;
	private float width_0;
	private float height_0;
	
	private Sprite sBall_1;
	private float width_1;
	private float height_1;
	
	private Sprite sBall_2;
	private float width_2;
	private float height_2;
	
	private Sprite sBallLine;
	private float width_3;
	private float height_3;
	
	private PhysicsWorld pWorld;
	private Body body;
	
	/**
	 * Body rotation in degrees, as Sprite.setRotation expects.
	 */
	private float angle;
	
	private float posX;
	private float posY;
	/**
	 * Draw opacity, falling from 1 during the fade-out.
	 */
	private float alpha = 1f;
	
	/**
	 * isState means active, so updated and drawn; isDisable means fading out.
	 */
	private boolean isState;
	private boolean isDisable;
	
	private int countWall = 0;
	private int countStar = 0;
	
	private boolean isShot;
	private boolean isHit;
	private boolean isClean;
	private boolean isLast = false;
	
	public Ball(PhysicsWorld pworld, Texture tex_0, Texture tex_1, Texture tex_2, Texture tex_3, 
			float x, float y, Color color_0, Color color_1, Color color_2, Color color_3, IBall listener)
	{
		this.listener = listener;
		
		this.posX = x;
		this.posY = y;
		
		sBall_0 = new Sprite(tex_0, 0, 0, tex_0.getWidth(), tex_0.getHeight());
		sBall_0.setColor(color_0);
		width_0 = sBall_0.getWidth();
		height_0 = sBall_0.getHeight();
		// Sprite positions are bottom-left corners, so half the size is subtracted to centre each
		// layer on the ball.
		sBall_0.setPosition(posX - width_0 / 2, posY - height_0 / 2);
		
		sBall_1 = new Sprite(tex_1, 0, 0, tex_1.getWidth(), tex_1.getHeight());
		sBall_1.setColor(color_1);
		width_1 = sBall_1.getWidth();
		height_1 = sBall_1.getHeight();
		sBall_1.setPosition(posX - width_1 / 2, posY - height_1 / 2);

		sBall_2 = new Sprite(tex_2, 0, 0, tex_2.getWidth(), tex_2.getHeight());
		sBall_2.setColor(color_2);
		width_2 = sBall_2.getWidth();
		height_2 = sBall_2.getHeight();
		sBall_2.setPosition(posX - width_2 / 2, posY - height_2 / 2);
		
		sBallLine = new Sprite(tex_3, 0, 0, tex_3.getWidth(), tex_3.getHeight());
		sBallLine.setColor(color_3);
		width_3 = sBallLine.getWidth();
		height_3 = sBallLine.getHeight();
		sBallLine.setPosition(posX - width_3 / 2, posY - height_3 / 2);
		sBallLine.setRotation(this.angle);
		
		// Physics
		pWorld = pworld;
        
        // First we create a body definition
        BodyDef bodyDef = new BodyDef();
        // We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        // Set our body's starting position in the world
        bodyDef.position.set(PhysicsWorld.convertToBox(x), PhysicsWorld.convertToBox(y));
 
        // Create our body in the world using our body definition
        body = pWorld.getWorld().createBody(bodyDef);
        // This tag is cleared in startDisable and restored by setState.
        body.setUserData("ball");

        // Create a circle shape and set its radius to 0.7
        CircleShape circle = new CircleShape();
        circle.setRadius(0.7f);
 
        // Create a fixture definition to apply our shape to
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = circle;
        fixtureDef.density = 0.5f; 
        fixtureDef.friction = 0.7f;
        fixtureDef.restitution = 0.6f; // Make it bounce a little bit

        // Create our fixture and attach it to the body
        body.createFixture(fixtureDef);
 
        // Remember to dispose of any shapes after you're done with them!
        // BodyDef and FixtureDef don't need disposing, but shapes do.
        circle.dispose();
        
        isState = false;
        isDisable = false;
        
        isShot = false;
        isHit = false;
        isClean = true;
        
        countWall = 0;
        countStar = 0;
	}
	
	public void update(float deltaTime){
		this.posX = PhysicsWorld.convertToWorld(this.body.getPosition().x);
		this.posY = PhysicsWorld.convertToWorld(this.body.getPosition().y);
		
		this.angle = this.body.getAngle() * MathUtils.radiansToDegrees;
		
		if(isDisable){
			// Checks before subtracting so alpha never reaches zero. At 60 fps each frame drops
			// about 0.0117, roughly 1.4 s from 1, and the step that would cross zero calls disable
			// instead.
			if(this.alpha - 0.7f * deltaTime > 0){
				this.alpha -= 0.7f * deltaTime;
			}
			else{
				this.disable();
			}
		}
		
		this.sBall_0.setPosition(this.posX - this.width_0 / 2, this.posY - this.height_0 / 2);
		this.sBall_1.setPosition(this.posX - this.width_1 / 2, this.posY - this.height_1 / 2);
		this.sBall_2.setPosition(this.posX - this.width_2 / 2, this.posY - this.height_2 / 2);
		this.sBallLine.setPosition(this.posX - this.width_3 / 2, this.posY - this.height_3 / 2);
		this.sBallLine.setRotation(this.angle);
		
		// Velocity is in Box2D units while posY is in world units. This can be true every frame,
		// but startDisable's guard makes it act once.
		if(isHit || 
				(isShot && 
					Math.abs(body.getLinearVelocity().x) < 10 &&
					Math.abs(body.getLinearVelocity().y) < 10 &&
					this.posY < 300)){
			startDisable();
		}
	}
	
	public void present(SpriteBatch batch, float deltaTime){
		if(isState){
			// While paused the ball is still drawn, frozen at its last position.
			if(!Data.PAUSE_GAME)
				update(deltaTime);
			
			sBall_0.draw(batch, this.alpha);
			sBall_1.draw(batch, this.alpha);
			sBall_2.draw(batch, this.alpha);
			sBallLine.draw(batch, this.alpha);
		}
	}
	
	public void setLinearImpulse(float xDrag, float yDrag){
		// Applied at the body centre so it adds no spin, and the final true wakes the body.
		this.body.applyLinearImpulse(PhysicsWorld.convertToBox(xDrag), 
				PhysicsWorld.convertToBox(yDrag), body.getPosition().x, body.getPosition().y, true);
		this.isShot = true;
	}
	
	public void setAngularVelocity(float velocity){
		this.body.setAngularVelocity(velocity);
	}
	
	public void setTransform(float x, float y, float angle){
		// Only the position is converted; the angle goes to Box2D as radians.
		this.body.setTransform(PhysicsWorld.convertToBox(x), PhysicsWorld.convertToBox(y), angle);
	}
	
	public Body getBody(){
		return this.body;
	}
	
	/**
	 * Builds a new vector in world units on each call.
	 */
	public Vector2 getPosition(){
		Vector2 pos = new Vector2();
		pos.x = PhysicsWorld.convertToWorld(this.body.getPosition().x);
		pos.y = PhysicsWorld.convertToWorld(this.body.getPosition().y);
		return pos;
	}
	
	/**
	 * Resets fade, counters and shot flags for reuse, and restores the "ball" tag removed by
	 * startDisable.
	 */
	public void setState(boolean state){
		this.alpha = 1f;
		this.countWall = 0;
		this.countStar = 0;
		this.isDisable = false;
		
		this.isState = state;
		this.isShot = false;
		this.isHit = false;
		this.isClean = true;
		this.isLast = false;
		
		this.body.setUserData("ball");
	}
	
	public void startDisable(){
		// The guard limits this to once per activation even though update may call it every frame.
		if(isState && !isDisable){
			isDisable = true;
			alpha = 1f;
			this.body.setUserData("");
			if(listener != null)
			listener.getNewBall(isHit, isClean, countWall, countStar);
		}
	}
	
	public void disable(){
		isState = false;
		isDisable = false;
		
		this.body.setAwake(false);
		// An inactive Box2D body takes no part in simulation or collisions.
		this.body.setActive(false);
		
		if(listener != null){
			listener.disableBall(isLast);
		}
	}
	
	public void incCountWall(){
		countWall++;
	}
	
	public void setCountWall(int count){
		countWall = count;
	}
	
	public int getCountWall(){
		return countWall;
	}
	
	public void incCountStar(){
		countStar++;
	}
	
	public void setCountStar(int count){
		countStar = count;
	}
	
	public int getCountStar(){
		return countStar;
	}
	
	public void setHit(){
		isHit = true;
	}
	
	public void setClean(boolean clean){
		// Once a hit is recorded the clean flag can no longer change.
		if(!isHit) isClean = clean;
	}
	
	public boolean getClean(){
		return isClean;
	}
	
	public void setLast(boolean last){
		isLast = last;
	}
	
	public void setNetCollision(float x, float y){
		// Scales each velocity component, so (4, -6) with factors 0.5 and 0.8 gives (2, -4.8). The
		// listener is not told while the ball is fading.
		this.body.setLinearVelocity(
				this.body.getLinearVelocity().x * x, 
				this.body.getLinearVelocity().y * y);
		
		if(listener != null && !isDisable)
			listener.setNetCollision();
	}
}

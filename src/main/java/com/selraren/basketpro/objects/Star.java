/*
 * A star placed in one cell of a 6-column by 4-row grid chosen by its zone index, drawn from an
 * AnimatedFrame loop and backed by a static Box2D sensor with user data "star". isState controls
 * drawing, and isDone blocks showing the star again. setState(false) always hides it,
 * setState(true) shows it only while isDone is false, and setDone takes effect only while the star
 * is hidden.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.selraren.basketpro.AnimatedFrame;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.PhysicsWorld;
import com.selraren.basketpro.Resources;

import java.util.Random;

public class Star 
{
	private float posX, posY;
	/**
	 * Zone index that setPosition turns into a grid cell.
	 */
	private int INDEX_ZONE = 0;
	
	private final int N_ZONE_ROW = 4;
	private final int N_ZONE_COLUMN = 6;
	
	private final int ZONE_X = 210;
	private final int ZONE_Y = 130;
	
	private final int ZONE_DELTA_X = 30;
	private final int ZONE_DELTA_Y = 100;
	
	private GameRenderer gr;
	private Resources res;
	
	Random rand;
	
	private int width, height;
	
	private AnimatedFrame star;
	
	private Body body;
	
	private boolean isState;
	private boolean isDone;

	public Star(PhysicsWorld pWorld, GameRenderer mGameRenderer, int index) 
	{
		gr = mGameRenderer;
		res = gr.getResources();
		
		rand = new Random();

		INDEX_ZONE = index;
		
		setPosition();
		
		// Frame width is one eighth of the texture width; the sensor size and the drawing offset
		// both use it.
		width = res.texStar.getWidth()/8;
		height = res.texStar.getHeight();
		
		star = new AnimatedFrame(res.texStar, res.texStar.getWidth(), res.texStar.getHeight(), 1, 8, 8);
		star.setAnimation(9, AnimatedFrame.AnimationMode.LOOP, -1, rand.nextInt(8), null);
		
		BodyDef groundBodyDef = new BodyDef();
		groundBodyDef.position.set(PhysicsWorld.convertToBox(posX), PhysicsWorld.convertToBox(posY));
		
		body = pWorld.getWorld().createBody(groundBodyDef);
		body.setUserData("star");
		
		PolygonShape groundBox = new PolygonShape();
		// Half extents of 0.35*width and 0.3*height give a sensor 70% of the frame wide and 60%
		// tall, centred on the star.
		groundBox.setAsBox(PhysicsWorld.convertToBox(width * 0.35f), PhysicsWorld.convertToBox(height * 0.3f));
		
		FixtureDef fixtureDef = new FixtureDef();
		
		fixtureDef.isSensor = true;
		fixtureDef.shape = groundBox;
		
		fixtureDef.density = 0f;
		
		body.createFixture(fixtureDef);
		
		groundBox.dispose();
		
		isState = true;
		isDone = false;
	}
	
	// Zone index maps to a grid cell: column = index / rows, row = index % rows
	public void setPosition()
	{
		// Index 5 gives column 1, row 1: posX = 210 + 784/6 (130 after integer division) + 30 + 35
		// = 405, and posY = 130 + 370/4 (92) + 100 - 54 = 268.
		posX = ZONE_X + (INDEX_ZONE / N_ZONE_ROW) * 784 / N_ZONE_COLUMN + ZONE_DELTA_X + 35;
		posY = ZONE_Y + (INDEX_ZONE % N_ZONE_ROW) * 370 / N_ZONE_ROW + ZONE_DELTA_Y - 54;
	}
	
	public void present(SpriteBatch batch, float deltaTime)
	{
		// posX and posY are the centre, so the frame is drawn offset by half its size.
		if(isState)
		batch.draw(star.getKeyFrame(), posX - width/2, posY - height/2);
	}
	
	public Body getBody()
	{
		return body;
	}
	
	public void setState(boolean state)
	{
		// Hiding is always allowed; showing is refused once isDone is set.
		if(!state)
		{
			isState = state;
		}
		else if(!isDone)
		{
			isState = state;
		}
	}
	
	public boolean getState()
	{
		return isState;
	}
	
	public void setDone(boolean done)
	{
		// Done can change only while the star is hidden, so a visible star cannot be marked done.
		if(!isState)
		isDone = done;
	}
	
	public boolean getDone()
	{
		return isDone;
	}

}

/*
 * Reacts to Box2D collisions by matching the String user data of the two bodies: it plays sounds,
 * collects stars, counts wall hits and follows a ball passing down through the hoop. The three
 * hoop sensors share one set of flags for all balls, and a hit is recorded only when a ball
 * touches top, centre and bottom in that order.
 */
package com.selraren.basketpro;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.selraren.basketpro.objects.Ball;
import com.selraren.basketpro.objects.SensorRing;
import com.selraren.basketpro.objects.Star;

public class BoxContactListener implements ContactListener {

	private Ball[] balls;
	private Star[] star;
	private SensorRing sensorTop,sensorCenter,sensorDown;
		
	public BoxContactListener(Ball[] balls,Star[] star,SensorRing sensorTop,SensorRing sensorCenter,
			SensorRing sensorDown) {
		this.balls=balls;
		this.star=star;
		this.sensorTop=sensorTop;
		this.sensorCenter=sensorCenter;
		this.sensorDown=sensorDown;
	}

	@Override
	public void beginContact(Contact c) {
		Body b1 = c.getFixtureA().getBody();
		Body b2 = c.getFixtureB().getBody();

		// Every body in the world must carry a non-null String as user data, or the cast or the
		// equals calls below fail.
		String dataA=(String) b1.getUserData();
		String dataB=(String) b2.getUserData();
		
		if(((dataA.equals("star"))&&(dataB.equals("ball")))||(dataB.equals("star"))&&(dataA.equals("ball")))
		{
			
			for(int i=0;i<star.length;i++)
			{				
				// Only a star still in the active state counts, and it is switched off at once, so
				// a second touch of the same star adds nothing.
				if(((star[i].getBody()==b1)&&(star[i].getState()))||((star[i].getBody()==b2)&&(star[i].getState())))
				{					
					SoundManager.SoundFile.play(SoundManager.SOUND_BONUS_STAR);
					star[i].setState(false);
					for(int j=0;j<balls.length;j++)
					{
						if((balls[j].getBody()==b1)||(balls[j].getBody()==b2))
						{
							balls[j].incCountStar();
						}
					}
				}
							
			}			
		}
		
		if(((dataA.equals("backboard"))&&(dataB.equals("ball")))||
			((dataB.equals("backboard"))&&(dataA.equals("ball"))))
		{
			SoundManager.SoundFile.play(SoundManager.SOUND_BACKBOARD);
		}	
					
		// Touching the top sensor starts a new pass and clears any progress from an earlier one.
		if((((dataA.equals("sensorTop"))&&(dataB.equals("ball"))))
				||((dataB.equals("sensorTop"))&&(dataA.equals("ball"))))
		{
			sensorTop.setState(true);
			sensorCenter.setState(false);
			sensorDown.setState(false);
		}
		
		if((((dataA.equals("sensorCenter"))&&(dataB.equals("ball"))))
				||((dataB.equals("sensorCenter"))&&(dataA.equals("ball"))))
		{
			// The centre sensor advances the pass only if the top was touched first; a ball that
			// reaches it without touching the top first resets all three flags.
			if(sensorTop.getState())
			{
				sensorCenter.setState(true);
				sensorDown.setState(false);			
			}
			else
			{
				sensorTop.setState(false);						
				sensorCenter.setState(false);
				sensorDown.setState(false);
			}		
		}
		
		if((((dataA.equals("sensorDown"))&&(dataB.equals("ball"))))
				||((dataB.equals("sensorDown"))&&(dataA.equals("ball"))))
		{

			// A full top, centre, bottom sequence calls setHit and setNetCollision(0, 0.1f); any
			// other arrival at the bottom sensor plays a different sound and passes 0.2f for both
			// values, and either way the flags are reset.
			if(sensorTop.getState()&&sensorCenter.getState())
			{
				SoundManager.SoundFile.play(SoundManager.SOUND_WEB);
				
				sensorTop.setState(false);						
				sensorCenter.setState(false);
				sensorDown.setState(false);
				
				for(int i=0;i<balls.length;i++)
				{						
					if(balls[i].getBody()==b1||balls[i].getBody()==b2) {
						balls[i].setHit();	
						balls[i].setNetCollision(0, 0.1f);					
					}				
				}
				
			}
			else	
			{
				if(dataA.equals("ball")||dataB.equals("ball"))
					SoundManager.SoundFile.play(SoundManager.SOUND_WEB_SHOT);
				
				sensorTop.setState(false);						
				sensorCenter.setState(false);
				sensorDown.setState(false);
				
				for(int i=0;i<balls.length;i++)
				{
					if((balls[i].getBody()==b1)||(balls[i].getBody()==b2))
						balls[i].setNetCollision(0.2f, 0.2f);
				}
			}		
		}
		
		// Any contact with the ring plays its sound and calls playVibration(20), whatever the
		// other body is; only ball bodies are marked not clean.
		if((dataA.equals("ring"))||(dataB.equals("ring")))
		{
			SoundManager.SoundFile.play(SoundManager.SOUND_RING);
			SoundManager.playVibration(20);
			for(int i=0;i<balls.length;i++)
			{				
				if((balls[i].getBody()==b1)||(balls[i].getBody()==b2))
					balls[i].setClean(false);
			}
		}
		
		// Blocks and walls are handled alike: both play the ground sound and add to the ball's
		// wall count.
		if(((dataA.equals("block"))&&(dataB.equals("ball")))||
				((dataB.equals("block"))&&(dataA.equals("ball"))))
			{
			SoundManager.SoundFile.play(SoundManager.SOUND_GROUND);
			for(int i=0;i<balls.length;i++)
			{
				if((balls[i].getBody()==b1)||(balls[i].getBody()==b2))
				{
					balls[i].incCountWall();
				}
			}
		}
		
		if(((dataA.equals("wall"))&&(dataB.equals("ball")))||
				((dataB.equals("wall"))&&(dataA.equals("ball"))))
		{				
			SoundManager.SoundFile.play(SoundManager.SOUND_GROUND);
			for(int i=0;i<balls.length;i++)
			{
				if((balls[i].getBody()==b1)||(balls[i].getBody()==b2))
				{
					balls[i].incCountWall();
				}
			}			
		}
	}

	@Override
	public void endContact(Contact c) {
	
	}

	@Override
	public void preSolve(Contact c, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact c, ContactImpulse oldImpulse) {

	}
}

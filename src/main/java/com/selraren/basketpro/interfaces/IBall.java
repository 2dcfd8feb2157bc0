/*
 * Callbacks Ball raises: shot result, ball removed, net touched.
 */
package com.selraren.basketpro.interfaces;

public interface IBall
{
	public void getNewBall(boolean isHit, boolean isClean, int countWall, int countStar);
	public void disableBall(boolean isLast);
	public void setNetCollision();
}

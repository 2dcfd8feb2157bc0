/*
 * Press, release, drag-within and slide-off callbacks raised by both buttons.
 */
package com.selraren.basketpro.interfaces;

public interface IButton
{
	public void onTouthDown();
	public void onTouthUp();
	public void onTouthMoved();
	public void offState();
}

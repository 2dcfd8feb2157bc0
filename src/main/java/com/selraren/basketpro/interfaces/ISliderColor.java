/*
 * Single callback, setColorRGB, taking one integer delta.
 */
package com.selraren.basketpro.interfaces;

public interface ISliderColor
{
	public void setColorRGB(int delta);
}

/*
 * Single no-argument callback, OnEndAnimation, with no return value.
 */
package com.selraren.basketpro.interfaces;

public interface IAnimationEndListener
{
	public void OnEndAnimation();
}

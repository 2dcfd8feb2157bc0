/*
 * Single no-argument callback, OnEndWait, with no return value.
 */
package com.selraren.basketpro.interfaces;

public interface IWaitForSeconds
{
	public void OnEndWait();
}

/*
 * Five no-argument callbacks: yes, no and three numbered buttons.
 */
package com.selraren.basketpro.interfaces;

public interface IPopup
{
	public void onYes();
	public void onNo();
	public void onBtn1();
	public void onBtn2();
	public void onBtn3();
}

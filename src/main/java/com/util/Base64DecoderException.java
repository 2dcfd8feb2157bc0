/*
 * Checked exception that carries an optional message and adds no fields or behaviour.
 */
package com.util;

public class Base64DecoderException extends Exception 
{
   private static final long serialVersionUID = 1L;
   
	public Base64DecoderException()
	{
		super();		
	}

	public Base64DecoderException(String message)
	{
		super(message);		
	}
}

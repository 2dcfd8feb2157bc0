/*
 * Callbacks that the platform layer invokes on the game; GameRenderer implements both.
 */
package com.selraren.basketpro;

public interface IGlobalResolver {
    public void onDestroy();
    public void globalMessage(String message);

}

/*
 * Calls the game makes into the platform layer for ads, links, in-app purchases, a score service
 * and interstitial ads. GameRenderer.create registers the product identifiers through setInapValue
 * and setInapRemoveADS, then passes itself to setGlobal so the platform can report back.
 */
package com.selraren.basketpro;

public interface IActionResolver {
    public void setPositionAdvt(int pPosition);
    public void initAdvt();
    public void getAdvt();
    public void closeAdvt();
    public void setVisibleAdvt(boolean pVisible);
    public void openUrl(String pUrl);

    public void setScene(Scene scene);

    public void initInapAds();
    public void getInap(String message);
    public void setInapValue(String value);
    public void setInapRemoveADS(String value);
    public void setRemoveAds();
    public void initScoreLoop(String level);
    public void openScoreLoop(boolean type);
    public void setScore(int score, int scoreCount);
    public void initInap();
    public void disconectBilling();
    public void  restorePurchase();

    public void setGlobal(IGlobalResolver device);

    public void getInterstitialAd();
    public void showInterstitialAd();
}

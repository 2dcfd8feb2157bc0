/*
 * Fixed store identifiers, reward amounts and store links used by the purchase flow, plus two
 * lookups that turn a product identifier into the points and extra lives it grants.
 * GameRenderer.globalMessage adds the results of both lookups to the saved totals for every
 * message it receives.
 */
package com.selraren.basketpro;

public final class Dynamics {
    
    public static final String INAP_TEST = "android.test.purchased";
    public static final String INAP_NAME_1 = "sku_basketpro_coinspack1_1";
    public static final String INAP_NAME_2 = "sku_basketpro_coinspack2_1";
    public static final String INAP_NAME_3 = "sku_basketpro_coinspack3_1";
    public static final String INAP_NAME_RADS = "sku_basketpro_removeads_1";
    
    public static final int INAP_VALUE_1 = 50;
    public static final int INAP_VALUE_2 = 150;
    public static final int INAP_VALUE_3 = 500;
    public static final int INAP_VALUE_HP_1 = 3;
    public static final int INAP_VALUE_HP_2 = 8;
    public static final int INAP_VALUE_HP_3 = 25;
    
      
    public static final String VERSION_NUMBER = "1.0.3";
    public static final String TAG = "com.selraren.basketpro";
    public static final String PACKAGE_NAME = "com.selraren.basketpro";

    public static final String RATE_IT_URL = "market://details?id=com.selraren.basketpro";
    public static final String ABOUT_URL = "market://search?q=pub:\"Example Studio\"";

    /**
     * Points for a product: the test identifier grants the same 50 as the first pack, and the
     * third pack yields 500. The ad-removal product and any other string yield 0, so callers can
     * add the result unconditionally.
     */
    public static int getKey(String key){
        if (key.equals(INAP_TEST)) return INAP_VALUE_1;
        if (key.equals(INAP_NAME_1)) return INAP_VALUE_1;
        if (key.equals(INAP_NAME_2)) return INAP_VALUE_2;
        if (key.equals(INAP_NAME_3)) return INAP_VALUE_3;
        if (key.equals(INAP_NAME_RADS)) return 0;
        return 0;
    }

    /**
     * Extra lives for the same identifiers, in parallel with getKey: the second pack yields 8, and
     * unknown strings yield 0.
     */
    public static int getKeyHp(String key){
        if (key.equals(INAP_TEST)) return INAP_VALUE_HP_1;
        if (key.equals(INAP_NAME_1)) return INAP_VALUE_HP_1;
        if (key.equals(INAP_NAME_2)) return INAP_VALUE_HP_2;
        if (key.equals(INAP_NAME_3)) return INAP_VALUE_HP_3;
        if (key.equals(INAP_NAME_RADS)) return 0;
        return 0;
    }
}

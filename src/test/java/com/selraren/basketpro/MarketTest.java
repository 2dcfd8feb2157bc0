/*
 * Plays purchases in the in-game market against BillingService: markBought makes a SKU payable, a
 * tap on a pack buys and consumes it, and owned() asks a fresh BillingService what the store still
 * holds. Coin packs raise TOTAL_SCORE_START and HP_START and are saved; remove-ads takes the
 * banner away for good.
 */
package com.selraren.basketpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.selraren.basketpro.scenes.MainScene;
import com.selraren.basketpro.scenes.MarketScene;
import com.selraren.plugin.PluginAndroid;
import com.util.BillingService;
import com.util.Inventory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /**
     * The plugin keeps its BillingService private; reading it twice shows whether the market made
     * a new one.
     */
    private static BillingService billing(GameHost host) {
        return GameHost.field(GameHost.<PluginAndroid>field(host.activity, "mPlugin"), "mBillingService");
    }

    /**
     * Relies on both callbacks running before queryInventoryAsync returns, since found[0] is read
     * straight after.
     */
    private static boolean owned(GameHost host, String sku) {
        final Inventory[] found = new Inventory[1];
        BillingService billing = new BillingService(host.activity, "");
        billing.connectBillingService(result -> { });
        billing.queryInventoryAsync(true, null, (result, inv) -> found[0] = inv);
        return found[0].hasPurchase(sku);
    }

    @Test
    public void aCoinPackAddsToTheStartingTotalAndHpOnlyWhenBought() {
        GameHost host = GameHost.launch();
        Data data = host.data();
        host.tap(941, 417);
        assertTrue(host.scene() instanceof MarketScene);
        BillingService first = billing(host);

        host.tap(512, 400); // 50 coins, unpaid
        // Unpaid, the starting values stay at 20 and 2, yet the market still replaces its
        // BillingService.
        assertEquals(20, data.TOTAL_SCORE_START);
        assertEquals(2, data.HP_START);
        assertNotSame("reconnected", first, billing(host));

        BillingService.markBought(Dynamics.INAP_NAME_1);
        host.tap(512, 400);
        // The pack gives 50 coins and 3 HP: 20 + 50 = 70 and 2 + 3 = 5, saved at once.
        assertEquals(70, data.TOTAL_SCORE_START);
        assertEquals(5, data.HP_START);
        assertEquals(70, host.save().getInt("TOTAL_SCORE_START", 0));
        assertFalse("consumed", owned(host, Dynamics.INAP_NAME_1));

        BillingService.markBought(Dynamics.INAP_NAME_3);
        host.tap(512, 170);
        // The larger pack gives 500 coins and 25 HP: 70 + 500 = 570 and 5 + 25 = 30.
        assertEquals(570, data.TOTAL_SCORE_START);
        assertEquals(30, data.HP_START);
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.scene() instanceof MainScene);
        assertEquals(30, host.save().getInt("HP_START", 0));
    }

    @Test
    public void removeAdsTurnsTheBannerOffForGoodOnceBought() {
        GameHost host = GameTest.play(); // a level makes the banner
        Data data = host.data();
        host.frame();
        View banner = GameHost.field(host.activity, "adView");
        RelativeLayout layout = GameHost.field(host.activity, "layout");
        host.key(KeyEvent.KEYCODE_Q);
        host.key(KeyEvent.KEYCODE_BACK);

        host.tap(941, 417);
        host.tap(512, 57); // remove ads, unpaid
        // A refused purchase returns to the main menu.
        assertTrue(host.scene() instanceof MainScene);
        assertFalse(data.REMOVE_ADS);

        host.tap(941, 417);
        BillingService.markBought(Dynamics.INAP_NAME_RADS);
        host.tap(512, 57);
        host.frame();
        assertTrue(data.REMOVE_ADS);
        assertTrue(host.save().getBoolean("REMOVE_ADS", false));
        // Once bought, the banner is detached from the layout and hidden.
        assertNull(banner.getParent());
        assertEquals(View.GONE, banner.getVisibility());

        host.tap(512, 80);
        host.frame();
        // A level started afterwards adds no banner, so the layout keeps one child.
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void aPackLeftUnconsumedIsConsumedWhenTheMarketOpens() {
        GameHost host = GameHost.launch();
        BillingService.markBought(Dynamics.INAP_NAME_2);
        BillingService earlier = new BillingService(host.activity, "");
        earlier.connectBillingService(result -> { });
        // A separate BillingService buys the pack without the market consuming it, leaving it
        // owned.
        earlier.requestPurchase(host.activity, Dynamics.INAP_NAME_2, (result, purchase) -> { });
        assertTrue(owned(host, Dynamics.INAP_NAME_2));

        host.tap(941, 417);
        // Opening the market consumes the leftover pack, and the starting total stays at 20.
        assertFalse(owned(host, Dynamics.INAP_NAME_2));
        assertEquals(20, host.data().TOTAL_SCORE_START);
    }
}

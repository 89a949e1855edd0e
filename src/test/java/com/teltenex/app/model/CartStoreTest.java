/*
 * Checks that CartStore reads a shop's id, name and total money and builds its cart lines from
 * cart JSON, keeping only entries that are JSON objects.
 */
package com.teltenex.app.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cart screen reads each shop and its lines from the server's cart JSON through CartStore. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CartStoreTest {

    @Test
    public void readsShopTotalsAndSkipsLinesThatAreNotObjects() throws Exception {
        // Of the three array entries only the first is an object; the string "bad" and the null
        // are expected to be dropped, leaving one line.
        JSONObject json = new JSONObject("{\"id\":7,\"cooperative_name\":\"水果店\",\"all_money\":1250,"
                + "\"all_select_num\":3,\"shoppingCartGoodsItems\":[{\"id\":11,\"sale_id\":5,"
                + "\"sale_name\":\"苹果\",\"money\":250,\"select_num\":3},\"bad\",null]}");
        CartStore store = new CartStore(json);
        assertEquals(7, store.cooperativeId);
        assertEquals("水果店", store.cooperativeName);
        assertEquals(1250, store.allMoney);
        assertEquals(1, store.cartGoods.size());
        CartSaleItem line = (CartSaleItem) store.cartGoods.get(0);
        assertEquals(11, line.cartItemId);
        assertEquals(3, line.selectNum);
        // An object with no fields gives an empty shop name, not null.
        assertEquals("", new CartStore(new JSONObject("{}")).cooperativeName);
    }
}

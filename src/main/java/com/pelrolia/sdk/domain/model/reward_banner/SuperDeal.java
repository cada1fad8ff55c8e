package com.pelrolia.sdk.domain.model.reward_banner;

import java.util.ArrayList;

/**
 * A loyalty offer (campaign) as the loyalty service gives it: its texts, banner, terms and the
 * action that leads into the menu (a product or a category).
 */
public class SuperDeal {
    public Integer id;
    public String campaignType;
    public String title;
    /** For a "place X orders" offer: the orders-left text, with ${r_num_orders} for the number. */
    public String title1;
    public String title2;
    public String title3;
    public String title4;
    public String url;
    public String validTill;
    public ArrayList<OfferDescription> description;
    public String actionName;
    /** "PRODUCT" opens prdId's page, "CATEGORY" the menu at catId. */
    public String actionType;
    public Integer prdId;
    public Integer catId;
    public Boolean showProgressBar;
}

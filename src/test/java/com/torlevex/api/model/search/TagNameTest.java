/*
 * Checks that getLocalizedName gives the Arabic name only for "ar", while "En" and null fall back
 * to English.
 */
package com.torlevex.api.model.search;

import static org.junit.Assert.assertEquals;


import org.junit.Test;

public class TagNameTest {

    @Test
    public void arabicOnlyForTheArCodeElseEnglish() {
        TagName tag = new TagName("Spicy", "حار");
        assertEquals("حار", tag.getLocalizedName("ar"));
        assertEquals("Spicy", tag.getLocalizedName("En"));
        assertEquals("Spicy", tag.getLocalizedName(null));
    }
}

/** Stand-in for youth Banner's Transformer (library not served): the page transitions by name. */
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.AccordionTransformer;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;
}

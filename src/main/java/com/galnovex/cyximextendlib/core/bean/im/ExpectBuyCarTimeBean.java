package com.galnovex.cyximextendlib.core.bean.im;

/**
 * One code of the expected purchase time dictionary (type 2010). The list is loaded but not read yet.
 */
public class ExpectBuyCarTimeBean {
}

// Stand-in for Banner's Transformer (com.youth.banner, 1.4 API): the page animations a Banner can use.
package com.youth.banner;

public class Transformer {
    public static final int Default = 0;
    public static final int DepthPage = 1;
}

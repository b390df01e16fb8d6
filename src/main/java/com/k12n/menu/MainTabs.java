/*
 * Enum table of the three bottom tabs of one main screen. Each constant bundles four values: an
 * int, a display label, a drawable selector resource and the fragment class to show for that tab.
 */
package com.k12n.menu;

import com.k12n.R;
import com.k12n.fragment.MyTabFragment;
import com.k12n.fragment.ShopCenterTabFragment;
import com.k12n.shoppingcart.ShoppingCarFragment;

public enum  MainTabs {

    Classification(1,"商城", R.drawable.selector_tab_shopcenter, ShopCenterTabFragment.class),
    Shoppingcart(3,"购物车", R.drawable.selector_tab_shoppingcart, ShoppingCarFragment.class),
    My(4,"我的", R.drawable.selector_tab_my, MyTabFragment.class),
   ;


    /**
     * The three constants hold 1, 3 and 4 here. So this is not the ordinal: Shoppingcart has
     * ordinal 1 but i 3.
     */
    private int i;
    private String name;
    private int icon;
    private Class<?> cla;

    MainTabs(int i,String name, int icon, Class<?> cla) {
        this.i=i;
        this.name = name;
        this.icon = icon;
        this.cla = cla;
    }

    public Class<?> getCla() {
        return cla;
    }
    public int getI() {
        return i;
    }

    public int getIcon() {
        return icon;
    }
    public String getName() {
        return name;
    }

    /**
     * Setters change the enum constant itself, which is shared process-wide, so every later reader
     * of that constant sees the new value.
     */
    public void setCla(Class<?> cla) {
        this.cla = cla;
    }

    public void setI(int i) {
        this.i = i;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Two-tab variant of the same tab table: a home tab and a my tab. Each constant carries an int, a
 * label, a drawable selector and the fragment class to show.
 */
package com.k12n.menu;

import com.k12n.R;
import com.k12n.fragment.MyTabFragment;
import com.k12n.fragment.StudyHelpFragment;

public enum MainTabsAgencyStaff {

    Home(0,"首页", R.drawable.selector_tab_home, StudyHelpFragment.class),
    My(2,"我的", R.drawable.selector_tab_my, MyTabFragment.class),;


    /**
     * Holds 0 and 2 for the two constants, so it does not track the ordinals 0 and 1.
     */
    private int i;
    private String name;
    private int icon;
    private Class<?> cla;

    MainTabsAgencyStaff(int i, String name, int icon, Class<?> cla) {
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
     * Setters mutate the shared enum constant, so changes are visible everywhere it is used.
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

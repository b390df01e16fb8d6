/*
 * Holds a list of nation entries, each with an id, a name and a pinyin string. Each entry
 * implements the picker library's IPickerViewData, so it can be handed straight to a picker view.
 */
package com.k12n.presenter.net.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class NationInfo {


    private List<NationBean> nation;

    public List<NationBean> getNation() {
        return nation;
    }

    public void setNation(List<NationBean> nation) {
        this.nation = nation;
    }

    public static class NationBean implements IPickerViewData {

        private String nat_id;
        private String nation_name;
        private String nation_pinyin;

        public String getNat_id() {
            return nat_id;
        }

        public void setNat_id(String nat_id) {
            this.nat_id = nat_id;
        }

        public String getNation_name() {
            return nation_name;
        }

        public void setNation_name(String nation_name) {
            this.nation_name = nation_name;
        }

        public String getNation_pinyin() {
            return nation_pinyin;
        }

        public void setNation_pinyin(String nation_pinyin) {
            this.nation_pinyin = nation_pinyin;
        }

        /**
         * The picker label comes only from nation_name; nat_id and nation_pinyin play no part. A
         * null name is passed through as null.
         */
        @Override
        public String getPickerViewText() {
            return nation_name;
        }
    }
}

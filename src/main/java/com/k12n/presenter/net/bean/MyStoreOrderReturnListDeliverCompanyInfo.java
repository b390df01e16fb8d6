/*
 * Holds three integer return fields together with a list of express entries, each an id and name
 * pair, as plain get and set data. Unlike the refund beans, neither class here implements
 * Serializable.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class MyStoreOrderReturnListDeliverCompanyInfo {


    /**
     * These int fields default to 0 when not set, so 0 cannot be distinguished from an absent
     * value.
     */
    private int return_id;
    private int return_confirm;
    private int return_delay;
    private List<ExpressListBean> express_list;

    public int getReturn_id() {
        return return_id;
    }

    public void setReturn_id(int return_id) {
        this.return_id = return_id;
    }

    public int getReturn_confirm() {
        return return_confirm;
    }

    public void setReturn_confirm(int return_confirm) {
        this.return_confirm = return_confirm;
    }

    public int getReturn_delay() {
        return return_delay;
    }

    public void setReturn_delay(int return_delay) {
        this.return_delay = return_delay;
    }

    public List<ExpressListBean> getExpress_list() {
        return express_list;
    }

    public void setExpress_list(List<ExpressListBean> express_list) {
        this.express_list = express_list;
    }

    /**
     * One entry of express_list. Its id is kept as a String even though return_id above is an int.
     */
    public static class ExpressListBean {

        private String express_id;
        private String express_name;

        public String getExpress_id() {
            return express_id;
        }

        public void setExpress_id(String express_id) {
            this.express_id = express_id;
        }

        public String getExpress_name() {
            return express_name;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }
    }
}

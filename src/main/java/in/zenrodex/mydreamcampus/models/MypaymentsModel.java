/*
 * Holds one payment entry as four Strings (amount, order status, transaction id and date-time)
 * with getter/setter pairs; amount and date are text, so any arithmetic or date handling must
 * parse them first.
 */
package in.zenrodex.mydreamcampus.models;

public class MypaymentsModel {
    /**
     * No parsing happens here, so a value such as "499.00" comes back from getPay_amount exactly
     * as it was set.
     */
    public  String pay_amount;
    public String order_status;

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String payment_transaction_id;
    public String payment_date_time;

    public String getPayment_date_time() {
        return payment_date_time;
    }

    public void setPayment_date_time(String payment_date_time) {
        this.payment_date_time = payment_date_time;
    }

    public String getPayment_transaction_id() {
        return payment_transaction_id;
    }

    public void setPayment_transaction_id(String payment_transaction_id) {
        this.payment_transaction_id = payment_transaction_id;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }
}

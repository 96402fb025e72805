/*
 * Adds three raw-text fields to the inherited id and name; HomeFragment sets only id and name, so
 * these three stay null on its rows.
 */
package in.zenrodex.mydreamcampus.models;

/**
 * One curiosity question (QUESTIONS_LIST); its id is the category_id that the question opens.
 */
public class QuestionsAfterRegModel extends IdNameModel {
    public String url_name;

    public String getUrl_name() {
        return url_name;
    }

    public void setUrl_name(String url_name) {
        this.url_name = url_name;
    }

    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String create_date_time;

    public String getCreate_date_time() {
        return create_date_time;
    }

    public void setCreate_date_time(String create_date_time) {
        this.create_date_time = create_date_time;
    }
}

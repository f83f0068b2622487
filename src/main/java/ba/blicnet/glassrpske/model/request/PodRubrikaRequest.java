/*
 * Gson-mapped request object whose four fields are each written under the JSON key named in its
 * @SerializedName annotation. strana and limit are Integer wrappers, so they stay null when the
 * empty constructor is used and no setter is called.
 */
package ba.blicnet.glassrpske.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PodRubrikaRequest {

    @SerializedName("podrubrikaid")
    @Expose
    private String podrubrikaid;

    @SerializedName("pismo")
    @Expose
    private String pismo;

    @SerializedName("strana")
    @Expose
    private Integer strana;

    @SerializedName("limit")
    @Expose
    private Integer limit;

    public PodRubrikaRequest() { }

    /**
     * Arguments go in the order id, pismo, strana, limit; strana and limit are both Integer, so
     * swapping them still compiles and sends the values under the wrong keys.
     */
    public PodRubrikaRequest(String podrubrikaid, String pismo, Integer strana, Integer limit) {
        this.podrubrikaid = podrubrikaid;
        this.pismo = pismo;
        this.strana = strana;
        this.limit = limit;
    }

    public String getPodrubrikaid() {
        return podrubrikaid;
    }

    public void setPodrubrikaid(String podrubrikaid) {
        this.podrubrikaid = podrubrikaid;
    }

    public String getPismo() {
        return pismo;
    }

    public void setPismo(String pismo) {
        this.pismo = pismo;
    }

    public Integer getStrana() {
        return strana;
    }

    public void setStrana(Integer strana) {
        this.strana = strana;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

}

/*
 * Gson-mapped request object with the same shape as PodRubrikaRequest but keyed by "rubrikaid";
 * each field is written under the JSON key in its @SerializedName annotation.
 */
package ba.blicnet.glassrpske.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RubrikaRequest {

    @SerializedName("rubrikaid")
    @Expose
    private String rubrikaid;

    @SerializedName("pismo")
    @Expose
    private String pismo;

    @SerializedName("strana")
    @Expose
    private Integer strana;

    @SerializedName("limit")
    @Expose
    private Integer limit;

    public RubrikaRequest() { }

    /**
     * Order is rubrikaid, pismo, strana, limit; strana and limit share the Integer type, so a swap
     * is not caught by the compiler.
     */
    public RubrikaRequest(String rubrikaid, String pismo, Integer strana, Integer limit) {
        this.rubrikaid = rubrikaid;
        this.pismo = pismo;
        this.strana = strana;
        this.limit = limit;
    }

    public String getRubrikaid() {
        return rubrikaid;
    }

    public void setRubrikaid(String rubrikaid) {
        this.rubrikaid = rubrikaid;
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

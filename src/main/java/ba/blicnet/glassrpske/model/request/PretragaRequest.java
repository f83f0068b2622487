/*
 * Gson-mapped request object carrying a pismo and a pretraga string plus two Integer values, each
 * written under the JSON key given by its @SerializedName annotation. The empty constructor leaves
 * all four fields null.
 */
package ba.blicnet.glassrpske.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PretragaRequest {

    @SerializedName("pismo")
    @Expose
    private String pismo;

    @SerializedName("pretraga")
    @Expose
    private String pretraga;

    @SerializedName("limit")
    @Expose
    private Integer limit;

    @SerializedName("strana")
    @Expose
    private Integer strana;

    public PretragaRequest() {
    }

    /**
     * Unlike RubrikaRequest and PodRubrikaRequest, limit comes before strana here; both are
     * Integer, so passing them in the other order compiles and sends each value under the other
     * key.
     */
    public PretragaRequest(String pismo, String pretraga, Integer limit, Integer strana) {
        this.pismo = pismo;
        this.pretraga = pretraga;
        this.limit = limit;
        this.strana = strana;
    }

    public String getPismo() {
        return pismo;
    }

    public void setPismo(String pismo) {
        this.pismo = pismo;
    }

    public String getPretraga() {
        return pretraga;
    }

    public void setPretraga(String pretraga) {
        this.pretraga = pretraga;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getStrana() {
        return strana;
    }

    public void setStrana(Integer strana) {
        this.strana = strana;
    }
}

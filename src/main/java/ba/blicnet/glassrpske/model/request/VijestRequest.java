/*
 * Gson-mapped request object pairing a pismo string with an Integer id, each written under its
 * annotated JSON key. The id is a wrapper, so it stays null if only the empty constructor is used.
 */
package ba.blicnet.glassrpske.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VijestRequest {

    @SerializedName("pismo")
    @Expose
    private String pismo;

    @SerializedName("id")
    @Expose
    private Integer id;

    public VijestRequest() {
    }

    public VijestRequest(String pismo, Integer id) {
        this.pismo = pismo;
        this.id = id;
    }

    public String getPismo() {
        return pismo;
    }

    public void setPismo(String pismo) {
        this.pismo = pismo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}

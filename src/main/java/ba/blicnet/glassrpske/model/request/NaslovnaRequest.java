/*
 * Gson-mapped holder for one string written under the JSON key "pismo"; the empty constructor
 * leaves pismo null until it is set.
 */
package ba.blicnet.glassrpske.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaslovnaRequest {

    @SerializedName("pismo")
    @Expose
    private String pismo;

    public NaslovnaRequest() {
    }

    public NaslovnaRequest(String pismo) {
        this.pismo = pismo;
    }

    public String getPismo() {
        return pismo;
    }

    public void setPismo(String pismo) {
        this.pismo = pismo;
    }

}

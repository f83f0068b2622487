/*
 * Wraps a JSON response in two parts: a status string under the "status" key and a nested
 * NaslovnaSadrzaj under "sadrzaj". Gson builds the nested part through that class's own
 * constructor and field mappings.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaslovnaResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is null when the response lacks a sadrzaj key, so it needs a null check before its
     * lists are read.
     */
    @SerializedName("sadrzaj")
    @Expose
    private NaslovnaSadrzaj sadrzaj;

    /**
     * No args constructor for use in serialization
     */
    public NaslovnaResponse() {
    }

    public NaslovnaResponse(String status, NaslovnaSadrzaj sadrzaj) {
        this.status = status;
        this.sadrzaj = sadrzaj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public NaslovnaSadrzaj getSadrzaj() {
        return sadrzaj;
    }

    public void setSadrzaj(NaslovnaSadrzaj sadrzaj) {
        this.sadrzaj = sadrzaj;
    }
}

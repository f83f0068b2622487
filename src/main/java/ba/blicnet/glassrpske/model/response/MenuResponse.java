/*
 * Gson-mapped outer object of the menu reply: a status string and a sadrzaj object. The content
 * nests as MenuSadrzaj, then a list of MenuGrupa, each with a list of MenuRub, beside a MenuVeza
 * and a Banner.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("sadrzaj")
    @Expose
    private MenuSadrzaj sadrzaj;

    public MenuResponse() {
    }

    public MenuResponse(String status, MenuSadrzaj sadrzaj) {
        this.status = status;
        this.sadrzaj = sadrzaj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MenuSadrzaj getSadrzaj() {
        return sadrzaj;
    }

    public void setSadrzaj(MenuSadrzaj sadrzaj) {
        this.sadrzaj = sadrzaj;
    }

}

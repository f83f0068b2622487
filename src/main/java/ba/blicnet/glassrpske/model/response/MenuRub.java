/*
 * Gson-mapped leaf entry of the menu, read from the same five keys as MenuGrupa, "idmeni", "ime",
 * "od", "roditelj" and "link". It has no list field, so an entry of this type cannot hold children
 * of its own.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuRub {

    @SerializedName("idmeni")
    @Expose
    private Integer idmeni;

    @SerializedName("ime")
    @Expose
    private String ime;

    @SerializedName("od")
    @Expose
    private Integer od;

    @SerializedName("roditelj")
    @Expose
    private String roditelj;

    @SerializedName("link")
    @Expose
    private String link;

    public MenuRub() {
    }

    /**
     * Five positional arguments in field order; idmeni and od are both Integer and roditelj and
     * link both String, so a swap within either pair compiles unnoticed.
     */
    public MenuRub(Integer idmeni, String ime, Integer od, String roditelj, String link) {
        this.idmeni = idmeni;
        this.ime = ime;
        this.od = od;
        this.roditelj = roditelj;
        this.link = link;
    }

    public Integer getIdmeni() {
        return idmeni;
    }

    public void setIdmeni(Integer idmeni) {
        this.idmeni = idmeni;
    }

    public String getIme() {
        return ime;
    }

    public void setIme(String ime) {
        this.ime = ime;
    }

    public Integer getOd() {
        return od;
    }

    public void setOd(Integer od) {
        this.od = od;
    }

    public String getRoditelj() {
        return roditelj;
    }

    public void setRoditelj(String roditelj) {
        this.roditelj = roditelj;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}

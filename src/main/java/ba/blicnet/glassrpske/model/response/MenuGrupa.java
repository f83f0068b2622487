/*
 * Gson-mapped top-level menu entry inside MenuSadrzaj's grupa list. It has the same five keys as
 * MenuRub, "idmeni", "ime", "od", "roditelj" and "link", plus a rub list of MenuRub children,
 * which gives the menu exactly two levels because MenuRub has no child list. The empty constructor
 * leaves rub null, and Gson keeps it null when the JSON has no "rub" key, so callers must
 * null-check before looping.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenuGrupa {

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

    @SerializedName("rub")
    @Expose
    private ArrayList<MenuRub> rub;

    public MenuGrupa() {
        rub = null;
    }

    /**
     * Six positional arguments in field order; roditelj and link are both Strings, and idmeni and
     * od both Integers, so swaps within each pair compile.
     */
    public MenuGrupa(Integer idmeni, String ime, Integer od, String roditelj, String link, ArrayList<MenuRub> rub) {
        this.idmeni = idmeni;
        this.ime = ime;
        this.od = od;
        this.roditelj = roditelj;
        this.link = link;
        this.rub = rub;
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

    public ArrayList<MenuRub> getRub() {
        return rub;
    }

    public void setRub(ArrayList<MenuRub> rub) {
        this.rub = rub;
    }
}

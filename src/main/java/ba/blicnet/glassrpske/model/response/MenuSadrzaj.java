/*
 * Gson-mapped body of MenuResponse that joins the grupa list of MenuGrupa, a MenuVeza and a
 * Banner. Any of the three is null when its key is absent from the JSON.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenuSadrzaj {

    @SerializedName("grupa")
    @Expose
    private ArrayList<MenuGrupa> grupa;

    @SerializedName("veza")
    @Expose
    private MenuVeza veza;

    @SerializedName("banner")
    @Expose
    private Banner banner;

    /**
     * Only grupa is set here, and to null, which is the Java default anyway, so veza and banner
     * are null too after this constructor.
     */
    public MenuSadrzaj() {
        grupa = null;
    }

    public MenuSadrzaj(ArrayList<MenuGrupa> grupa, MenuVeza veza, Banner banner) {
        this.grupa = grupa;
        this.veza = veza;
        this.banner = banner;
    }

    public ArrayList<MenuGrupa> getGrupa() {
        return grupa;
    }

    public void setGrupa(ArrayList<MenuGrupa> grupa) {
        this.grupa = grupa;
    }

    public MenuVeza getVeza() {
        return veza;
    }

    public void setVeza(MenuVeza veza) {
        this.veza = veza;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }
}

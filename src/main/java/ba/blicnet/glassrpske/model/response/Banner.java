package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-mapped part of MenuSadrzaj that holds two lists, one of Intext items and one of Vodoravni
 * items. The empty constructor leaves both lists null, and Gson keeps them null when the JSON
 * lacks the "intext" or "vodoravni" key, so readers must check for null before iterating.
 */
public class Banner {

    @SerializedName("intext")
    @Expose
    private ArrayList<Intext> intext;

    @SerializedName("vodoravni")
    @Expose
    private ArrayList<Vodoravni> vodoravni;

    public Banner() {
        intext = null;
        vodoravni = null;
    }

    public Banner(ArrayList<Intext> intext, ArrayList<Vodoravni> vodoravni) {
        this.intext = intext;
        this.vodoravni = vodoravni;
    }

    public ArrayList<Intext> getIntext() {
        return intext;
    }

    public void setIntext(ArrayList<Intext> intext) {
        this.intext = intext;
    }

    public ArrayList<Vodoravni> getVodoravni() {
        return vodoravni;
    }

    public void setVodoravni(ArrayList<Vodoravni> vodoravni) {
        this.vodoravni = vodoravni;
    }
}

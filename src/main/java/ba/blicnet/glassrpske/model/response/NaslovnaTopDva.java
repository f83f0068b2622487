/*
 * Gson fills the name from the JSON key "ime" and the articles from "lista".
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One front-page section: its name and its newest articles.
 */
public class NaslovnaTopDva {

    @SerializedName("ime")
    @Expose
    private String ime;

    @SerializedName("lista")
    @Expose
    private ArrayList<NaslovnaListaVijesti> lista = null;

    public String getIme() {
        return ime;
    }

    /**
     * Returns null when the response has no "lista" key, since the field starts as null.
     */
    public ArrayList<NaslovnaListaVijesti> getLista() {
        return lista;
    }
}

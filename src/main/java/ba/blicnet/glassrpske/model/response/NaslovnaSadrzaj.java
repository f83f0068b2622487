/*
 * Groups three lists from the "sadrzaj" object. The naslovna and top keys parse into lists of
 * NaslovnaListaVijesti, and topdva parses into a list of NaslovnaTopDva. Each list starts as null
 * and is set only by Gson, the three-argument constructor or a setter.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NaslovnaSadrzaj {

    /**
     * A key absent from the JSON leaves null here rather than an empty list, so callers must check
     * for null before iterating. The getters return the stored list itself, so changes made
     * through them alter this object.
     */
    @SerializedName("naslovna")
    @Expose
    private ArrayList<NaslovnaListaVijesti> naslovna = null;
    @SerializedName("top")
    @Expose
    private ArrayList<NaslovnaListaVijesti> top = null;
    @SerializedName("topdva")
    @Expose
    private ArrayList<NaslovnaTopDva> topdva = null;

    /**
     * No args constructor for use in serialization
     */
    public NaslovnaSadrzaj() {
        this.naslovna = null;
        this.top = null;
        this.topdva = null;
    }

    public NaslovnaSadrzaj(ArrayList<NaslovnaListaVijesti> naslovna, ArrayList<NaslovnaListaVijesti> top, ArrayList<NaslovnaTopDva> topdva) {
        this.naslovna = naslovna;
        this.top = top;
        this.topdva = topdva;
    }

    public ArrayList<NaslovnaListaVijesti> getNaslovna() {
        return naslovna;
    }

    public void setNaslovna(ArrayList<NaslovnaListaVijesti> naslovna) {
        this.naslovna = naslovna;
    }

    public ArrayList<NaslovnaListaVijesti> getTop() {
        return top;
    }

    public void setTop(ArrayList<NaslovnaListaVijesti> top) {
        this.top = top;
    }

    public ArrayList<NaslovnaTopDva> getTopdva() {
        return topdva;
    }

    public void setTopdva(ArrayList<NaslovnaTopDva> topdva) {
        this.topdva = topdva;
    }
}

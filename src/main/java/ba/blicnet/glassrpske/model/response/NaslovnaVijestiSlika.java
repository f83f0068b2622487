/*
 * Holds a nested image record: two Integer ids and four String values bound to the keys slika,
 * velika, srednja and mala. It serves as the vijesti_slika field of NaslovnaMyClass and the slika
 * field of PodRubrikaSadrzaj. Gson fills it through the no-argument constructor and sets only the
 * keys present.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaslovnaVijestiSlika {

    /**
     * Integer wrappers, so a missing or null id or idvijest reads as null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("idvijest")
    @Expose
    private Integer idvijest;
    /**
     * The four String fields are independent: the class never falls back from one to another, so a
     * caller choosing among them must handle each one being null itself.
     */
    @SerializedName("slika")
    @Expose
    private String slika;
    @SerializedName("velika")
    @Expose
    private String velika;
    @SerializedName("srednja")
    @Expose
    private String srednja;
    @SerializedName("mala")
    @Expose
    private String mala;

    /**
     * No args constructor for use in serialization
     */
    public NaslovnaVijestiSlika() {
    }

    public NaslovnaVijestiSlika(Integer id, Integer idvijest, String slika, String velika, String srednja, String mala) {
        this.id = id;
        this.idvijest = idvijest;
        this.slika = slika;
        this.velika = velika;
        this.srednja = srednja;
        this.mala = mala;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdvijest() {
        return idvijest;
    }

    public void setIdvijest(Integer idvijest) {
        this.idvijest = idvijest;
    }

    public String getSlika() {
        return slika;
    }

    public void setSlika(String slika) {
        this.slika = slika;
    }

    public String getVelika() {
        return velika;
    }

    public void setVelika(String velika) {
        this.velika = velika;
    }

    public String getSrednja() {
        return srednja;
    }

    public void setSrednja(String srednja) {
        this.srednja = srednja;
    }

    public String getMala() {
        return mala;
    }

    public void setMala(String mala) {
        this.mala = mala;
    }
}

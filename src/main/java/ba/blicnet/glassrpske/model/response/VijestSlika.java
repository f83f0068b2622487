/*
 * Maps the image object nested under slika in VijestSadrzaj. It holds two Integer identifiers and
 * four Strings named slika, velika, srednja and mala, each taken verbatim from the JSON key of the
 * same name. A missing key leaves its field null.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VijestSlika {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * idvijest is an Integer, so the JSON needs a number here, and a missing key gives null.
     */
    @SerializedName("idvijest")
    @Expose
    private Integer idvijest;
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
    public VijestSlika() {
    }

    /**
     * The two Integers come first and then four Strings in a row. Those Strings must follow the
     * order slika, velika, srednja, mala, or values land in the wrong fields without any error.
     */
    public VijestSlika(Integer id, Integer idvijest, String slika, String velika, String srednja, String mala) {
        super();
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

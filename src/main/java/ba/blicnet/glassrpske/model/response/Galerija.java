package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Galerija {

    /**
     * Integer rather than int, so a missing "id" key leaves null; unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Also a wrapper, with the same null rule as id when "idvijest" is absent.
     */
    @SerializedName("idvijest")
    @Expose
    private Integer idvijest;

    @SerializedName("autor")
    @Expose
    private String autor;

    @SerializedName("naslov")
    @Expose
    private String naslov;

    @SerializedName("opis")
    @Expose
    private String opis;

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

    public Galerija() {
    }

    /**
     * Takes all nine fields positionally; seven of them are Strings, so passing velika, srednja
     * and mala, or any other strings, in the wrong order compiles without complaint and fills the
     * wrong fields.
     */
    public Galerija(Integer id, Integer idvijest, String autor, String naslov, String opis, String slika, String velika, String srednja, String mala) {
        this.id = id;
        this.idvijest = idvijest;
        this.autor = autor;
        this.naslov = naslov;
        this.opis = opis;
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

    public String getAutor() {
        return autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public String getNaslov() {
        return naslov;
    }

    public void setNaslov(String naslov) {
        this.naslov = naslov;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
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

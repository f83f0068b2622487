/*
 * Describes one entry of the list carried by RubrikaResponse, filled by Gson from a JSON object
 * whose keys match the @SerializedName values. It binds two Integers, thirteen Strings and a
 * nested NaslovnaVijestiSlika object. Every field is nullable, so an absent key leaves null. The
 * class does no conversion or validation of its own: each String keeps the text exactly as it
 * arrived.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RubrikaSadrzaj {

    /**
     * This is an Integer, unlike the String id in Vodoravni, so the JSON must hold a number here.
     * A number outside the int range makes Gson abort the whole parse with an exception instead of
     * truncating the value.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Each key in this class equals its field name, but the annotation still fixes the JSON key if
     * the Java field is ever renamed.
     */
    @SerializedName("meni")
    @Expose
    private Integer meni;
    @SerializedName("naslov")
    @Expose
    private String naslov;
    @SerializedName("lid")
    @Expose
    private String lid;
    @SerializedName("autor")
    @Expose
    private String autor;
    @SerializedName("datumObjave")
    @Expose
    private String datumObjave;
    @SerializedName("datum")
    @Expose
    private String datum;
    @SerializedName("vrijemeObnovi")
    @Expose
    private String vrijemeObnovi;
    @SerializedName("meniKategorija")
    @Expose
    private String meniKategorija;
    @SerializedName("imeRoditelj")
    @Expose
    private String imeRoditelj;
    @SerializedName("meniRoditelj")
    @Expose
    private String meniRoditelj;
    @SerializedName("meniLink")
    @Expose
    private String meniLink;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Typed as NaslovnaVijestiSlika, so Gson parses the nested slika object with that class's own
     * bindings. A JSON null or a missing key leaves this field null.
     */
    @SerializedName("slika")
    @Expose
    private NaslovnaVijestiSlika slika;
    @SerializedName("g")
    @Expose
    private String g;
    @SerializedName("v")
    @Expose
    private String v;

    /**
     * No args constructor for use in serialization
     */
    public RubrikaSadrzaj() {
    }

    /**
     * Stores each argument in its field unchanged. Thirteen of the sixteen parameters are Strings,
     * so a call with arguments in the wrong order still compiles and silently puts values in the
     * wrong fields.
     */
    public RubrikaSadrzaj(Integer id, Integer meni, String naslov, String lid, String autor, String datumObjave, String datum, String vrijemeObnovi, String meniKategorija, String imeRoditelj, String meniRoditelj, String meniLink, String url, NaslovnaVijestiSlika slika, String g, String v) {
        super();
        this.id = id;
        this.meni = meni;
        this.naslov = naslov;
        this.lid = lid;
        this.autor = autor;
        this.datumObjave = datumObjave;
        this.datum = datum;
        this.vrijemeObnovi = vrijemeObnovi;
        this.meniKategorija = meniKategorija;
        this.imeRoditelj = imeRoditelj;
        this.meniRoditelj = meniRoditelj;
        this.meniLink = meniLink;
        this.url = url;
        this.slika = slika;
        this.g = g;
        this.v = v;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Boxed like id, so a missing meni key returns null here, and callers must check for it before
     * unboxing.
     */
    public Integer getMeni() {
        return meni;
    }

    public void setMeni(Integer meni) {
        this.meni = meni;
    }

    public String getNaslov() {
        return naslov;
    }

    public void setNaslov(String naslov) {
        this.naslov = naslov;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getAutor() {
        return autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public String getDatumObjave() {
        return datumObjave;
    }

    public void setDatumObjave(String datumObjave) {
        this.datumObjave = datumObjave;
    }

    public String getDatum() {
        return datum;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public String getVrijemeObnovi() {
        return vrijemeObnovi;
    }

    public void setVrijemeObnovi(String vrijemeObnovi) {
        this.vrijemeObnovi = vrijemeObnovi;
    }

    public String getMeniKategorija() {
        return meniKategorija;
    }

    public void setMeniKategorija(String meniKategorija) {
        this.meniKategorija = meniKategorija;
    }

    public String getImeRoditelj() {
        return imeRoditelj;
    }

    public void setImeRoditelj(String imeRoditelj) {
        this.imeRoditelj = imeRoditelj;
    }

    public String getMeniRoditelj() {
        return meniRoditelj;
    }

    public void setMeniRoditelj(String meniRoditelj) {
        this.meniRoditelj = meniRoditelj;
    }

    public String getMeniLink() {
        return meniLink;
    }

    public void setMeniLink(String meniLink) {
        this.meniLink = meniLink;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the held object itself, so changes made through it are seen by everything that holds
     * this entry.
     */
    public NaslovnaVijestiSlika getSlika() {
        return slika;
    }

    public void setSlika(NaslovnaVijestiSlika slika) {
        this.slika = slika;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

}

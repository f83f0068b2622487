/*
 * Holds one item of the sadrzaj list in PodRubrikaResponse: two Integer ids, a run of String
 * fields bound to camelCase JSON keys, and a nested NaslovnaVijestiSlika under slika. Gson creates
 * it with the no-argument constructor and sets only the keys present, leaving the rest null. The
 * sixteen-argument constructor and the setters fill the same fields by hand, with no checks.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PodRubrikaSadrzaj {

    /**
     * Integer wrappers let an absent key read as null instead of 0, so code that unboxes id or
     * meni into an int must check for null first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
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
    /**
     * datumObjave, datum and vrijemeObnovi are stored as the raw Strings from the JSON. The class
     * parses none of them, so any ordering or formatting is left to callers.
     */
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
     * Reuses NaslovnaVijestiSlika, so items here and in NaslovnaMyClass expose the same image
     * fields. It is null when the item has no slika key, so check it before reaching into it.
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
    public PodRubrikaSadrzaj() {
    }

    /**
     * Takes sixteen parameters in field order, thirteen of them String. Swapping two adjacent
     * String arguments still compiles and silently stores each value in the other's field. Null
     * arguments are stored as given, just like keys Gson never saw.
     */
    public PodRubrikaSadrzaj(Integer id, Integer meni, String naslov, String lid, String autor, String datumObjave, String datum, String vrijemeObnovi, String meniKategorija, String imeRoditelj, String meniRoditelj, String meniLink, String url, NaslovnaVijestiSlika slika, String g, String v) {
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

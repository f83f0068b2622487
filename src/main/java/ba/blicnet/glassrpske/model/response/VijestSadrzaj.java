/*
 * Carries the full body of one item, bound by Gson to the object under the sadrzaj key of
 * VijestResponse. Most values are Strings kept exactly as received. The exceptions are id and
 * datumTimestamp, which are Integers, slika, which is a nested VijestSlika, and galerija, which is
 * a list of Galerija objects. Gson creates the object with the no-argument constructor and fills
 * fields by reflection, so keys missing from the JSON leave nulls that every getter passes on
 * unchanged.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VijestSadrzaj {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("naslov")
    @Expose
    private String naslov;
    @SerializedName("lid")
    @Expose
    private String lid;
    @SerializedName("tijelo")
    @Expose
    private String tijelo;
    @SerializedName("autor")
    @Expose
    private String autor;
    /**
     * The podrubrika and rubrika keys also appear in VijestResponse. Gson fills each level from
     * its own JSON object, so the two copies may hold different values.
     */
    @SerializedName("podrubrika")
    @Expose
    private String podrubrika;
    @SerializedName("rubrika")
    @Expose
    private String rubrika;
    @SerializedName("roditelj")
    @Expose
    private String roditelj;
    @SerializedName("datum")
    @Expose
    private String datum;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("datumObnovi")
    @Expose
    private String datumObnovi;
    /**
     * datumW3C is stored as the received text; this class does no date parsing.
     */
    @SerializedName("datumW3C")
    @Expose
    private String datumW3C;
    /**
     * Read as an int-sized number: a value beyond 2147483647 makes Gson throw instead of
     * truncating. A missing key leaves null, so unboxing needs a null check.
     */
    @SerializedName("datumTimestamp")
    @Expose
    private Integer datumTimestamp;
    @SerializedName("vezaLat")
    @Expose
    private String vezaLat;
    @SerializedName("vezaCir")
    @Expose
    private String vezaCir;
    /**
     * Parsed with VijestSlika's own key bindings; a missing or null slika leaves this field null.
     */
    @SerializedName("slika")
    @Expose
    private VijestSlika slika;
    /**
     * Gson fills this with a new ArrayList of Galerija built from the JSON array. An absent key
     * leaves null rather than an empty list, so callers must check before iterating.
     */
    @SerializedName("galerija")
    @Expose
    private ArrayList<Galerija> galerija;
    @SerializedName("video")
    @Expose
    private String video;
    @SerializedName("g")
    @Expose
    private String g;
    @SerializedName("v")
    @Expose
    private String v;
    @SerializedName("rubrikaid")
    @Expose
    private String rubrikaId;
    @SerializedName("podrubrikaid")
    @Expose
    private String podRubrikaId;

    /**
     * No args constructor for use in serialization
     */

    public VijestSadrzaj() {
    }

    /**
     * Stores all twenty-two arguments unchanged and keeps the galerija list by reference. Eighteen
     * of them are Strings, so arguments in the wrong order compile without error.
     */
    public VijestSadrzaj(Integer id, String naslov, String lid, String tijelo, String autor, String podrubrika, String rubrika, String roditelj, String datum, String link, String datumObnovi, String datumW3C, Integer datumTimestamp, String vezaLat, String vezaCir, VijestSlika slika, ArrayList<Galerija> galerija, String video, String g, String v, String rubrikaId, String podRubrikaId) {
        super();
        this.id = id;
        this.naslov = naslov;
        this.lid = lid;
        this.tijelo = tijelo;
        this.autor = autor;
        this.podrubrika = podrubrika;
        this.rubrika = rubrika;
        this.roditelj = roditelj;
        this.datum = datum;
        this.link = link;
        this.datumObnovi = datumObnovi;
        this.datumW3C = datumW3C;
        this.datumTimestamp = datumTimestamp;
        this.vezaLat = vezaLat;
        this.vezaCir = vezaCir;
        this.slika = slika;
        this.galerija = galerija;
        this.video = video;
        this.g = g;
        this.v = v;
        this.rubrikaId = rubrikaId;
        this.podRubrikaId = podRubrikaId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getTijelo() {
        return tijelo;
    }

    public void setTijelo(String tijelo) {
        this.tijelo = tijelo;
    }

    public String getAutor() {
        return autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public String getPodrubrika() {
        return podrubrika;
    }

    public void setPodrubrika(String podrubrika) {
        this.podrubrika = podrubrika;
    }

    public String getRubrika() {
        return rubrika;
    }

    public void setRubrika(String rubrika) {
        this.rubrika = rubrika;
    }

    public String getRoditelj() {
        return roditelj;
    }

    public void setRoditelj(String roditelj) {
        this.roditelj = roditelj;
    }

    public String getDatum() {
        return datum;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDatumObnovi() {
        return datumObnovi;
    }

    public void setDatumObnovi(String datumObnovi) {
        this.datumObnovi = datumObnovi;
    }

    public String getDatumW3C() {
        return datumW3C;
    }

    public void setDatumW3C(String datumW3C) {
        this.datumW3C = datumW3C;
    }

    public Integer getDatumTimestamp() {
        return datumTimestamp;
    }

    public void setDatumTimestamp(Integer datumTimestamp) {
        this.datumTimestamp = datumTimestamp;
    }

    public String getVezaLat() {
        return vezaLat;
    }

    public void setVezaLat(String vezaLat) {
        this.vezaLat = vezaLat;
    }

    public String getVezaCir() {
        return vezaCir;
    }

    public void setVezaCir(String vezaCir) {
        this.vezaCir = vezaCir;
    }

    public VijestSlika getSlika() {
        return slika;
    }

    public void setSlika(VijestSlika slika) {
        this.slika = slika;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object.
     */
    public ArrayList<Galerija> getGalerija() {
        return galerija;
    }

    public void setGalerija(ArrayList<Galerija> galerija) {
        this.galerija = galerija;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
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

    public String getPodRubrikaId() {
        return podRubrikaId;
    }

    public void setPodRubrikaId(String podRubrikaId) {
        this.podRubrikaId = podRubrikaId;
    }

    public String getRubrikaId() {
        return rubrikaId;
    }

    public void setRubrikaId(String rubrikaId) {
        this.rubrikaId = rubrikaId;
    }

}

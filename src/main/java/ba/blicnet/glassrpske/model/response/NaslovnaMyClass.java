/*
 * Holds one item bound from a JSON object whose snake_case keys Gson maps onto the private fields
 * through @SerializedName. It also has two Android Bitmap slots for images kept beside the parsed
 * text. Gson fills an instance by calling the no-argument constructor and then assigning each key
 * that is present to its field, so any key the JSON omits stays null. The full constructor and the
 * setters fill the same fields by hand. Nothing in the class checks or links the values: each
 * getter returns its field as stored, and each setter overwrites it, null included.
 */
package ba.blicnet.glassrpske.model.response;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaslovnaMyClass {

    @SerializedName("ime_rubrike")
    @Expose
    private String imeRubrike;
    /**
     * Integer rather than int, so a missing or null key leaves null instead of 0. A caller that
     * unboxes it into an int gets a NullPointerException in that case.
     */
    @SerializedName("vijesti_id")
    @Expose
    private Integer vijestiId;
    @SerializedName("vijesti_meni")
    @Expose
    private Integer vijestiMeni;
    @SerializedName("vijesti_naslov")
    @Expose
    private String vijestiNaslov;
    @SerializedName("vijesti_lid")
    @Expose
    private String vijestiLid;
    @SerializedName("vijesti_autor")
    @Expose
    private String vijestiAutor;
    @SerializedName("meni_ime")
    @Expose
    private String meniIme;
    @SerializedName("meni_roditelj")
    @Expose
    private String meniRoditelj;
    @SerializedName("meni_link")
    @Expose
    private String meniLink;
    /**
     * The keys vijesti_dat_prikazi and vijesti_datumPrikazi bind to two separate String fields,
     * and Gson fills each only from its own key. A response that carries just one of them leaves
     * the other null.
     */
    @SerializedName("vijesti_dat_prikazi")
    @Expose
    private String vijestiDatPrikazi;
    @SerializedName("vijesti_datumPrikazi")
    @Expose
    private String vijestiDatumPrikazi;
    @SerializedName("vijesti_galerija")
    @Expose
    private String vijestiGalerija;
    @SerializedName("vijesti_video")
    @Expose
    private String vijestiVideo;
    /**
     * Parsed into NaslovnaVijestiSlika, the same type PodRubrikaSadrzaj uses for its slika key. A
     * missing key leaves this null, so reading its fields needs a null check first.
     */
    @SerializedName("vijesti_slika")
    @Expose
    private NaslovnaVijestiSlika vijestiSlika;
    @SerializedName("vijesti_url")
    @Expose
    private String vijestiUrl;
    @SerializedName("vijesti_obnova")
    @Expose
    private String vijestiObnova;

    /**
     * These Bitmap fields let one object carry both the parsed text and the images. They are
     * filled only by the full constructor or by setSlikaBitmap and setSlikaOriginalBitmap, and the
     * two are independent: setting one does not change the other.
     */
    @SerializedName("slika_bitmap")
    @Expose
    private Bitmap slikaBitmap;
    @SerializedName("slika_original_bitmap")
    @Expose
    private Bitmap slikaOriginalBitmap;

    /**
     * No args constructor for use in serialization
     */
    public NaslovnaMyClass() {
    }

    /**
     * Assigns all eighteen arguments in field order with no checks, storing the two Bitmap
     * arguments as the same references the caller passed. Many neighbouring parameters are String,
     * so swapping two of them still compiles and silently stores each value in the other's field.
     */
    public NaslovnaMyClass(String imeRubrike, Integer vijestiId, Integer vijestiMeni, String vijestiNaslov, String vijestiLid, String vijestiAutor, String meniIme, String meniRoditelj, String meniLink, String vijestiDatPrikazi, String vijestiDatumPrikazi, String vijestiGalerija, String vijestiVideo, NaslovnaVijestiSlika vijestiSlika, String vijestiUrl, String vijestiObnova, Bitmap slikaBitmap, Bitmap slikaOriginalBitmap) {
        this.imeRubrike = imeRubrike;
        this.vijestiId = vijestiId;
        this.vijestiMeni = vijestiMeni;
        this.vijestiNaslov = vijestiNaslov;
        this.vijestiLid = vijestiLid;
        this.vijestiAutor = vijestiAutor;
        this.meniIme = meniIme;
        this.meniRoditelj = meniRoditelj;
        this.meniLink = meniLink;
        this.vijestiDatPrikazi = vijestiDatPrikazi;
        this.vijestiDatumPrikazi = vijestiDatumPrikazi;
        this.vijestiGalerija = vijestiGalerija;
        this.vijestiVideo = vijestiVideo;
        this.vijestiSlika = vijestiSlika;
        this.vijestiUrl = vijestiUrl;
        this.vijestiObnova = vijestiObnova;
        this.slikaBitmap = slikaBitmap;
        this.slikaOriginalBitmap = slikaOriginalBitmap;
    }

    public String getImeRubrike() {
        return imeRubrike;
    }

    public void setImeRubrike(String imeRubrike) {
        this.imeRubrike = imeRubrike;
    }

    public Integer getVijestiId() {
        return vijestiId;
    }

    public void setVijestiId(Integer vijestiId) {
        this.vijestiId = vijestiId;
    }

    public Integer getVijestiMeni() {
        return vijestiMeni;
    }

    public void setVijestiMeni(Integer vijestiMeni) {
        this.vijestiMeni = vijestiMeni;
    }

    public String getVijestiNaslov() {
        return vijestiNaslov;
    }

    public void setVijestiNaslov(String vijestiNaslov) {
        this.vijestiNaslov = vijestiNaslov;
    }

    public String getVijestiLid() {
        return vijestiLid;
    }

    public void setVijestiLid(String vijestiLid) {
        this.vijestiLid = vijestiLid;
    }

    public String getVijestiAutor() {
        return vijestiAutor;
    }

    public void setVijestiAutor(String vijestiAutor) {
        this.vijestiAutor = vijestiAutor;
    }

    public String getMeniIme() {
        return meniIme;
    }

    public void setMeniIme(String meniIme) {
        this.meniIme = meniIme;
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

    public String getVijestiDatPrikazi() {
        return vijestiDatPrikazi;
    }

    public void setVijestiDatPrikazi(String vijestiDatPrikazi) {
        this.vijestiDatPrikazi = vijestiDatPrikazi;
    }

    public String getVijestiDatumPrikazi() {
        return vijestiDatumPrikazi;
    }

    public void setVijestiDatumPrikazi(String vijestiDatumPrikazi) {
        this.vijestiDatumPrikazi = vijestiDatumPrikazi;
    }

    public String getVijestiGalerija() {
        return vijestiGalerija;
    }

    public void setVijestiGalerija(String vijestiGalerija) {
        this.vijestiGalerija = vijestiGalerija;
    }

    public String getVijestiVideo() {
        return vijestiVideo;
    }

    public void setVijestiVideo(String vijestiVideo) {
        this.vijestiVideo = vijestiVideo;
    }

    public NaslovnaVijestiSlika getVijestiSlika() {
        return vijestiSlika;
    }

    public void setVijestiSlika(NaslovnaVijestiSlika vijestiSlika) {
        this.vijestiSlika = vijestiSlika;
    }

    public String getVijestiUrl() {
        return vijestiUrl;
    }

    public void setVijestiUrl(String vijestiUrl) {
        this.vijestiUrl = vijestiUrl;
    }

    public String getVijestiObnova() {
        return vijestiObnova;
    }

    public void setVijestiObnova(String vijestiObnova) {
        this.vijestiObnova = vijestiObnova;
    }

    /**
     * Returns the stored Bitmap reference itself, so any change a caller makes to it is seen by
     * every later getSlikaBitmap call on this object.
     */
    public Bitmap getSlikaBitmap() {
        return slikaBitmap;
    }

    public void setSlikaBitmap(Bitmap slikaBitmap) {
        this.slikaBitmap = slikaBitmap;
    }

    public Bitmap getSlikaOriginalBitmap() {
        return slikaOriginalBitmap;
    }

    public void setSlikaOriginalBitmap(Bitmap slikaOriginalBitmap) {
        this.slikaOriginalBitmap = slikaOriginalBitmap;
    }
}

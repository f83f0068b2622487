/*
 * Holds the JSON reply for one item: a status, an Integer vijestid, six more strings and one
 * VijestSadrzaj object under sadrzaj. VijestSadrzaj carries the detailed fields. Gson builds this
 * object with the no-argument constructor and sets each field from the key named in its
 * @SerializedName. A key that is absent leaves its field null.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VijestResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("vijestid")
    @Expose
    private Integer vijestid;
    /**
     * Here video and galerija are plain strings, while VijestSadrzaj binds the same galerija key
     * to a list of Galerija. Each class parses only its own level of the JSON, so the two fields
     * are independent.
     */
    @SerializedName("video")
    @Expose
    private String video;
    @SerializedName("galerija")
    @Expose
    private String galerija;
    @SerializedName("rubrika")
    @Expose
    private String rubrika;
    /**
     * These ids are Strings while vijestid is an Integer. Gson reads a JSON number or a JSON
     * string into these as text, but vijestid needs a number that fits in an int.
     */
    @SerializedName("rubrikaid")
    @Expose
    private String rubrikaid;
    @SerializedName("podrubrika")
    @Expose
    private String podrubrika;
    @SerializedName("podrubrikaid")
    @Expose
    private String podrubrikaid;
    @SerializedName("sadrzaj")
    @Expose
    private VijestSadrzaj sadrzaj;

    /**
     * No args constructor for use in serialization
     */
    public VijestResponse() {
    }

    /**
     * Assigns every argument as given, with no null checks. Seven of the nine parameters are
     * Strings, so their order must match the declaration exactly.
     */
    public VijestResponse(String status, Integer vijestid, String video, String galerija, String rubrika, String rubrikaid, String podrubrika, String podrubrikaid, VijestSadrzaj sadrzaj) {
        super();
        this.status = status;
        this.vijestid = vijestid;
        this.video = video;
        this.galerija = galerija;
        this.rubrika = rubrika;
        this.rubrikaid = rubrikaid;
        this.podrubrika = podrubrika;
        this.podrubrikaid = podrubrikaid;
        this.sadrzaj = sadrzaj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getVijestid() {
        return vijestid;
    }

    public void setVijestid(Integer vijestid) {
        this.vijestid = vijestid;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getGalerija() {
        return galerija;
    }

    public void setGalerija(String galerija) {
        this.galerija = galerija;
    }

    public String getRubrika() {
        return rubrika;
    }

    public void setRubrika(String rubrika) {
        this.rubrika = rubrika;
    }

    public String getRubrikaid() {
        return rubrikaid;
    }

    public void setRubrikaid(String rubrikaid) {
        this.rubrikaid = rubrikaid;
    }

    public String getPodrubrika() {
        return podrubrika;
    }

    public void setPodrubrika(String podrubrika) {
        this.podrubrika = podrubrika;
    }

    public String getPodrubrikaid() {
        return podrubrikaid;
    }

    public void setPodrubrikaid(String podrubrikaid) {
        this.podrubrikaid = podrubrikaid;
    }

    /**
     * Returns null when the reply had no sadrzaj object, so callers must check it before reading
     * nested fields.
     */
    public VijestSadrzaj getSadrzaj() {
        return sadrzaj;
    }

    public void setSadrzaj(VijestSadrzaj sadrzaj) {
        this.sadrzaj = sadrzaj;
    }

}

/*
 * Holds one page of a paged JSON response: a status string, two String values under podrubrikaid
 * and podrubrika, four Integer page numbers, and the page's items as a list of PodRubrikaSadrzaj.
 * Gson builds it with the no-argument constructor and assigns each key present. The class computes
 * nothing and does not check that the page numbers agree with one another or with the list size.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PodRubrikaResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Held as a String although the page numbers beside it are Integer, so code that needs it as a
     * number has to parse it and handle a parse failure.
     */
    @SerializedName("podrubrikaid")
    @Expose
    private String podrubrikaid;
    @SerializedName("podrubrika")
    @Expose
    private String podrubrika;
    /**
     * The page fields are boxed Integer: an absent or null key gives null, and unboxing that into
     * an int throws NullPointerException. Check each one before doing arithmetic or comparisons
     * with it.
     */
    @SerializedName("strana_broj")
    @Expose
    private Integer stranaBroj;
    @SerializedName("strana_trenutna")
    @Expose
    private Integer stranaTrenutna;
    @SerializedName("strana_prethodna")
    @Expose
    private Integer stranaPrethodna;
    @SerializedName("strana_sljedeca")
    @Expose
    private Integer stranaSljedeca;
    /**
     * Starts as null and stays null when the JSON lacks sadrzaj, so only a null check tells that
     * case apart from an empty page. The getter returns this same list, not a copy.
     */
    @SerializedName("sadrzaj")
    @Expose
    private ArrayList<PodRubrikaSadrzaj> sadrzaj = null;

    /**
     * No args constructor for use in serialization
     */
    public PodRubrikaResponse() {
        this.sadrzaj = null;
    }

    public PodRubrikaResponse(String status, String podrubrikaid, String podrubrika, Integer stranaBroj, Integer stranaTrenutna, Integer stranaPrethodna, Integer stranaSljedeca, ArrayList<PodRubrikaSadrzaj> sadrzaj) {
        this.status = status;
        this.podrubrikaid = podrubrikaid;
        this.podrubrika = podrubrika;
        this.stranaBroj = stranaBroj;
        this.stranaTrenutna = stranaTrenutna;
        this.stranaPrethodna = stranaPrethodna;
        this.stranaSljedeca = stranaSljedeca;
        this.sadrzaj = sadrzaj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPodrubrikaid() {
        return podrubrikaid;
    }

    public void setPodrubrikaid(String podrubrikaid) {
        this.podrubrikaid = podrubrikaid;
    }

    public String getPodrubrika() {
        return podrubrika;
    }

    public void setPodrubrika(String podrubrika) {
        this.podrubrika = podrubrika;
    }

    public Integer getStranaBroj() {
        return stranaBroj;
    }

    public void setStranaBroj(Integer stranaBroj) {
        this.stranaBroj = stranaBroj;
    }

    public Integer getStranaTrenutna() {
        return stranaTrenutna;
    }

    public void setStranaTrenutna(Integer stranaTrenutna) {
        this.stranaTrenutna = stranaTrenutna;
    }

    public Integer getStranaPrethodna() {
        return stranaPrethodna;
    }

    public void setStranaPrethodna(Integer stranaPrethodna) {
        this.stranaPrethodna = stranaPrethodna;
    }

    public Integer getStranaSljedeca() {
        return stranaSljedeca;
    }

    public void setStranaSljedeca(Integer stranaSljedeca) {
        this.stranaSljedeca = stranaSljedeca;
    }

    public ArrayList<PodRubrikaSadrzaj> getSadrzaj() {
        return sadrzaj;
    }

    public void setSadrzaj(ArrayList<PodRubrikaSadrzaj> sadrzaj) {
        this.sadrzaj = sadrzaj;
    }
}

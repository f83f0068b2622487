/*
 * Holds one page of a paged JSON response: a status string, a String under pretraga, an Integer
 * under rezultat, four Integer page numbers, and the page's items as a list of RubrikaSadrzaj. Its
 * paging keys and types match PodRubrikaResponse, but the two classes share no supertype, so code
 * handling both has to read each separately. Gson fills only the keys present and leaves the
 * others null.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PretragaResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("pretraga")
    @Expose
    private String pretraga;
    /**
     * Set only from the rezultat key. Nothing here compares it with the size of sadrzaj, so the
     * two can differ, and a caller should not assume one from the other.
     */
    @SerializedName("rezultat")
    @Expose
    private Integer rezultat;
    /**
     * Absent page keys leave null, and unboxing any of these four into an int throws
     * NullPointerException. Check them before arithmetic such as moving to the next page.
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
     * Null by default and still null after parsing a response without sadrzaj, so an empty result
     * shows as an empty ArrayList and a missing list as null. getSadrzaj returns this same list,
     * so edits made through it change the response.
     */
    @SerializedName("sadrzaj")
    @Expose
    private ArrayList<RubrikaSadrzaj> sadrzaj = null;

    /**
     * No args constructor for use in serialization
     */
    public PretragaResponse() {
        this.sadrzaj = null;
    }

    public PretragaResponse(String status, String pretraga, Integer rezultat, Integer stranaBroj, Integer stranaTrenutna, Integer stranaPrethodna, Integer stranaSljedeca, ArrayList<RubrikaSadrzaj> sadrzaj) {
        this.status = status;
        this.pretraga = pretraga;
        this.rezultat = rezultat;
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

    public String getPretraga() {
        return pretraga;
    }

    public void setPretraga(String pretraga) {
        this.pretraga = pretraga;
    }

    public Integer getRezultat() {
        return rezultat;
    }

    public void setRezultat(Integer rezultat) {
        this.rezultat = rezultat;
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

    public ArrayList<RubrikaSadrzaj> getSadrzaj() {
        return sadrzaj;
    }

    public void setSadrzaj(ArrayList<RubrikaSadrzaj> sadrzaj) {
        this.sadrzaj = sadrzaj;
    }
}

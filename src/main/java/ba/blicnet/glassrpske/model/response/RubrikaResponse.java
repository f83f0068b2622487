/*
 * Holds one JSON reply, which Gson maps onto these fields through the key in each @SerializedName.
 * The reply has a status, two identifying strings, four paging numbers and a list of
 * RubrikaSadrzaj entries. Gson creates the object with the no-argument constructor and sets the
 * fields by reflection, so parsing does not use the setters. Any key missing from the JSON leaves
 * its field null.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RubrikaResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("rubrikaid")
    @Expose
    private String rubrikaid;
    @SerializedName("rubrika")
    @Expose
    private String rubrika;
    /**
     * The strana_ values are boxed Integers, so an absent key stays null instead of becoming 0.
     * Unboxing a null one into an int throws NullPointerException.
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
    @SerializedName("sadrzaj")
    @Expose
    private ArrayList<RubrikaSadrzaj> sadrzaj = null;

    /**
     * No args constructor for use in serialization
     */
    public RubrikaResponse() {
    }

    /**
     * Stores each argument as given, with no copies or null checks. Three Strings and then four
     * Integers come in a row, so swapping two arguments of the same type still compiles.
     */
    public RubrikaResponse(String status, String rubrikaid, String rubrika, Integer stranaBroj, Integer stranaTrenutna, Integer stranaPrethodna, Integer stranaSljedeca, ArrayList<RubrikaSadrzaj> sadrzaj) {
        super();
        this.status = status;
        this.rubrikaid = rubrikaid;
        this.rubrika = rubrika;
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

    public String getRubrikaid() {
        return rubrikaid;
    }

    public void setRubrikaid(String rubrikaid) {
        this.rubrikaid = rubrikaid;
    }

    public String getRubrika() {
        return rubrika;
    }

    public void setRubrika(String rubrika) {
        this.rubrika = rubrika;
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

    /**
     * Returns the held list itself, so adding or removing entries through it changes this
     * response.
     */
    public ArrayList<RubrikaSadrzaj> getSadrzaj() {
        return sadrzaj;
    }

    public void setSadrzaj(ArrayList<RubrikaSadrzaj> sadrzaj) {
        this.sadrzaj = sadrzaj;
    }

}

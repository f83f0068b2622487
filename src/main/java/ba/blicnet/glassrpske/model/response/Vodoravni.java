/*
 * Binds a small JSON object of three strings, rubrika, id and velicine, through Gson. A missing
 * key leaves null, and each value is kept as text even when the JSON holds a number.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vodoravni {

    @SerializedName("rubrika")
    @Expose
    private String rubrika;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("velicine")
    @Expose
    private String velicine;

    /**
     * No args constructor for use in serialization
     */
    public Vodoravni() {
    }

    /**
     * Stores the three Strings in the given order, so swapped arguments still compile.
     */
    public Vodoravni(String rubrika, String id, String velicine) {
        super();
        this.rubrika = rubrika;
        this.id = id;
        this.velicine = velicine;
    }

    public String getRubrika() {
        return rubrika;
    }

    public void setRubrika(String rubrika) {
        this.rubrika = rubrika;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVelicine() {
        return velicine;
    }

    public void setVelicine(String velicine) {
        this.velicine = velicine;
    }

}

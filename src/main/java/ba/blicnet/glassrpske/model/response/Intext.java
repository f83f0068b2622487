/*
 * Gson-mapped item stored in Banner's intext list, holding three strings read from the keys
 * "rubrika", "id" and "velicine". id is a String here, unlike the Integer ids of the other
 * response classes, so Gson keeps the value as text.
 */
package ba.blicnet.glassrpske.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Intext {

    @SerializedName("rubrika")
    @Expose
    private String rubrika;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("velicine")
    @Expose
    private String velicine;

    public Intext() {
    }

    /**
     * Argument order matches the field order rubrika, id, velicine; all three are Strings, so a
     * mix-up still compiles.
     */
    public Intext(String rubrika, String id, String velicine) {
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

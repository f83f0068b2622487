package ba.blicnet.glassrpske.model.response;

/**
 * Gson type of the menu's "veza" key, which nothing reads.
 */
public class MenuVeza {
}

package ba.blicnet.glassrpske.model;

/**
 * One drawer header: its title and an icon number.
 */
public class ExpandedMenuModel {

    private String iconName;
    private int iconImg;

    public ExpandedMenuModel(String iconName, int iconImg) {
        this.iconName = iconName;
        this.iconImg = iconImg;
    }

    public String getIconName() {
        return iconName;
    }
}

package app.garvotec;

/**
 * One choice in the main screen's filter sheet: its name, the group or language key it was listed
 * under, the value the backend takes for it, and whether it is the current choice.
 */
public class CategoryItem2 {
    public String name;
    public String group;
    public int value;
    public boolean selected;

    public CategoryItem2(String name, String group, int value, boolean selected) {
        this.name = name;
        this.group = group;
        this.value = value;
        this.selected = selected;
    }
}

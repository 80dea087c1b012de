package chest.fitness.master.workout.data.model;

/**
 * One page of the level picker or of the start-up guide.
 */
public class GuideItem {
    public int index;
    public int bgIcon;
    public int levelIcon;
    public int imageRes;
    public String courseName;
    /**
     * Plain fields; nothing here keeps only one page selected.
     */
    public boolean selected;
}

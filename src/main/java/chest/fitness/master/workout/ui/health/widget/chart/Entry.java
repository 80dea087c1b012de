package chest.fitness.master.workout.ui.health.widget.chart;

/**
 * One data point: x is the slot index, y the value.
 */
public class Entry {
    /**
     * Points cannot change; a new value needs a new Entry and then notifyDataChanged on the chart.
     */
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

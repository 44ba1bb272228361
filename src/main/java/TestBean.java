/**
 * One panel of TestBeanList: its id and its colour, or the image shown once something is dropped
 * on it.
 */
public class TestBean {
    private String id;
    private String color;

    public TestBean(String id, String color) {
        this.id = id;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}

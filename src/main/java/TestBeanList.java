/*
 * Keeps four TestBean entries, labelled "0" to "3" and colored "gray", and on a drop event marks
 * the entry whose index equals the drop target value with a red bar image.
 */
import com.icesoft.faces.component.dragdrop.DragEvent;
import com.icesoft.faces.component.ext.HtmlPanelGroup;

import java.util.ArrayList;

public class TestBeanList {
    private ArrayList<TestBean> list = new ArrayList<TestBean>();

    /**
     * List positions match the labels, so a drop value doubles as an index.
     */
    public TestBeanList() {
        list.add(new TestBean("0", "gray"));
        list.add(new TestBean("1", "gray"));
        list.add(new TestBean("2", "gray"));
        list.add(new TestBean("3", "gray"));
    }

    public ArrayList<TestBean> getList() {
        return list;
    }

    public void setList(ArrayList<TestBean> list) {
        this.list = list;
    }

    public void dragListener(DragEvent e) {
        System.out.println("TestBean.dragListener");
        int eventType = e.getEventType();
        if(eventType==DragEvent.DROPPED) {
		    String dropValue = ""+e.getTargetDropValue();
            String dragValue = ""+((HtmlPanelGroup)e.getComponent()).getDragValue();
            System.out.println("TestBean.dragListener:  eventType=" + eventType + ", dropValue=" + dropValue + ", dragValue=" + dragValue);
            // The value must be a decimal index in range; target "2" selects the third bean,
            // anything else throws.
            int dValue = Integer.parseInt(dropValue);
            TestBean tb = list.get(dValue);
            tb.setColor("/images/bar_red.jpg");
        }
    }



}

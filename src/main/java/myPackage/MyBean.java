package myPackage;

import com.icesoft.faces.context.StringResource;

import java.util.ArrayList;
import java.util.List;

// A bean that creates the list of items as its model
public class MyBean {

    private List<Item> dataList = null;

    public MyBean(){
        System.out.println("MyBean");
        // Items are added in construction order, so file1.txt, file2.txt and a.txt appear in that
        // order, not sorted by name.
        dataList = new ArrayList<Item>();
        //Write some dummy code to create a stream of file content

        //Create first item of the list
        Item itemEntry1 = new Item();
        itemEntry1.setFileName("file1.txt");
        itemEntry1.setFileResource(new StringResource("Content of the file1.txt"));
        dataList.add(itemEntry1);

        //Create second item of the list
        Item itemEntry2 = new Item();
        itemEntry2.setFileName("file2.txt");
        itemEntry2.setFileResource(new StringResource("Content of the file2.txt"));
        dataList.add(itemEntry2);

        //Create third item of the list
        Item itemEntry3 = new Item();
        itemEntry3.setFileName("a.txt");
        itemEntry3.setFileResource(new StringResource("Content of the a.txt"));
        dataList.add(itemEntry3);
    }

    public List<Item> getDataList() {
        // Returns the list itself rather than a copy, so callers' changes alter this bean's model.
        return dataList;
    }

    public void setDataList(List<Item> dataList) {
        // Replaces the whole list; passing null makes the getter return null.
        this.dataList = dataList;
    }
}

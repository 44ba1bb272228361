package com.zenlazo.support.example;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ActionEvent;

import org.zenlazo.ace.model.table.RowStateMap;

@ManagedBean
@SessionScoped
public class TestBean implements Serializable {

    private ArrayList itemList;
    private RowStateMap stateMap = new RowStateMap();

    public TestBean() {
        itemList = new ArrayList();
        itemList.add(new Item("One", ""));
        itemList.add(new Item("Two", ""));
        itemList.add(new Item("Three", ""));
        itemList.add(new Item("Four", ""));
    }

    public ArrayList getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList itemList) {
        this.itemList = itemList;
    }

    public RowStateMap getStateMap() {
        return stateMap;
    }

    public void setStateMap(RowStateMap stateMap) {
        this.stateMap = stateMap;
    }

    public void submit(ActionEvent event) {

        // Only rows marked selected in stateMap are changed, and each Item is edited in place, so
        // itemList sees the new value.
        for (Object obj : getStateMap().getSelected()) {
            // This cast holds only while itemList contains nothing but Item objects.
            Item i = (Item) obj;
            System.out.println("Change Col Two Value");
            i.setItemTwo("Submitted!");
        }
    }
}

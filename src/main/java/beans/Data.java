/*
 * Models one table row as a value plus a client id. Passing child = true makes a parent row that
 * appends "txt" to its id prefix and holds two leaf rows, while a leaf keeps the given id as it
 * is.
 */
package beans;

import java.util.ArrayList;
import java.util.List;

public class Data {
    
    
    /**
     * Stays null for leaf rows, because only the child = true branch creates it.
     */
    private List<Data> dataList;
    
    private String clientId;
    
 private String value;

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Data(String value,String _clientId,boolean child) {
        this.value = value;
        if (child)
        {
         clientId = _clientId+"txt";
         dataList = new ArrayList<>();
         
            // With a prefix of "form:tbl:0:" and a value of "Employee 0", this leaf gets the value
            // "Employee 0child 0" and the id "form:tbl:0:child:0:output".
            dataList.add(new Data(value+"child 0",_clientId+"child:0:output",false));
            dataList.add(new Data(value+"child 1",_clientId+"child:1:output",false));
        }
        else
        {
            clientId = _clientId;
        }
    }
 
}

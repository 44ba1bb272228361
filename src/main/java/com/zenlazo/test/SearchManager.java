/*
 * Serves a list of one hundred Alert rows, built once in the constructor, with a fixed page size
 * of ten. doRefresh starts a thread that moves the paginator to its first page, so
 * setDataPaginator must be called first.
 */
package com.zenlazo.test;

import com.icesoft.faces.component.datapaginator.DataPaginator;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.ListDataModel;

public class SearchManager {
	private ListDataModel list;
	private DataPaginator dataPaginator;
	private boolean disableActionButton = false;

	public SearchManager() {
		// Rows are added straight into the wrapped list, named name0 to name99.
		list = new ListDataModel(new ArrayList<Alert>());
		
		for (int i = 0; i < 100; i++) {
			((List) list.getWrappedData()).add(new Alert("name"+i));
		}
	}
	
	public ListDataModel getAlerts() {
		return list;
	}

	public int getRowsPerPage() {
		return 10;
	}
	public DataPaginator getDataPaginator() {
		return dataPaginator;
	}

	public void setDataPaginator(DataPaginator dataPaginator) {
		this.dataPaginator = dataPaginator;
	}

	public boolean isDisableActionButton() {
		return disableActionButton;
	}
	
	public String doRefresh() {
		// Jump back to the first page after a delay, off the request thread
		new Thread() {
            public void run() {
            	try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
            	dataPaginator.gotoFirstPage();
            }
        }.start();
		
		
		
		// Returns an empty outcome at once, before the thread's three-second wait ends.
		return "";
	}
}

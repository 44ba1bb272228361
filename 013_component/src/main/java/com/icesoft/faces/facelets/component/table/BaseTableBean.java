package com.icesoft.faces.facelets.component.table;

import javax.faces.event.ActionEvent;
import javax.faces.model.DataModel;

public abstract class BaseTableBean {
        protected int displayedRows=10;
        protected DataModel data;
        protected boolean visible;
        public boolean isVisible() {
      		return visible;
      	}
        public void increaseRows(ActionEvent evt) {
           displayedRows+=5;
        }
        public void decreaseRows(ActionEvent evt) {
           displayedRows-=5;
        }

        public int getDisplayedRows() {
            return displayedRows;
        }
        public void setDisplayedRows(int displayedRows) {
           this.displayedRows=displayedRows;
        }
        public DataModel getData() {
           return data;
        }
        /**
         * Rounds up so a partly filled last page still counts: 23 rows at 10 per page gives 3
         * pages.
         */
        public int getPages() {
          return (int)Math.ceil((double)data.getRowCount()/(double)displayedRows);
        }

}

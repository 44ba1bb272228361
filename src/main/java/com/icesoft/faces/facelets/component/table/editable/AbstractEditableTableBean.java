package com.icesoft.faces.facelets.component.table.editable;

import com.icesoft.faces.component.ext.HtmlDataTable;
import com.icesoft.faces.component.ext.RowSelectorEvent;
import com.icesoft.faces.facelets.component.table.BaseTableBean;
import com.icesoft.faces.facelets.component.util.Util;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * <p>
 * AbstractEditableTableBean is a subclassable utility class that must be
 * subclassed in order to use it to create an editable table. Unlike other
 * classes that use the DataModel within DataTables this subclassable bean
 * provides a higher level organization of the data within its Table by
 * implementing in a RowBean encapsulation strategy.
 * </p>
 */
public abstract class AbstractEditableTableBean
        extends BaseTableBean {

    //Map to track of rows that are selected or in the process of editting.
    protected Map selectedRows = new HashMap();
    //Map to track of rows that are selected or in the process of editting.
    protected Map selectedRowEdits = new HashMap();

    //optional class for populating data model when a List is provided.
    protected Class clazz;

    //keep a list of public properties of POJO
    protected Set properties = new HashSet();

    /**
     * EventListener to respond to Editable Table events(if implemented)
     */
    protected IEditableTableEventListener eventListener;

    /**
     * Leaves clazz null and properties empty, and creates no data model, so the subclass must set
     * these up itself.
     */
    protected AbstractEditableTableBean() {
    }

    /**
     * Creates a table with the default implemntation of DataModel that is
     * determined by the sub class, most often this will use the
     * better performing ListDataModel.  If the data model is not
     * of the correct type the AbstractEditableTableBean must override
     * the createDefaultDataModel() for insertion of rows to work.
     *
     * @param cls Class of Beans that the default ListDataModel is using
     */
    public AbstractEditableTableBean(Class cls) {
        super();
        if (cls == null) {
            throw new IllegalArgumentException(getClass().getSimpleName()
                    + " needs to be initialized with a non-null Row class name");
        }
        this.clazz = cls;
        // Called from the constructor before subclass field initializers run, so overrides must
        // not depend on subclass fields.
        createDefaultDataModel();
        // Needs clazz set first, and it creates one throwaway instance through the public no-arg
        // constructor.
        initFields();
    }


    /**
     * Store list in data model, track selected rows and provide easy
     * clean up.
     *
     * @param list is a List of POJO beans
     */
    public AbstractEditableTableBean(final List list) {
        super();
        // A null list throws NullPointerException. Only the runtime class of the first element is
        // used as the row class.
        if (list.size() == 0) {
            throw new IllegalArgumentException("If not specifying the Class in constructor arguments, a non-empty List must be provided.");
        }
        clazz = list.get(0).getClass();
        initFields();
    }

    /**
     * Store list in data model, track selected rows and provide easy clean
     * up. Also provide a listener to receive and respond to cancel, save,
     * new row, and delete row events.
     *
     * @param list          is a List of POJO beans
     * @param eventListener EventListener to respond to Editable Table events
     */
    public AbstractEditableTableBean(final List list,
                                     final IEditableTableEventListener eventListener) {
        this(list);
        this.eventListener = eventListener;
    }

    /**
     * Create a table optionally specifying the class of each row,
     * and setting an <code>IEditableTableEventListener</code> to bind
     * UI events to actual domain.
     *
     * @param cls           to be used by default ListDataModel
     * @param eventListener EventListener to respond to Editable Table events
     */
    public AbstractEditableTableBean(final Class cls,
                                     final IEditableTableEventListener eventListener) {
        this(cls);
        this.eventListener = eventListener;
    }


    /**
     * Gets a list of data model rows that have been selected and thus
     * indicate that they are in the process of being edited. This contains
     * deep copies of each object that has been selected in the overall
     * data model list.  This list is updated during view in the event that
     * changes are made to any property that is up for editing.
     *
     * @return {@link java.util.Map} containing deep copies of rows that
     *         are currently being edited.
     */
    public Map getSelectedRowEdits() {
        return selectedRowEdits;
    }

    /**
     * Gets a Map of data model rows currently selected for editing, a backup
     * of these rows are kept in the selectedRowsEdits Map. The keys to each
     * map should match, for example selectedRows.get(row) would contain a
     * Boolean.TRUE value. While selectedRowEdit.get(row) key would reference
     * a deep copy of the original row bean that may contain the latest edits.
     *
     * @return {@link java.util.Map} containing Boolean.TRUE for each row
     *         that is currently being edited.
     */
    public Map getSelectedRows() {
        return selectedRows;
    }

    //creates a backup copy of the original row save it in selectedRowEdits
    private void selectRow(Object row) {
        //if a copy was not already created, create it.
        if (selectedRowEdits.get(row) == null) {
            // Rows are map keys by themselves, so lookups rely on the row class's equals and
            // hashCode. A backup that already exists is kept, so reselecting a row keeps its
            // pending edits.
            try {
                // cloneBean copies properties onto a new instance. Properties that are objects are
                // shared with the original, not copied.
                selectedRowEdits.put(row, BeanUtils.cloneBean(row));
            } catch (Exception e) {
                e.printStackTrace(); //critical error, this should never happen
                // If the clone fails, the row is not marked as selected either.
                return;
            }
        }
        //turn the edit fields on.
        selectedRows.put(row, Boolean.TRUE);
    }


    /**
     * <h3>rowsSelectionListener</h3>
     * <p>
     * Handle the row selection and deselection data management. This is used
     * by a partialSubmit within editable data tables to track the rows that
     * have been selected/deselected. clearDataTableInputComponents is
     * called to clear the previous rows user input.  This method will fire
     * when the user selects or deselects a row.
     *
     * </p>
     *
     * @param evt the rowSelector Event for manageing the current row
     */
    public void rowSelectionListener(RowSelectorEvent evt) {
        // Positions the model on the event's row before reading it. data must already be set.
        data.setRowIndex(evt.getRow());
        Object row = data.getRowData();
        if (evt.isSelected()) {
            clearDataTableInputComponents(evt.getComponent());
            selectRow(row);
            if (eventListener != null) {
                eventListener.rowSelected(row);
            }
        }
        //this is illegal, the only work around is to put this value no matter what.
        //benefit is unselected rows will not show up on ter table.
        else {
            // Deselecting never removes the row from either map. A row leaves edit mode only
            // through save, cancel or delete.
            selectedRows.put(row, Boolean.TRUE);
            // Skips the remaining lifecycle phases and goes straight to rendering.
            FacesContext.getCurrentInstance().renderResponse();
        }
    }


    private void initFields() {
        // Keeps only the names that are both readable and writable on a fresh instance.
        PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(clazz);
        Object instance = newInstanceOfBean();
        for (int i = 0; i < descriptors.length; i++) {
            if (PropertyUtils.isReadable(instance, descriptors[i].getName()) &&
                    PropertyUtils.isWriteable(instance, descriptors[i].getName())) {
                properties.add(descriptors[i].getName());
            }
        }
    }

    /**
     * <h3>saveCurrentEdit</h3>
     * <p>
     * Action method that will save changes to the selected row and stop
     * editing it.
     * </p>
     *
     * @param evt action event that originated from a UI component
     */
    public void saveCurrentEdit(ActionEvent evt) {
        Object row = getActionEventRow(evt);
        Object backup = selectedRowEdits.get(row);
        try {
            // The listener runs before anything changes. If it throws EditableTableException, the
            // row stays selected and its backup is untouched.
            if (eventListener != null) eventListener.rowUpdated(row, backup);
            // Removing the map entries before the copy finds them under the row's current hash.
            // Copying first could change a hashCode that depends on edited properties.
            deselectRow(row);
            clearDataTableInputComponents(evt.getComponent());
            //ensure the original row receives the new edits
            try {
                // Copies the edited backup onto the original row. If the row was never selected,
                // backup is null, and the resulting exception is only printed.
                BeanUtils.copyProperties(row, backup);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (EditableTableException ete) {
            //todo: Messages, e.g. "some edits were not valid"
        }
    }


    /**
     * <h3>cancelCurrentEdit</h3>
     * <p>
     * This will reset the bean model to the original state before edit and
     * stop editing it.
     * </p>
     *
     * @param evt action event that indicates the current selected row.
     */
    public void cancelCurrentEdit(ActionEvent evt) {
        //find the current row and remove it from selected rows
        Object row = getActionEventRow(evt);
        Object backup = selectedRowEdits.get(row);
        try {
            if (eventListener != null) eventListener.rowEditCanceled(row, backup);
            deselectRow(row);
            // Assumes the table is exactly three parents above the event component. Other nesting
            // clears some other component's inputs.
            Util.clearAllUIInputs(evt.getComponent().getParent().
                    getParent().getParent()); //navigate to dataTable
            FacesContext.getCurrentInstance().renderResponse();
        } catch (EditableTableException ete) {
            //todo: Messages, e.g. "some edits were not valid"
        }
    }

    /**
     * <h3>deselectRow</h3>
     * <p>
     * Removes a row that is currently being edited both from the selecedRows
     * as well as the selectedRowEdits.
     * </p>
     *
     * @param row that will be removed from being edited.
     */
    private void deselectRow(Object row) {
        selectedRows.remove(row);
        selectedRowEdits.remove(row);
    }


    /**
     * <h3>createNewRow</h3>
     * <p>
     * This will create a new row using the <code>row</code> attribute as
     * the row to insert before or save.
     * </p>
     *
     * @param evt action event that indicates the current selected row.
     */
    public void createNewRow(ActionEvent evt) {
        Object row = evt.getComponent().getAttributes().get("row");
        // "below" inserts after the given row. Any other value, or none, inserts before it.
        String location = FacesContext.getCurrentInstance().
                getExternalContext().getRequestParameterMap().get("location");
        //find where to add
        int idx = 0;
        if (row != null) {
            //TODO: not efficient
            idx = ((List) getData().getWrappedData()).indexOf(row);
            if ("below".equals(location)) {
                idx++;
            }
        } else {
            //TODO: use ui-data
            UIData uiFor = findParentDataTable(evt.getComponent());
            if (uiFor != null) {
                // New rows go at the first row of the current page, and a negative first is
                // clamped to 0. With no enclosing table the index stays 0.
                idx = uiFor.getFirst();
                if (idx < 0) {
                    idx = 0;
                }
            }
        }
        try {
            // The listener supplies the new object if there is one, otherwise a fresh instance of
            // clazz. The new row is selected at once so it opens for editing.
            Object newObj = eventListener != null ? eventListener.createNewRow() : newInstanceOfBean();
            addRow(idx, newObj);
            selectRow(newObj);
        } catch (EditableTableException ete) {
            //todo: Messages, e.g. "no new row added"
        }
    }


    private UIData findParentDataTable(UIComponent c) {
        UIComponent uiFor = c.getParent();
        // Returns the nearest UIData ancestor, or null if none exists.
        while (uiFor != null && !(uiFor instanceof UIData)) {
            uiFor = uiFor.getParent();
        }
        return (UIData) uiFor;
    }


    private Object newInstanceOfBean() {
        try {
            // Both reflective failures are rethrown as IllegalArgumentException, keeping the
            // cause.
            return clazz.newInstance();
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException("Bean must have public " +
                    "no-args constructor", iae);
        } catch (InstantiationException ie) {
            throw new IllegalArgumentException("Bean must have public " +
                    "no-args constructor", ie);
        }
    }


    /**
     * <h3>deleteRow</h3>
     * <p>
     * This action event method deletes the current row. This method will
     * remove deleted rows from the currently selected rows map, cleanup
     * detail rows if they are currently being edited, and validate data
     * being passed from the client.
     * </p>
     *
     * @param evt action event originated from a UI component
     */
    public void deleteRow(ActionEvent evt) {
        Object row = getActionEventRow(evt);
        try {
            // The listener runs first. If it throws EditableTableException, the row stays in the
            // table and in the selection maps.
            if (eventListener != null) eventListener.rowDeleted(row);
            removeRow(row);
            deselectRow(row);
            clearDataTableInputComponents(evt.getComponent());
            FacesContext.getCurrentInstance().renderResponse();
        } catch (EditableTableException ete) {
            //todo: Messages, e.g. "row cannot be deleted at this time"
        }
    }

    /*
    The edit fields are all instances of PartialInputs and their
    corresponding UI runs the risk of limiting their state sharing to
    within a common JSF NamingContainer. Particularly these edits will begin
    to become cross contaminated between row edits and it is in the best
    interest to create a method for clearing these inputs where their resident
    UI rendering logic is upheld. So we use a reference to a UIComponent
    that registered the action.getEvent() and traverse it's
    UIComponent tree structor looking for and erasing any cached input associated
    with a given UIComponent group.
    */

    /*
    When the user chooses new rows or deletes rows, we want to
    have the ability to clear the user input from the components that are
    within the EditableDataTable(call UIDataTable). This will make sure that
    users do not have to revert to a "dirty" values that are not on this new
    set of rows.
    */
    private void clearDataTableInputComponents(
            UIComponent editableDataTableStartingComponent) {
        UIComponent c = editableDataTableStartingComponent;
        // Stops at the nearest HtmlDataTable or at the root. A plain UIData ancestor is not enough
        // to clear inputs.
        while (!(c instanceof HtmlDataTable)
                && c.getParent() != null) {
            c = c.getParent();
        }
        //this may fail even after the traverse, as this uiC is not embedded
        //in a dataTable
        if (c instanceof HtmlDataTable) {
            Util.clearAllUIInputs(c);
        }
    }

    protected abstract void createDefaultDataModel();

    private Object getActionEventRow(ActionEvent evt) {
        // Null when the component has no "row" attribute. The HashMaps accept null as a key.
        return evt.getComponent().getAttributes().get("row");
    }

    /**
     * Get list of data model rows that is a not unmodifiable copy
     *
     * If this is a Hibernate-backed application, the result of this code must be
     * a modifiable List, often an ArrayList.
     *
     * @return modifiable List of data model Class instances.
     */
    abstract public List getListData();

    /**
     * Add row to list of data model rows.
     *
     * If this is a Hibernate-backed application, this code must call EntityManager
     * persist() to add the entity to the database.  getListData() must then dynamically
     * query the database for the list result.
     *
     * @param index of obj to be added
     * @param obj to be added to data model.
     */
    abstract public void addRow(int index, Object obj);

    /**
     * Remove row obj from data model.
     *
     * If this is a Hibernate-backed application, this code must call EntityManager
     * remove() to delete the entity from the database and then call flush() to also
     * delete any associated entities.
     *
     * @param obj to be removed from data model.
     */
    abstract public void removeRow(Object obj);

}

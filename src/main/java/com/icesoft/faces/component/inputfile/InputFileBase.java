/*
 * Holds the attributes of a file upload component, a UICommand rendered by the renderer registered
 * as com.icesoft.faces.Upload, and keeps them across requests. Each value getter checks the
 * locally set field, then evaluates a value expression of the same name, and otherwise returns a
 * default: null for strings and objects, false for booleans, and fixed numbers for height,
 * inputTextSize and width. The progress listener is read only from its field. The setters fill the
 * fields, and saveState and restoreState copy all 25 through a 26-slot array in one shared order.
 */
package com.icesoft.faces.component.inputfile;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UICommand;
import javax.faces.context.FacesContext;

public class InputFileBase extends UICommand {

    private String _accept;

    private String _accesskey;

    private String _buttonClass;

    /**
     * Boxed so that null means unset; isDisabled then consults the disabled expression and
     * defaults to false.
     */
    private Boolean _disabled;

    private String _enabledOnUserRole;

    /**
     * Typed as Object, so neither the getter nor restoreState casts it; any value type can be
     * stored or bound.
     */
    private Object _file;

    private String _fileNamePattern;

    /**
     * Null until setHeight or restoreState fills it; otherwise getHeight falls back to the height
     * expression and then to 30.
     */
    private Integer _height;

    private String _inputTextClass;

    private Integer _inputTextSize;

    private String _label;

    private String _onblur;

    private String _onchange;

    private String _onfocus;

    /**
     * Set only through setProgressListener or restoreState; there is no expression lookup for it.
     */
    private MethodExpression _progressListener;

    private Boolean _progressRender;

    private String _renderedOnUserRole;

    private String _style;

    private String _styleClass;

    private String _tabindex;

    private String _title;

    private Boolean _uniqueFolder;

    private String _uploadDirectory;

    private Boolean _uploadDirectoryAbsolute;

    private Integer _width;

    /**
     * Slot 0 is UICommand's state and slots 1 to 25 hold the fields in declaration order;
     * saveState and restoreState depend on this exact layout.
     */
    private Object[] _values;

    public InputFileBase() {
        super();
        // Fixes the renderer type at construction; together with the family returned by getFamily,
        // it selects the renderer from the render kit.
        setRendererType("com.icesoft.faces.Upload");
    }

    public String getFamily() {
        return "com.icesoft.faces.File";
    }

    public String getAccept(){
        if (null != this._accept) {
            return this._accept;
        }
        ValueExpression _ve = getValueExpression("accept");
        if (_ve != null) {
            // A bound accept expression must yield a String, or this cast throws
            // ClassCastException; the other string getters share this rule.
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getAccesskey(){
        if (null != this._accesskey) {
            return this._accesskey;
        }
        ValueExpression _ve = getValueExpression("accesskey");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getButtonClass(){
        if (null != this._buttonClass) {
            return this._buttonClass;
        }
        ValueExpression _ve = getValueExpression("buttonClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    /**
     * Every boolean getter resolves as field, then expression, then false. A disabled expression
     * that evaluates to null throws NullPointerException when unboxed.
     */
    public boolean isDisabled(){
        if (null != this._disabled) {
            return this._disabled.booleanValue();
        }
        ValueExpression _ve = getValueExpression("disabled");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext().getELContext())).booleanValue();
        }
        return false;
    }

    public String getEnabledOnUserRole(){
        if (null != this._enabledOnUserRole) {
            return this._enabledOnUserRole;
        }
        ValueExpression _ve = getValueExpression("enabledOnUserRole");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    /**
     * Returns whatever the file expression yields, without a cast, and null if neither the field
     * nor an expression is present.
     */
    public Object getFile(){
        if (null != this._file) {
            return this._file;
        }
        ValueExpression _ve = getValueExpression("file");
        if (_ve != null) {
            return _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getFileNamePattern(){
        if (null != this._fileNamePattern) {
            return this._fileNamePattern;
        }
        ValueExpression _ve = getValueExpression("fileNamePattern");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    /**
     * The default of 30 applies only when there is no local height and no height expression. For
     * example, after setHeight(0) the result is 0, not 30, because the boxed 0 is non-null.
     */
    public int getHeight(){
        if (null != this._height) {
            return this._height.intValue();
        }
        ValueExpression _ve = getValueExpression("height");
        if (_ve != null) {
            return ((Integer) _ve.getValue(getFacesContext().getELContext())).intValue();
        }
        return 30;
    }

    public String getInputTextClass(){
        if (null != this._inputTextClass) {
            return this._inputTextClass;
        }
        ValueExpression _ve = getValueExpression("inputTextClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    /**
     * Same pattern with a default of 35; the expression must produce a non-null Integer for the
     * cast and unboxing to succeed.
     */
    public int getInputTextSize(){
        if (null != this._inputTextSize) {
            return this._inputTextSize.intValue();
        }
        ValueExpression _ve = getValueExpression("inputTextSize");
        if (_ve != null) {
            return ((Integer) _ve.getValue(getFacesContext().getELContext())).intValue();
        }
        return 35;
    }

    public String getLabel(){
        if (null != this._label) {
            return this._label;
        }
        ValueExpression _ve = getValueExpression("label");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getOnblur(){
        if (null != this._onblur) {
            return this._onblur;
        }
        ValueExpression _ve = getValueExpression("onblur");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getOnchange(){
        if (null != this._onchange) {
            return this._onchange;
        }
        ValueExpression _ve = getValueExpression("onchange");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getOnfocus(){
        if (null != this._onfocus) {
            return this._onfocus;
        }
        ValueExpression _ve = getValueExpression("onfocus");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    /**
     * Returns the field as is, so the result is null when it is unset.
     */
    public MethodExpression getProgressListener(){
        if (null != this._progressListener) {
            return this._progressListener;
        }
        return null;
    }

    /**
     * Returns false unless progressRender is set locally or bound through an expression.
     */
    public boolean isProgressRender(){
        if (null != this._progressRender) {
            return this._progressRender.booleanValue();
        }
        ValueExpression _ve = getValueExpression("progressRender");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext().getELContext())).booleanValue();
        }
        return false;
    }

    public String getRenderedOnUserRole(){
        if (null != this._renderedOnUserRole) {
            return this._renderedOnUserRole;
        }
        ValueExpression _ve = getValueExpression("renderedOnUserRole");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getStyle(){
        if (null != this._style) {
            return this._style;
        }
        ValueExpression _ve = getValueExpression("style");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getStyleClass(){
        if (null != this._styleClass) {
            return this._styleClass;
        }
        ValueExpression _ve = getValueExpression("styleClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getTabindex(){
        if (null != this._tabindex) {
            return this._tabindex;
        }
        ValueExpression _ve = getValueExpression("tabindex");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getTitle(){
        if (null != this._title) {
            return this._title;
        }
        ValueExpression _ve = getValueExpression("title");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public boolean isUniqueFolder(){
        if (null != this._uniqueFolder) {
            return this._uniqueFolder.booleanValue();
        }
        ValueExpression _ve = getValueExpression("uniqueFolder");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext().getELContext())).booleanValue();
        }
        return false;
    }

    public String getUploadDirectory(){
        if (null != this._uploadDirectory) {
            return this._uploadDirectory;
        }
        ValueExpression _ve = getValueExpression("uploadDirectory");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    /**
     * Defaults to false when unset and unbound, like uniqueFolder.
     */
    public boolean isUploadDirectoryAbsolute(){
        if (null != this._uploadDirectoryAbsolute) {
            return this._uploadDirectoryAbsolute.booleanValue();
        }
        ValueExpression _ve = getValueExpression("uploadDirectoryAbsolute");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext().getELContext())).booleanValue();
        }
        return false;
    }

    /**
     * Falls back to 500 when there is neither a field nor an expression; a width expression must
     * yield a non-null Integer.
     */
    public int getWidth() {
        if (null != this._width) {
            return this._width.intValue();
        }
        ValueExpression _ve = getValueExpression("width");
        if (_ve != null) {
            return ((Integer) _ve.getValue(getFacesContext().getELContext())).intValue();
        }
        return 500;
    }

    public void setAccept(java.lang.String _accept) {
        this._accept = _accept;
    }

    public void setAccesskey(java.lang.String _accesskey) {
        this._accesskey = _accesskey;
    }

    public void setButtonClass(java.lang.String _buttonClass) {
        this._buttonClass = _buttonClass;
    }

    /**
     * Autoboxing stores a non-null Boolean for both true and false, so after this call isDisabled
     * no longer evaluates the disabled expression; only restoreState can put null back.
     */
    public void setDisabled(boolean _disabled) {
        this._disabled = _disabled;
    }

    public void setEnabledOnUserRole(java.lang.String _enabledOnUserRole) {
        this._enabledOnUserRole = _enabledOnUserRole;
    }

    /**
     * Setting null restores the expression lookup in getFile, unlike the primitive setters.
     */
    public void setFile(Object _file) {
        this._file = _file;
    }

    public void setFileNamePattern(java.lang.String _fileNamePattern) {
        this._fileNamePattern = _fileNamePattern;
    }

    /**
     * Any int, including zero or a negative number, is stored unchecked and masks the height
     * expression.
     */
    public void setHeight(int _height) {
        this._height = _height;
    }

    public void setInputTextClass(java.lang.String _inputTextClass) {
        this._inputTextClass = _inputTextClass;
    }

    public void setInputTextSize(int _inputTextSize) {
        this._inputTextSize = _inputTextSize;
    }

    public void setLabel(java.lang.String _label) {
        this._label = _label;
    }

    public void setOnblur(java.lang.String _onblur) {
        this._onblur = _onblur;
    }

    public void setOnchange(java.lang.String _onchange) {
        this._onchange = _onchange;
    }

    public void setOnfocus(java.lang.String _onfocus) {
        this._onfocus = _onfocus;
    }

    /**
     * Besides restoreState, this is the only way to give getProgressListener a non-null result.
     */
    public void setProgressListener(javax.el.MethodExpression _progressListener) {
        this._progressListener = _progressListener;
    }

    public void setProgressRender(boolean _progressRender) {
        this._progressRender = _progressRender;
    }

    public void setRenderedOnUserRole(java.lang.String _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
    }

    public void setStyle(java.lang.String _style) {
        this._style = _style;
    }

    public void setStyleClass(java.lang.String _styleClass) {
        this._styleClass = _styleClass;
    }

    public void setTabindex(java.lang.String _tabindex) {
        this._tabindex = _tabindex;
    }

    public void setTitle(java.lang.String _title) {
        this._title = _title;
    }

    public void setUniqueFolder(boolean _uniqueFolder) {
        this._uniqueFolder = _uniqueFolder;
    }

    public void setUploadDirectory(java.lang.String _uploadDirectory) {
        this._uploadDirectory = _uploadDirectory;
    }

    public void setUploadDirectoryAbsolute(boolean _uploadDirectoryAbsolute) {
        this._uploadDirectoryAbsolute = _uploadDirectoryAbsolute;
    }

    /**
     * Calling setWidth(500) gives the same result as no call, except that the call hides a width
     * expression.
     */
    public void setWidth(int _width) {
        this._width = _width;
    }

    /**
     * Writes all 25 fields after the superclass state. The index of each field here must equal the
     * index read in restoreState, and the array length must grow with any new field. The array is
     * kept and reused, so the returned object is shared with later saves.
     */
    public Object saveState(FacesContext _context) {
        if (_values == null) {
            _values = new Object[26];
        }
        _values[0] = super.saveState(_context);
        _values[1] = _accept;
        _values[2] = _accesskey;
        _values[3] = _buttonClass;
        _values[4] = _disabled;
        _values[5] = _enabledOnUserRole;
        // The file reference itself goes into the array, with no conversion.
        _values[6] = _file;
        _values[7] = _fileNamePattern;
        _values[8] = _height;
        _values[9] = _inputTextClass;
        _values[10] = _inputTextSize;
        _values[11] = _label;
        _values[12] = _onblur;
        _values[13] = _onchange;
        _values[14] = _onfocus;
        _values[15] = _progressListener;
        _values[16] = _progressRender;
        _values[17] = _renderedOnUserRole;
        _values[18] = _style;
        _values[19] = _styleClass;
        _values[20] = _tabindex;
        _values[21] = _title;
        _values[22] = _uniqueFolder;
        _values[23] = _uploadDirectory;
        _values[24] = _uploadDirectoryAbsolute;
        _values[25] = _width;
        return _values;
    }

    public void restoreState(FacesContext _context, Object _state) {
        // The cast requires an array in the layout saveState produces; the superclass is restored
        // from slot 0 before any field.
        _values = (Object[]) _state;
        super.restoreState(_context, _values[0]);
        _accept = (java.lang.String) _values[1];
        _accesskey = (java.lang.String) _values[2];
        _buttonClass = (java.lang.String) _values[3];
        _disabled = (Boolean) _values[4];
        _enabledOnUserRole = (java.lang.String) _values[5];
        // No cast, matching the Object type of the field.
        _file = _values[6];
        _fileNamePattern = (java.lang.String) _values[7];
        _height = (Integer) _values[8];
        _inputTextClass = (java.lang.String) _values[9];
        _inputTextSize = (Integer) _values[10];
        _label = (java.lang.String) _values[11];
        _onblur = (java.lang.String) _values[12];
        _onchange = (java.lang.String) _values[13];
        _onfocus = (java.lang.String) _values[14];
        _progressListener = (javax.el.MethodExpression) _values[15];
        _progressRender = (Boolean) _values[16];
        _renderedOnUserRole = (java.lang.String) _values[17];
        _style = (java.lang.String) _values[18];
        _styleClass = (java.lang.String) _values[19];
        _tabindex = (java.lang.String) _values[20];
        _title = (java.lang.String) _values[21];
        _uniqueFolder = (Boolean) _values[22];
        _uploadDirectory = (java.lang.String) _values[23];
        _uploadDirectoryAbsolute = (Boolean) _values[24];
        // This is the last slot, so a state array shorter than 26 throws
        // ArrayIndexOutOfBoundsException here or earlier.
        _width = (Integer) _values[25];
    }

}

import com.icesoft.faces.component.ext.HtmlDataTable;
import com.icesoft.faces.component.inputfile.InputFile;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

/**
 * <p>Backing bean holding the files uploaded on the page.</p>
 */
public class AddFilesPage implements Serializable {

    /**
     * The list of uploaded files.
     */
    private List<File> fileList = new ArrayList<File>();

    /**
     * Binding for the input file component on the page.
     */
    private InputFile inputFile = null;

    /**
     * Default constructor.
     */
    public AddFilesPage() {
    }

    /**
     * Returns the instance of InputFile present as a part of the page.
     * @return InputFile object present on the page.
     */
    public InputFile getInputFile() {
        return inputFile;
    }

    /**
     * Setter for inputFile.
     * @param f InputFile object
     */
    public void setInputFile(InputFile f) {
        this.inputFile = f;
    }

    /**
     * Getter for fileList.
     * @return the list of files.
     */
    public List getFileList() {
        // Returns the bean's own list, so changes made through it alter the uploaded files.
        return fileList;
    }

    /**
     * Adds the file of the InputFile that fired the event
     * to the list of already uploaded files.
     * @param event initial event.
     */
    public void uploadFile(ActionEvent event) {
        // Uses the event's source rather than the bound inputFile field, which this local hides.
        // If the source is not an InputFile, the cast throws ClassCastException.
        InputFile inputFile = (InputFile) event.getSource();
        // Every call appends, so uploading the same file twice lists it twice.
        fileList.add(inputFile.getFile());
    }

    /** The dataTable binding for the "files list" component on page. */
    private HtmlDataTable filesDataTable = new HtmlDataTable();

    /**
     * Returns the HtmlDataTable which is bound to the files list.
     *
     * @return the files list HtmlDataTable
     */
    public HtmlDataTable getFilesDataTable() {
        return filesDataTable;
    }

    /**
     * Sets the HtmlDataTable binding for the files list.
     *
     * @param hdt the HtmlDataTable
     */
    public void setFilesDataTable(HtmlDataTable hdt) {
        // Replaces the table created with the bean.
        filesDataTable = hdt;
    }

}

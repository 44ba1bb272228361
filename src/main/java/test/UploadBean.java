/*
 * A JSF bean behind an ICEfaces file-upload component. attach reads the name, content type,
 * percent and status from the InputFile that fired the event. It keeps the File only on a SAVED
 * status and prints the exception for three other statuses. commence starts a background thread
 * that raises progress and pushes a render to every session in the "all" group, which the
 * constructor joins. The getters expose this state to the view.
 */
package test;

import com.icesoft.faces.async.render.SessionRenderer;
import com.icesoft.faces.component.inputfile.InputFile;

import java.io.File;

import javax.faces.event.ActionEvent;

public class UploadBean {

    private String fileName;

    private String contentType;

    /** The uploaded file */
    private File file;

    private int progress;

    public UploadBean() {
        // Joining the "all" group lets the render calls in commence push updates to this user's
        // session.
        SessionRenderer.addCurrentSession("all");
    }

    /**
     * Handles the upload action. Records the name, content type and progress
     * of the uploaded file, stores the file once it is saved and prints the
     * exception of a failed upload.
     */
    public void attach(ActionEvent e) {
        System.out.println("UploadBean.attach()");
        // The cast requires the event to come from an InputFile component.
        InputFile inputFile = (InputFile)e.getSource();
        fileName = inputFile.getFileInfo().getFileName();
        contentType = inputFile.getFileInfo().getContentType();
        progress = inputFile.getFileInfo().getPercent();

        // The file is recorded only when the upload status is SAVED.
        if(inputFile.getStatus() == InputFile.SAVED){
            setFile(inputFile.getFile());
            String extension = ".";
            if (file.toString().lastIndexOf(".") >= 0) {
                file.toString().substring(file.toString().lastIndexOf("."),file.toString().length());
            }
        }

        // upload failed
        if(inputFile.getStatus() == InputFile.NO_FILE) {
            inputFile.getFileInfo().getException().printStackTrace();
        }

        if(inputFile.getStatus() == InputFile.SIZE_LIMIT_EXCEEDED) {
            inputFile.getFileInfo().getException().printStackTrace();
        }

        if(inputFile.getStatus() == InputFile.INVALID_NAME_PATTERN) {
           inputFile.getFileInfo().getException().printStackTrace();
        }
    }

    /**
     * @param file The file to set.
     */
    public void setFile(File file) {
        this.file = file;
    }

    /**
     * @return Returns the fileName.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @return Returns the contentType.
     */
    public String getContentType() {
        return contentType;
    }

    public int getProgress() {
        return progress;
    }

    public void commence(ActionEvent event) {
        System.out.println("UploadBean.commence()");
        new Thread(new Runnable() {
            public void run() {
                // Trace: progress starts at 0 and gains 10 after each 2-second sleep, reaching 100
                // after ten rounds, about 20 seconds.
                progress = 0;
                for (int i = 0; i < 10; i++) {
                    System.out.println("UploadBean.commence()  Waiting for lifecycle to end...");
                    // Any exception from the sleep is swallowed, so the loop still runs all ten
                    // rounds.
                    try {Thread.sleep(2000);} catch(Exception ignore) {}
                    System.out.println("UploadBean.commence()  Done waiting for lifecycle to end");
                    progress += 10;
                    // Each step re-renders every session in the "all" group, so views showing the
                    // progress refresh.
                    SessionRenderer.render("all");
                }
            }
        }, "CommenceRunner").start();
    }
}

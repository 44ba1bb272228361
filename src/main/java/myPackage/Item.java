package myPackage;

import com.icesoft.faces.context.Resource;

//Simple pojo for creating a object with file resource and file name
public class Item {

    /**
     * Both fields stay null until their setters run, so a new Item has no name or content.
     */
    private Resource fileResource = null;

    private String fileName = null;

    public Resource getFileResource() {
        return fileResource;
    }

    public void setFileResource(Resource fileResource) {
        this.fileResource = fileResource;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}

package com.zenlazo.support.example;

import com.icesoft.faces.component.inputfile.InputFile;

import java.io.File;

import javax.faces.event.ActionEvent;

public class TestBean {
    private String inputText;
    private String fileName;
    private String contentField;

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentField() {
        return contentField;
    }

    public void setContentField(String contentField) {
        this.contentField = contentField;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String enteredText) {
        this.inputText = enteredText;
    }

    public void fileUpload(ActionEvent event) {
        System.out.println("Uploading File");
        // Must be bound to an InputFile component; any other event source throws
        // ClassCastException here.
        InputFile inputFile = (InputFile) event.getSource();
        File uploadedFile = inputFile.getFile();
        // With no file, fileName keeps its previous value.
        if (uploadedFile != null) {
            System.out.println("File name: " + uploadedFile.getName());
            // Stores only the last path component, not the full path.
            fileName = uploadedFile.getName();
        }
    }
}

/*
 * Serves one fixed file from /tmp as a download on each GET, taking its content type from the file
 * name and copying it byte by byte into the response.
 */
package com.mibetec.zenlazoBugReport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.activation.MimetypesFileTypeMap;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CustomServlet extends HttpServlet {

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		File file = new File("/tmp/download.jar");
		MimetypesFileTypeMap mime = new MimetypesFileTypeMap();
		response.setContentType(mime.getContentType(file));
		// The attachment disposition makes the browser save the body as download.jar instead of
		// displaying it.
		response.setHeader("Content-Disposition", "attachment;filename=\"download.jar\"");
		// If the file is missing, this throws before the try, so no copying happens.
		BufferedInputStream fileInputBuffer = new BufferedInputStream(new FileInputStream(file));
		try {
			BufferedOutputStream fileOutputBuffer = new BufferedOutputStream(response.getOutputStream());
			while (true) {
				int byteData = fileInputBuffer.read();
				// read returns -1 only at end of stream; any other value is one byte from 0 to
				// 255.
				if (byteData == -1) {
					break;
				}
				fileOutputBuffer.write(byteData);
			}
			// Buffered bytes must reach the servlet stream before the response buffer is flushed.
			fileOutputBuffer.flush();
			response.flushBuffer();
		} finally {
			fileInputBuffer.close();
		}
	}
}

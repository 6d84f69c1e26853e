/*
 * A file chooser that opens in the given directory with an image filter by extension preselected;
 * the default all-files filter stays available too.
 */
package hr.fer.zpm.app.standalone.gui.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Izbornik slikovnih datoteka.
 */
public class FileImageChooser extends JFileChooser {

	/**
	 * @param currentDirectory početni direktorij
	 */
	public FileImageChooser(File currentDirectory) {
		super(currentDirectory);
		setFileFilter(new FileNameExtensionFilter("Slike (*.jpg, *.jpeg, *.gif, *.png, *.bmp)",
				"jpg", "jpeg", "gif", "png", "bmp"));
	}
}

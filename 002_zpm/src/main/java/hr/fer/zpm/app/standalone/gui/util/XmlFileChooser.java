/*
 * A file chooser that opens in the given directory with a filter for files ending in xml
 * preselected.
 */
package hr.fer.zpm.app.standalone.gui.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Izbornik XML datoteka.
 */
public class XmlFileChooser extends JFileChooser {

	/**
	 * @param currentDirectory početni direktorij
	 */
	public XmlFileChooser(File currentDirectory) {
		super(currentDirectory);
		setFileFilter(new FileNameExtensionFilter("XML datoteke (*.xml)", "xml"));
	}
}

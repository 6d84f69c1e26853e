/*
 * A file chooser that opens in the given directory with a filter for txt, unl and csv files
 * preselected.
 */
package hr.fer.zpm.app.standalone.gui.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Izbornik tekstualnih datoteka (*.txt, *.unl, *.csv).
 */
public class TxtFileChooser extends JFileChooser {

	/**
	 * @param currentDirectory početni direktorij
	 */
	public TxtFileChooser(File currentDirectory) {
		super(currentDirectory);
		setFileFilter(new FileNameExtensionFilter("Tekstualne datoteke (*.txt, *.unl, *.csv)", "txt", "unl", "csv"));
	}
}

/*
 * A file chooser that lets the user pick only directories, with the all-files filter removed and
 * its own title.
 */
package hr.fer.zpm.app.standalone.gui.util;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Izbornik direktorija.
 */
public class DirFileChooser extends JFileChooser {

	/**
	 * @param currentDirectory početni direktorij
	 */
	public DirFileChooser(File currentDirectory) {
		super(currentDirectory);
		setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		setAcceptAllFileFilterUsed(false);
		setDialogTitle("Izbor direktorija");
	}
}

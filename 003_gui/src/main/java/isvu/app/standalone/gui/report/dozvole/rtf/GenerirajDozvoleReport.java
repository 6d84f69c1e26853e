/*
 * Builds an RTF report as soon as the class is constructed. The constructor reads the sifOrgJed
 * value of Globals.temUstanova, asks the user for a directory, and, if one is chosen, passes a new
 * output stream for the file to DozvoleOsobaRTF.init and then asks the operating system to open
 * the result. When the chooser is cancelled it yields an empty path and then null, and no report
 * is made. Generation errors are shown in a dialog and logged rather than thrown.
 */
package isvu.app.standalone.gui.report.dozvole.rtf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.util.Globals;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JFileChooser;

import org.apache.log4j.Logger;

public class GenerirajDozvoleReport {
	
	private static Logger logger = Logger.getLogger(GenerirajDozvoleReport.class);
	protected static Document document;
	
	public GenerirajDozvoleReport() throws SQLException{
		
		int sifVU = Globals.temUstanova.sifOrgJed.getIntValue();
		
		File datoteka = odaberiDatoteku( sifVU);
		if(datoteka != null) napraviIzvjestaj(sifVU, datoteka );
		
	}

	private void napraviIzvjestaj(int sifVU, File datoteka) {		
		DozvoleOsobaRTF izvjestaj = new DozvoleOsobaRTF();
		try {
			izvjestaj.init(new FileOutputStream(datoteka));
			if(logger.isDebugEnabled()) logger.debug("Evo dokumenta : " + datoteka.toString());
			try {
				OSCall.openFile(datoteka.getAbsoluteFile());
			} catch (IOException e1) {
				// the report is already written; failing to open it is ignored
			}
			
		} catch (FileNotFoundException e ) {
			// This handler must come before the IOException one because FileNotFoundException is
			// its subclass, and Java rejects a catch clause that an earlier clause already covers.
			MessageDialog.error("Pogre\u0161ka pri generiranju izvje\u0161taja:\n"+e.getMessage());
			logger.error("Pogre\u0161ka pri generiranju izvje\u0161taja: " + e);
		} catch (DocumentException e) {
			MessageDialog.error("Pogre\u0161ka pri generiranju izvje\u0161taja:\n"+e.getMessage());
			logger.error("Pogre\u0161ka pri generiranju izvje\u0161taja: " + e);
		} catch (SQLException e ){
			// DbManager.interpret turns the SQL error into text for both the dialog and the log,
			// and the exception itself is logged too.
			MessageDialog.error("Pogre\u0161ka pri generiranju izvje\u0161taja:\n"+DbManager.interpret(e));
			logger.error("Pogre\u0161ka pri generiranju izvje\u0161taja: " + DbManager.interpret(e));
			logger.error(e);
		} catch(IOException e){
			MessageDialog.error("Pogre\u0161ka pri generiranju izvje\u0161taja:\n"+e.getMessage());
			logger.error("Pogre\u0161ka pri generiranju izvje\u0161taja: " + e);
		} 
	}

	private File odaberiDatoteku(int sifVU) {
		
		// For sifVU 1234 the name is DozvoleDjelatnika_1234.rtf; the same name also seeds the
		// starting path of the chooser.
		String fileName = "DozvoleDjelatnika_"+sifVU+".rtf" ;
		String path = choosePath(UserPropertyManager.getUserHomePath(fileName));
		// choosePath returns an empty string when the dialog is not approved, and that ends the
		// process here with null.
		if (path.equals("")) return null;
		return new File(path + System.getProperty("file.separator") + fileName + System.getProperty("file.separator"));		
		
	}
	
	private String choosePath(String initPath) {
		JFileChooser fc = new DirFileChooser(new File(initPath));
		if(fc.showDialog(null, "Prihvati") == JFileChooser.APPROVE_OPTION) return fc.getSelectedFile().getAbsolutePath();
		else return new String("");
	}

}

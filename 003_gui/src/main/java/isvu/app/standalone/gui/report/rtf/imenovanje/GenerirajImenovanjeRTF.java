package isvu.app.standalone.gui.report.rtf.imenovanje;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.rtf.RtfWriter2;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;

import isvu.app.standalone.gui.frame.koordinator.OsobaUstAdminListaFrame;
import isvu.app.standalone.gui.report.rtf.RtfReport;
import isvu.app.standalone.gui.util.Globals;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;

/**
 * Razred za dohvat podataka vezanih uz generiranje feš-a i izradu RTF 
 * dokumenta u kojem je formatiran ispis.
 */
public class GenerirajImenovanjeRTF extends RtfReport{
	
	/**
	 * The document is static, so all instances share it. Each report run assigns it again.
	 */
	protected static Document document;
	protected final int size=1024;
	
	protected static String FILE_SEPARATOR = System.getProperty("file.separator");
	

	/**
	 * The constructor builds the whole report at once, starting from an empty list of person
	 * identifiers. Errors are shown in a dialog and are not thrown on.
	 */
	public GenerirajImenovanjeRTF() {
		try {
			List<String> listaOznakaOsoba=new ArrayList<String>();
			napraviIzvjestaj(listaOznakaOsoba);
		} catch (SQLException e) {
			MessageDialog.error("Pogreska pri generiranju izvješ"+
			"taja: "+ e.getMessage());
		} catch (IOException e) {
			MessageDialog.error("Pogreska pri generiranju izvješ"+
			"taja: "+ e.getMessage());
		} catch(DocumentException e) {
			MessageDialog.error("Pogreska pri generiranju izvješ"+
			"taja: "+ e.getMessage());
		} 
	}
	
	/**
	 * Builds the report for the given person identifiers. Errors are shown in a dialog and are not
	 * thrown on.
	 */
	public GenerirajImenovanjeRTF(List<String> listaOznakaOsoba){
		try {
		    napraviIzvjestaj(listaOznakaOsoba); 
		} catch (SQLException e) { 
			MessageDialog.error("Pogreska pri generiranju izvješ"+
			"taja: "+ e.getMessage());
		} catch (IOException e) {
			MessageDialog.error("Pogreska pri generiranju izvješ"+
			"taja: "+ e.getMessage());
		} catch (DocumentException e) { 
			MessageDialog.error("Pogreska pri generiranju izvješ"+
			"taja: "+ e.getMessage());
		} 
	}

	
	/**
	 * Generira izgled dokumenta i sprema ga u odabranu datoteku
	 * @param listaOznakaOsoba lista oznaka osoba
	 * @throws SQLException
	 * @throws IOException
	 * @throws DocumentException
	 */
	public void napraviIzvjestaj(List<String> listaOznakaOsoba) throws SQLException, IOException, DocumentException{
		OutputStream out=null;
		Boolean mozeImenovanje=null; /* ako je mozeImenovanje true izvrsavaju se sve 
		*radnje vezane uz spremanje datoteke ako moze biti false onda se nista ne radi  */
		//za obavljanje gotovo svih radnji potreban je koordinator pa moram dohvatiti instancu razreda
		OsobaUstAdminListaFrame osobaUstAdminListaFrame=new OsobaUstAdminListaFrame();
		//dohvat šifre visokog učilišta
		int sifVU=Globals.temUstanova.sifOrgJed.getIntValue();
		KreiranjeImenovanja kreiranjeImenovanja=new KreiranjeImenovanja();
		// If no directory is chosen, this returns null and nothing is written.
		File datoteka=odaberiDatoteku(sifVU);
		if(datoteka!=null){
			String path=datoteka.getParentFile().getAbsolutePath(); //dohvati putanju roditelja
			// Prilog1 is downloaded before the report is written. Because it goes into the parent
			// of the chosen file, it ends up in the chosen directory.
			spremiPrilog1(path); //path=mjesto gdje spremamo datoteke sa rješenjima
			out = new FileOutputStream(datoteka); //stream prema odabranoj datoteci
			// A4 with side margins of 2.54 cm, which is 72 points, and top and bottom margins of
			// 1.54 cm, about 43.7 points.
			document = new Document(PageSize.A4,cmToPoints(2.54f), cmToPoints( 2.54f),cmToPoints( 1.54f), cmToPoints( 1.54f));
			// The writer must be attached before open() so that the document content goes out to
			// the stream as RTF.
			RtfWriter2.getInstance(document, out);
			document.open();
			mozeImenovanje=kreiranjeImenovanja.generirajIzgledDokumenta(document,sifVU,listaOznakaOsoba);
			// The document is closed whatever the result, so the file is written even when
			// generirajIzgledDokumenta returns false.
			document.close();
			// Unboxing mozeImenovanje here assumes generirajIzgledDokumenta did not return null.
			if(mozeImenovanje==true){
			     //obavijesti korisnika o spremljenom dokumentu Prilog1
                                  MessageDialog.information( osobaUstAdminListaFrame,"Dokument \"Prilog1\" je također spremljen u " +
                                    "odabanu datoteku (ukoliko već ne postoji). \n" +
			     "U navedenom su dokumentu detaljno pojašnjena " +
			     "ovlaštenja za svaku funkciju."
			    );
			    try {
                                 OSCall.openFile(datoteka.getAbsoluteFile()); //otvori spremljenu datoteku
                            } catch(IOException e) {
                                //neuspjelo otvaranje datoteke se zanemaruje
                            }
			}
		}
	}
	
	/**
	 * OUTPUT: ukoliko ne postoji sprema Prilog1.rtf u destinaciju gdje je i rezultat
	 * funkcije imenovanja
	 * @param destinationDir String destinacijski direktorij u koji spremam datoteku
	 */
	private void spremiPrilog1( String destinationDir ) {
		OutputStream os = null;
		URLConnection URLConn = null;
		InputStream is = null;
		String fileAddress="https://dokumenti.example/javno/hr/dokumenti/Prilog1.rtf";//adresa datoteke
		String localFileName="Prilog1.rtf"; //ime datoteke na disku
		//provjeri dali datoteka vec postoji na disku
		File file=new File(destinationDir+FILE_SEPARATOR+localFileName);
		boolean exists = file.exists();
		// An existing Prilog1.rtf is kept and is not downloaded again.
		if(!exists){//ako ne postoji preuzmi je s adrese datoteke
			try {
				URL fileUrl = new URL(fileAddress);
				os = new BufferedOutputStream( new FileOutputStream(destinationDir+FILE_SEPARATOR+localFileName) );
				URLConn = fileUrl.openConnection();
				is = URLConn.getInputStream();
				byte[] rwbuf = new byte[1024];
				int ByteRead, ByteWritten=0;
				while( ( ByteRead = is.read(rwbuf) ) != -1 ) {
				    os.write(rwbuf, 0, ByteRead);
				    ByteWritten += ByteRead;
				 }
			      } catch(Exception e) {
				 e.printStackTrace();
			      } finally {
				 // The streams are closed in finally, so they are released even when the copy
				 // fails.
				 try {
				    if (is != null) is.close();
				    if (os != null) os.close();
				 } catch(IOException e) {
				    e.printStackTrace();
		      }
		   }
	    }
	}
	
	/**
	 *	OUTPUT: destinacijska datoteka sa rezultatima
	 * @param sifVU šifra visokog učilišta
	 * @return datoteka u koju se spremaju rezultati ili null ako putanja nije odabrana
	 */
	private File odaberiDatoteku(int sifVU){
		Date danas = new Date( System.currentTimeMillis() );		
		String danasString = new SimpleDateFormat("yyyyMMdd").format(danas);

		// The file name is built from the institution code and today's date, for example
		// 123_Imenovanje_20240325.rtf.
		String fileName = sifVU+"_Imenovanje_"+danasString+".rtf";
	    String path = choosePath(UserPropertyManager.getUserHomePath(fileName));
	    // An empty path means the user cancelled the chooser.
	    if ( path.equals("") ) return null;
		// A separator is added after the file name as well. datoteka's parent is the chosen
		// directory.
		File datoteka = new File(path+System.getProperty("file.separator")+fileName+System.getProperty("file.separator"));
		return datoteka; //ovo vraca destinacijsku putanju touzera
	}
	
	
	/**
	 *
	 * OUTPUT: vrijednost get-a je odabrana putaja
	 * @param initPath inicijalna putanja od koje touzer biri folder
	 * @return vrijednost get-a je odabrana putaja
	 */
	private String choosePath(String initPath) {
	    // The chooser starts from the user's home path, resolved with the file name.
	    JFileChooser fc = new DirFileChooser( new File(initPath) );
	    if ( fc.showDialog(null, "Prihvati") == JFileChooser.APPROVE_OPTION ) {
	       return fc.getSelectedFile().getAbsolutePath();
	    }
	    // An empty string tells the caller that no directory was approved.
	    return new String("");
	}
}

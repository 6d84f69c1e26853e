/*
 * Builds an XML document with one "supplement" element per row of the form's cursor, then either
 * renders it to PDF through an XSL stylesheet or writes it as an XML file. createReport is the
 * shared builder. It moves the form's own cursor row by row and always puts it back on the
 * starting row. The PDF path turns on the extra identifying child elements; the XML export turns
 * them off. A LongJobThread, when given, receives a progress update per row and can end the loop
 * early, which yields a partial document.
 */
package isvu.app.standalone.gui.report.nasprog;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.xml.XMLServices;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.form.basic.SupplementSmjerForm;
import isvu.db.wrapper.basic.SupplementSmjerWrapper;
import isvu.util.DataSourceServices;
import isvu.util.ResourceManager;
import isvu.util.xml.stud.Supplement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SupplementSmjerRecenzija {
	public static void createAndShowPdfReport(boolean singleTuple,
			SupplementSmjerForm supplementSmjerForm,
			LongJobThread longJobThread) throws SQLException, CustomException {
		// Passing true for dodajNaslove gives every supplement element the code, name and language
		// children before its supplement data.
		Document xmlData = createReport(singleTuple, supplementSmjerForm,
				longJobThread, true);
		showReport(xmlData);
	}

	/**
	 * With singleTuple, only the cursor's current row is used. Otherwise rows 1 through
	 * getRowCount() are used, so 3 rows give 3 supplement elements and 0 rows give an empty root.
	 * The finally block restores the cursor whether the method returns normally, returns early or
	 * throws.
	 */
	private static Document createReport(boolean singleTuple,
			SupplementSmjerForm supplementSmjerForm,
			LongJobThread longJobThread,
			boolean dodajNaslove) throws SQLException, CustomException {

		DbCursor dbc = supplementSmjerForm.getDbCursor();
		SupplementSmjerWrapper wrapper = (SupplementSmjerWrapper) supplementSmjerForm
				.getWrapper();

		// This is remembered before any fetch because the loop repositions the same cursor the
		// form uses.
		int zapamtiTekucuPoziciju = supplementSmjerForm.getDbCursor()
				.getCurrentPosition();
		try {
			Document xmlData = XMLServices.getEmptyDocument();

			Element rootElement = null;

			rootElement = xmlData.createElement("supplements");
			xmlData.appendChild(rootElement);

			int last, first;

			if (singleTuple) {
				// With first equal to last, the loop body runs exactly once, on the row already
				// current.
				first = last = dbc.getCurrentPosition();
			} else {
				first = 1;
				last = dbc.getRowCount();
				dbc.fetchFirst();
			}

			for (int current = first; current <= last; current++) {

				dbc.fetchAbsolute(current);

				// This is called after positioning each row and before any wrapper field is read
				// into the document.
				wrapper.fetchRest();

				Element studijElement = xmlData.createElement("supplement");
				rootElement.appendChild(studijElement);

				// Three of these children get explicit tag names; the other four use the overload
				// that takes no tag name.
				if (dodajNaslove) {
					DataSourceServices.appendChildFromWrapperField(
							studijElement, wrapper.sifVU,
							"sifVU", xmlData);
					DataSourceServices.appendChildFromWrapperField(
							studijElement, wrapper.smjer.orgJed.nazOrgJed,
							"nazVU", xmlData);
					DataSourceServices
							.appendChildFromWrapperField(
									studijElement,
									wrapper.smjer.orgJed.
											genOrgJed.nazOrgJed,
									"nazVUnaslijedjeni", xmlData);

					DataSourceServices.appendChildFromWrapperField(
							studijElement, wrapper.sifSmjer, xmlData);
					DataSourceServices
							.appendChildFromWrapperField(studijElement,
							wrapper.smjer.nazSmjer, xmlData);
					DataSourceServices.appendChildFromWrapperField(
							studijElement, wrapper.oznJezik,
							xmlData);
					DataSourceServices
							.appendChildFromWrapperField(studijElement,
							wrapper.jezik.nazJezik, xmlData);
				}

				// A new CharField and an IntegerField starting at 0 are created for every row. The
				// single CharField goes into three argument positions.
				CharField cF = new CharField();
				IntegerField iF = new IntegerField();
				iF.setValue(0);
				Supplement.createSupplementDopunskiPodaciDocument(wrapper,
								xmlData, studijElement,
								cF, iF, cF, cF);

				// The stop check runs after the current row has been appended, so a stopped job
				// returns a document that includes that row, without a progress update for it.
				if (longJobThread != null
						&& longJobThread.isStopped()) {
					return xmlData;
				}

				if (longJobThread != null) {
					longJobThread.dialog.updateProgress();
				}
			}

			return xmlData;
		} finally {
			// restore the cursor to the row the form was on
			try {
				// Any SQLException here is swallowed, so restoring the position cannot replace the
				// document being returned or an exception already thrown by the loop.
				dbc.fetchAbsolute(zapamtiTekucuPoziciju);
			} catch (SQLException e) {
			}
		}

	}

	/**
	 * The XSL is loaded from resources and the data is transformed to XSL-FO. The result is
	 * rendered by FOP into a temp PDF, which is then opened. Stylesheet, transform and
	 * file-opening failures become a CustomException with the cause's message appended. A
	 * rendering failure only shows an error dialog.
	 */
	public static void showReport(Document xmlData)
					throws SQLException, CustomException {

		Document foDocument = null;
		Document xslFo = null;
		try {
                    xslFo = XMLServices.loadXMLDocument(ResourceManager.getDefaultXSLTStream("nasprog/supplementRecenzija.xsl"));
            }
            catch (IOException io) {
				throw new CustomException("Nepredviđena pogreška pri dohvatu xsl dokumenta." + io.getMessage());
			}
		File pdfTempFile = null;
              String pdfTempFileName = null;
		try {
                    foDocument = XMLServices.transform(xmlData, xslFo);
                                        
		}catch (Exception e) {
					throw new CustomException("Nepredviđena pogreška pri transformaciji u xsl-fo." + e.getMessage());
				}

		FileOutputStream fos = null;
		try {
			// createTempFile gives a unique name in the default temp directory. deleteOnExit
			// removes the file when the JVM ends normally, so the viewer must open it while the
			// application runs.
			pdfTempFile = File.createTempFile("supplementRecenzija", ".pdf");
			pdfTempFileName = pdfTempFile.getAbsolutePath();
			pdfTempFile.deleteOnExit();
		} catch (IOException io) {
			throw new CustomException("Pogreška pri otvaranju pdf dokumenta:" + io.getMessage());
		}
		
		try {
			fos =
							new FileOutputStream(pdfTempFileName);
		} catch (IOException ioe) {
			throw new CustomException("Pogreška pri otvaranju toka podataka za pdf dokument:" + ioe.getMessage());
		}

		try {
			FOPServices.createPDF(foDocument, fos);
		} catch (Exception e) {
			MessageDialog.error("Pogreška pri kreiranju pdf dokumenta:" + e.getMessage());
		}	

		// This is still reached after a rendering error reported above, so the possibly incomplete
		// file is opened anyway.
		OSCall.startBrowser(pdfTempFileName);

	}

	/**
	 * Data is built without the identifying children, and an SQLException is turned into a
	 * CustomException through DbManager.interpret. An identity Transformer writes the indented XML
	 * to saveFilePath.
	 */
	public static void createAndShowXmlReport(String saveFilePath,
									String xmlCodePage,
					boolean singleTuple,
									boolean showReportWhenFinished,
					SupplementSmjerForm supplementSmjerForm,
									LongJobThread longJobThread) throws CustomException {
		Document xmlData = null;
		FileOutputStream fos = null;
		try {
			xmlData = createReport(singleTuple, supplementSmjerForm, 
											longJobThread, false);
		} catch (SQLException sqle) {
			throw new CustomException(DbManager.interpret(sqle));
		}

		try {
			fos = new FileOutputStream(saveFilePath);
		} catch (IOException ioe) {
			throw new CustomException("Dogodila se pogreška pri otvaranju datoteke "
							+ saveFilePath + "\n" + ioe.toString());
		}

		StreamResult sr = new StreamResult(fos);
		TransformerFactory tFactory = TransformerFactory.newInstance();
		Transformer transformer = null;
		try {
			transformer = tFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// The ENCODING property sets both the encoding named in the XML declaration and the
			// byte encoding of the output.
			transformer.setOutputProperty(OutputKeys.ENCODING, xmlCodePage);

			transformer.transform(new DOMSource(xmlData), sr);
		} catch (TransformerConfigurationException tce) {
			throw new CustomException(
							"Dogodila se pogreška pri XML transformaciji \n" +
							tce.toString());
		} catch (TransformerException te) {
			throw new CustomException(
							"Dogodila se pogreška pri zapisivanju XML dokumenta u "
							+ saveFilePath + "\n" + te.toString());
		}


		try {
			fos.flush();
			fos.close();
		} catch (IOException e) {
			throw new CustomException(
							"Dogodila se pogreška pri zatvaranju datoteke " +
							saveFilePath + "\n" + e.toString());
		}

		// A stopped job still leaves its partial file on disk but does not open it.
		if (showReportWhenFinished &&
						!(longJobThread != null && longJobThread.isStopped())) {
			OSCall.startBrowser(saveFilePath);
		}
	}
}
